/*
 * Shows a bottom sheet with two menu rows, one for taking a photo and one for choosing from the
 * gallery, and expands it to full height once it is shown. A tapped row goes to ImagePickerHelper,
 * which calls back through the PickerListener built in setupViews to request a permission, launch
 * a camera or gallery intent, or dismiss the sheet. The results of those requests come back to the
 * activity result launchers registered when the fragment is constructed, and every successful pick
 * ends in uploadImage. uploadImage sends the file to Amplify Storage under a random key. On
 * success it dismisses the sheet and hands the resulting URL to the activity-scoped ChatViewModel.
 * The lifecycle order matters: onCreateView sets binding, and onViewCreated then creates
 * photoPickerUtils, which every later click and launcher callback dereferences.
 */
package com.raldeto.android.screens.chat.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.screens.chat.model.ChatContextMenu
import com.raldeto.android.utils.ImagePickerHelper
import com.raldeto.android.utils.Utils
import app.databinding.AbstractChatMenuBinding
import app.databinding.ImageRecyclerBinding as AmenitiesListBinding
import app.binding.AdapterBinder
import app.binding.ItemHolder
import app.binding.BindingItemBuilder
import chat.ChatViewModel
import androidx.navigation.findNavController
import java.io.File
import java.util.UUID

/**
 * A bottom sheet for picking photos from the camera or gallery.
 */
class PhotoPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AmenitiesListBinding
    /**
     * Created in setupViews. Menu clicks and all four launcher callbacks call into it, so they
     * rely on onViewCreated having already run.
     */
    private lateinit var photoPickerUtils: ImagePickerHelper
    /**
     * Scoped to the host activity rather than this sheet, so the image URL set by uploadImage
     * outlives the sheet's dismissal and is visible to other fragments of that activity.
     */
    private val viewModel: ChatViewModel by activityViewModels()
    /**
     * Built in setupRecyclerView over the same list that bindMenuItem and handleMenuItemClick
     * index by adapter position.
     */
    private lateinit var contextMenuAdapter: AdapterBinder

    // Lazily resolved navigation controller of the root view
    private val bottomSheetInsets by lazy {
        // Resolved only on first read, and it reads binding, so it must not be touched before
        // onCreateView has run.
        binding.root.findNavController()
    }

    private var cameraImagePath: String? = null
    private var pickedFilePath: String? = null

    /**
     * Directory returned by processSelectedImage for a camera capture. The camera upload reads a
     * file named profileImage.jpg inside this directory.
     */
    private var imageDirectory: String? = null


    // Result launcher for camera image capture
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data.let {
                    // The helper supplies the captured file's path itself. The result intent is
                    // not read for it.
                    cameraImagePath = photoPickerUtils.getImagePath()
                    imageDirectory = photoPickerUtils.processSelectedImage(requireActivity(), cameraImagePath)
                    Log.e("CameraImagePath", "Image path: $imageDirectory/")
                    // Each capture gets a distinct object key made of a fixed prefix, a random
                    // UUID and ".jpg", so a new upload never overwrites an earlier one.
                    val exampleKey = "exampleapp_" + UUID.randomUUID()+".jpg"
                    // Uploads the processed copy, profileImage.jpg in imageDirectory, rather than
                    // the raw file at cameraImagePath.
                    uploadImage(File("$imageDirectory/profileImage.jpg"), exampleKey)
                }

            }
        }

    // Result launcher for Gallery image picking
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data.let { intent ->
                    pickedFilePath = photoPickerUtils.resolveFilePath(intent)
                    // If the path cannot be resolved from the picked intent, the user sees a
                    // failure toast, nothing is uploaded and the sheet stays open.
                    if (pickedFilePath.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), getString(R.string.upload_fail), Toast.LENGTH_LONG)
                            .show()
                    } else {
                        // pickedFilePath is a mutable property, so the compiler cannot smart-cast
                        // it after the null check. The let block captures a non-null snapshot
                        // instead.
                        pickedFilePath?.let { path ->
                            val exampleKey = UUID.randomUUID().toString() + ".jpg"
                            uploadImage(File(path), exampleKey)
                        }
                    }
                }
            }
        }

    // Initialize permission launcher for camera and storage
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for (entry in permissions.entries) {
            // The map is keyed by permission. onCameraClicked requests only CAMERA, so this loop
            // runs once, with true meaning the permission was granted.
            if (entry.value) {
                // On a grant, control goes back to the helper, which continues the capture flow;
                // an image intent reaches cameraLauncher through startImageCapture.
                photoPickerUtils.dispatchImageCapture()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant camera permission. Camera permission needed for capturing photo.",
                    Toast.LENGTH_LONG
                ).show()
                // A denial closes the sheet, so the user must reopen it to try again.
                dismiss()
            }
        }
    }

    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for (entry in permissions.entries) {
            if (entry.value) {
                // On a grant, the helper continues with its pending picker; a gallery intent
                // reaches galleryLauncher through openImageGallery.
                photoPickerUtils.launchLastPicker()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant storage permission. Storage permission needed for accessing photo.",
                    Toast.LENGTH_LONG
                ).show()
                dismiss()
            }

        }

    }

    private fun readArguments() {
        arguments?.let {

        }
    }

    private fun setupViews() {
        // The helper drives the flow through these callbacks. The permission requests loop back
        // into the helper via the permission launchers, and the intent launches end in
        // cameraLauncher or galleryLauncher.
        photoPickerUtils = ImagePickerHelper(requireActivity(), object : ImagePickerHelper.PickerListener {
            override fun startImageCapture(pictureIntent: Intent) {
                cameraLauncher.launch(pictureIntent)
            }

            override fun openImageGallery() {
                // ACTION_PICK on the external images collection, narrowed to image MIME types and
                // wrapped in a chooser titled "Select File".
                val galleryIntent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                galleryIntent.type = "image/*"
                galleryLauncher.launch(Intent.createChooser(galleryIntent, "Select File"))
            }

            override fun requestCameraPermission() {
                onCameraClicked()
            }

            override fun requestStoragePermission() {
                onGalleryClicked()
            }

            override fun openVideoGallery() {
            }

            override fun startVideoCapture(pictureIntent: Intent) {
            }

            // A cancel from the helper closes the sheet without uploading anything.
            override fun cancel() {
                dismiss()
            }
        })

        binding.apply {
            // The shared layout's title and subtitle are hidden for this sheet, and imageView
            // serves as its close button.
            subtitleText.visibility = View.GONE
            titleText.visibility = View.GONE
            imageView.setOnClickListener { onCloseClicked(it) }
        }

        // Initialize the divider
        val divider = DividerItemDecoration(
            binding.recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.divider_black_separator
        )
        // The divider is added only if the drawable resolves. A null drawable leaves the list with
        // no separators.
        drawable?.let {
            divider.setDrawable(it)
            binding.recyclerView.addItemDecoration(divider)
        }

        // Setup the recycler view
        setupRecyclerView(createContextMenuItems())

    }

    /**
     * The adapter binds each ChatContextMenu to the layout variable BR.item.
     */
    private fun setupRecyclerView(contextMenuList: ObservableArrayList<ChatContextMenu>){
        // Initialize the adapter
        contextMenuAdapter = AdapterBinder(
            contextMenuList,
            BR.item
        )

        val layoutBinding = BindingItemBuilder<ChatContextMenu, AbstractChatMenuBinding>(R.layout.abstract_choice_item, null)
        // The bind and click handlers are attached to the builder before it is registered for
        // ChatContextMenu, so every row gets both.
        bindMenuItems(contextMenuList, this, layoutBinding)
        contextMenuAdapter.register(
            ChatContextMenu::class.java,
            layoutBinding
        )

        contextMenuAdapter.attachTo(binding.recyclerView)
        // With no item animator, rebinding a row updates it in place without change animations.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * These helpers are static, so they receive the sheet explicitly to reach its resources and
     * its photoPickerUtils.
     */
    companion object {
        /**
         * Binds menu items to the given layout binding, setting the bind and click handlers.
         *
         * @param contextMenuList The list of context menu items
         * @param chatThreadFragment The bottom sheet that owns the menu
         * @param layoutBinding The layout binding to bind menu items to
         */
        private fun bindMenuItems(
            contextMenuList: ObservableArrayList<ChatContextMenu>,
            chatThreadFragment: PhotoPickerBottomSheet,
            layoutBinding: BindingItemBuilder<ChatContextMenu, AbstractChatMenuBinding>
        ) {
            layoutBinding.setOnBind { binder ->
                bindMenuItem(contextMenuList, chatThreadFragment, binder)
            }
            layoutBinding.setOnClick { binder ->
                handleMenuItemClick(contextMenuList, chatThreadFragment, binder)
            }
        }

        /**
         * Binds a specific menu item to the given binder, setting the icon, label, and visibility.
         *
         * @param contextMenuList The list of context menu items
         * @param chatThreadFragment The bottom sheet used for accessing resources
         * @param binder The binder to bind the menu item to
         */
        private fun bindMenuItem(
            contextMenuList: ObservableArrayList<ChatContextMenu>,
            chatThreadFragment: PhotoPickerBottomSheet,
            binder: ItemHolder<AbstractChatMenuBinding>
        ) {
            // A row whose resource is null hides its icon. Otherwise Glide loads the resource into
            // iconView and makes the icon visible, which resets any earlier GONE when a row is
            // rebound.
            if (contextMenuList[binder.absoluteAdapterPosition].resource == null) {
                (binder.binding as AbstractChatMenuBinding).iconView.visibility = View.GONE
            } else {
                (Glide.with(chatThreadFragment.requireContext())
                    .load(contextMenuList[binder.absoluteAdapterPosition].resource)
                    .into((binder.binding as AbstractChatMenuBinding).iconView))
                (binder.binding as AbstractChatMenuBinding).iconView.visibility = View.VISIBLE
            }
            contextMenuList[binder.absoluteAdapterPosition].apply {
                if (title.equals(chatThreadFragment.getString(R.string.leave_chat), true)) {
                }
                (binder.binding as AbstractChatMenuBinding).labelView.text = title
                // The trailing action icon is shown only for items flagged isArrowVisible.
                if (isArrowVisible) {
                    (binder.binding as AbstractChatMenuBinding).actionIcon.visibility = View.VISIBLE
                } else {
                    (binder.binding as AbstractChatMenuBinding).actionIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Handles the click interaction for a menu item based on its title.
         *
         * @param contextMenuList The list of context menu items
         * @param chatThreadFragment The bottom sheet handling the click
         * @param binder The binder containing the menu item to handle
         */
        private fun handleMenuItemClick(
            contextMenuList: ObservableArrayList<ChatContextMenu>,
            chatThreadFragment: PhotoPickerBottomSheet,
            binder: ItemHolder<AbstractChatMenuBinding>
        ) {
            // Rows are matched by case-insensitive comparison with the localized strings. The rows
            // built in createContextMenuItems use those same strings, so row 0 routes to takePhoto
            // and row 1 to pickImageFromLibrary. Any other title is ignored.
            when (contextMenuList[binder.absoluteAdapterPosition].title.equals(
                chatThreadFragment.getString(R.string.take_a_photo),
                true
            )) {
                true -> {
                    chatThreadFragment.photoPickerUtils.takePhoto()
                }
                else -> {
                    when (contextMenuList[binder.absoluteAdapterPosition].title.equals(
                        chatThreadFragment.getString(R.string.choose_from_gallery),
                        true
                    )) {
                        true -> {
                            chatThreadFragment.photoPickerUtils.pickImageFromLibrary()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a list of context menu items for the bottom sheet
     *
     * @return An ObservableArrayList containing the photo picker menu items to display
     */
    private fun createContextMenuItems(): ObservableArrayList<ChatContextMenu> {
        // The insertion order fixes the adapter positions: the camera row is at 0 and the gallery
        // row at 1.
        val contextMenuList = ObservableArrayList<ChatContextMenu>()

        contextMenuList.add(
            ChatContextMenu(
                ContextCompat.getDrawable(requireContext(), R.drawable.coa_phone_icon),
                getString(R.string.take_a_photo),
                false,
                0
            )
        )
        contextMenuList.add(
            ChatContextMenu(
                ContextCompat.getDrawable(requireContext(), R.drawable.vec_music),
                getString(R.string.choose_from_gallery),
                false,
                0
            )
        )
        return contextMenuList
    }

    /**
     * Requests camera permission.
     */
    private fun onCameraClicked() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Requests the image read permission matching the API level.
     */
    private fun onGalleryClicked() {
        // From API 33, READ_EXTERNAL_STORAGE no longer grants access to media, so images need
        // READ_MEDIA_IMAGES. Older versions request the legacy permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Handles the bottom sheet show event, expanding it to full height.
     *
     * @param di The [DialogInterface] associated with the bottom sheet dialog.
     */
    private fun onBottomSheetShown(di: DialogInterface) {
        // The cast holds because onCreateDialog returns a BottomSheetDialog and attaches this
        // listener to it.
        val dialog = di as BottomSheetDialog
        val sheetBehavior =
            BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
        // design_bottom_sheet is the Material container view. Setting EXPANDED opens the sheet at
        // full height instead of at its peek height.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Handles the close button click event and dismisses the bottom sheet.
     *
     * @param view The clicked view.
     */
    private fun onCloseClicked(view: View) {
        dismiss()

    }


    /**
     * Shows a progress dialog for the duration of the upload. Both callbacks dismiss it, so it
     * never outlives the request.
     */
    private fun uploadImage(imageToUpload: File, exampleKey: String) {
        Utils.showFragmentProgressDialog(this, getString(R.string.uploading))
        val options = StorageUploadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .contentType("image/jpeg")
            .build()
        // The first lambda handles success and the trailing lambda handles failure. A failure only
        // shows a toast and leaves the sheet open, so the user can retry.
        Amplify.Storage.uploadFile(
            exampleKey, imageToUpload, options, { result ->
                Utils.dismissFragmentDialog(this)
                dismiss()
                // The URL is built from the same key passed to uploadFile with a fixed public
                // prefix; nothing from the upload result is used.
                viewModel.setImageUrl("https://uploads.example/public/" + exampleKey)
            }
        ) {
            Utils.dismissFragmentDialog(this)
            Utils.showFragmentToast(this, getString(R.string.upload_fail))
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's behavior can only be reached once the dialog is shown, so expansion is
        // deferred to the show listener.
        dialog.setOnShowListener { onBottomSheetShown(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attachToParent leaves attaching to the fragment manager, which adds
        // the returned view itself.
        binding = AmenitiesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments runs before setupViews, and both run after onCreateView, so binding is
        // already set when setupViews uses it.
        readArguments()
        setupViews()
    }

}
