/*
 * Shows and edits the photos of one listing: a cover image or video at the top, and a two-column
 * grid of further photos. In setupObservers the fragment observes the shared activity view model
 * and starts two loads, one for the listing detail that holds the cover and one for the photo
 * list. Results from those loads, from the upload callbacks and from the grid's edit and delete
 * buttons all change the same photoSets list and listingDetail field. After each change
 * updateActionButtons runs again. A submit sends only the photos that are not yet saved, and the
 * save-state observer then leaves the screen.
 */
package com.raldeto.android.screens.business_listing.view

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingphotoSet
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.setFragmentResultListener
import extensions.CollectionUtils
import extensions.NullSafeValues
import toast.ToastHelper
import app.databinding.ListingPhotoBinding
import app.databinding.ListingPhotoSetBinding
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.binding.component.CreateBusinessListingViewModel
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File
import java.util.UUID

class ListingAddPhotosFragment : Hilt_ListingAddPhotosFragment(R.layout.listing_photo_set) {

    /**
     * Set in onViewCreated before setupObservers runs, so every click handler and observer can use
     * it.
     */
    private lateinit var binding: ListingPhotoSetBinding
    /**
     * Supplies listingId for every load, delete and navigation on this screen, and isFromMenu,
     * which chooses the button layout and where to go after saving.
     */
    private val argsViewModel by navArgs<ListingAddAmenitiesFragmentArgs>()
    /**
     * Lazy, so it looks up the controller from binding.root on first use, which can only happen
     * after onViewCreated has bound the view.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Set true when the cover picker is opened and false when a grid photo's edit button is used.
     * A finished image upload checks it to choose between replacing the cover and adding a grid
     * photo.
     */
    private var replacingCover = false

    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Backs the grid adapter. After a load its last entry is a blank placeholder with id 0, and
     * entries added here but not yet saved also have id 0.
     */
    private var photoSets: MutableList<ListingphotoSet> = ArrayList()

    /**
     * Filled only by bindCoverPhoto. It stays null until a detail load succeeds, and then it holds
     * the cover fields that uploads and clearing change.
     */
    private var listingDetail: ListingDetail? = null

    private fun setupObservers() {

        binding.headerBinding.backButton.setOnClickListener { onToolbarBackClicked(it) }

        binding.titleText.setOnClickListener{ onCancelClicked(it) }
        binding.deleteButton.setOnClickListener { openCoverPhotoPicker(it) }
        binding.backButton.setOnClickListener { clearCoverPhoto(it) }

        // From the menu, only the save button is shown and the content layout is hidden. Otherwise
        // the share button and the content are used.
        if(argsViewModel.isFromMenu) {
            binding.saveButton.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.saveButton.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }

        // Each observer is attached before its load call, so the result of that load reaches an
        // active observer.
        viewModel.getHostListingDetail().observe(viewLifecycleOwner, ::onListingDetailChanged)
        viewModel.loadHostListingDetail(
            argsViewModel.listingId,
        )
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner, ::onListingDetailLoaded)

        viewModel.listingPhotos_.observe(viewLifecycleOwner, ::onPhotosLoaded)
        viewModel.loadListingPhotos(argsViewModel.listingId)

        setFragmentResultListener("image", ::onImagePicked)
        setFragmentResultListener("video", ::onVideoPicked)
        binding.shareButton.setOnClickListener(::onPrimarySubmitClicked)
        binding.saveButton.setOnClickListener(::onSecondarySubmitClicked)

        viewModel.photoState.observe(viewLifecycleOwner, ::onSaveStatusChanged)
        viewModel.getDeleteSalonListingAmenityState().observe(viewLifecycleOwner, ::onPhotoSaveStatusChanged)

        // Runs once before any data arrives. photoSets is empty at that point, so both submit
        // buttons start disabled.
        updateActionButtons()

    }

    private fun onToolbarBackClicked(view : View) {
        activity?.onBackPressed()
    }

    /**
     * On SUCCESS, the progress dialog is closed, the state is reset and the screen is left through
     * finishOrNavigateBack.
     */
    private fun onSaveStatusChanged(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
               
                viewModel.resetState()
                finishOrNavigateBack()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.message_saving))
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    /**
     * Handles the same states as onSaveStatusChanged. On SUCCESS it only resets the state and
     * stays on this screen.
     */
    private fun onPhotoSaveStatusChanged(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)

                viewModel.resetState()

            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.message_saving))
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    /**
     * Opens the media picker with video allowed. The picked file comes back through the "image" or
     * "video" fragment result listener.
     */
    private fun openCoverPhotoPicker(view: View) {
        replacingCover = true
        val args = Bundle().apply {
            putBoolean("isVideoAllowed", true)
        }

        val navDirections = ListingFragmentDirections.toListingMain().apply {
            arguments.putAll(args)
        }

        navController.navigateDirectionSafely(navDirections)
    }

    /**
     * Blanks both cover fields and saves the detail. The update result then arrives in
     * onListingDetailLoaded, which closes the dialog and rebinds the now empty cover.
     */
    private fun clearCoverPhoto(view: View) {
        listingDetail?.image_path = ""
        listingDetail?.image_url = ""
        Utils.showFragmentProgressDialog(this, getString(R.string.message_saving))
        viewModel.updateHostListingsDetail(listingDetail!!)
    }

    /**
     * On an ERROR status only a toast is shown, and no progress dialog is touched.
     */
    private fun onListingDetailChanged(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                bindCoverPhoto(resource)
            }
            Status.ERROR -> {
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
            }
            Status.NONE -> {
            }
        }
    }

    /**
     * Receives the result of updateHostListingsDetail. It closes the dialog opened by
     * clearCoverPhoto or by an upload before rebinding the cover.
     */
    private fun onListingDetailLoaded(resource: Resource<ListingDetail>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                bindCoverPhoto(resource)
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }


    }

    /**
     * Both branches reset the state and drop the local list. From the menu it simply goes back,
     * and otherwise it moves on to the availability step for the same listingId.
     */
    private fun finishOrNavigateBack() {

        if(argsViewModel.isFromMenu) {
            viewModel.resetState()
            photoSets =  ArrayList()
            activity?.onBackPressed()
        } else {
            viewModel.resetState()
            navController.navigateDirectionSafely(ListingFragmentDirections.toListingAvailability(argsViewModel.listingId))
            photoSets =  ArrayList()
        }

    }

    private fun onPhotosLoaded(resource: Resource<List<ListingphotoSet>>) {

        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)

                // A success with no data leaves the grid as it was.
                val data = resource.data ?: return

                // Each load replaces the list, so a reload does not repeat the old items.
                photoSets = ArrayList(data)

                // Orders entries by display_order, so the first entry, which is then marked as
                // cover, has the lowest order.
                if(photoSets.size > 1) {
                    photoSets.sortBy { it.display_order }
                }

                // trailing empty item; the last item is dropped again before submitting
                CollectionUtils.addItem(photoSets, ListingphotoSet(0, null, null, null, null, null))
                photoSets.firstOrNull()?.isCoverPhoto = true

                // 23 is the data-binding variable id of the item layout
                var adapterBinder = AdapterBinder(photoSets, BR.item)
                // A new binder is built and attached on every successful load, so the recycler
                // view always shows the list that was just loaded.
                var itemBuilder = BindingItemBuilder<ListingphotoSet, ViewDataBinding>(R.layout.listing_request, null)
                setupPhotoAdapter(itemBuilder)

                val binder = itemBuilder.let {
                    adapterBinder.register(ListingphotoSet::class.java, it)
                }

                binder.attachTo(binding.recyclerView)

                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                // Every position spans one of the two columns, so each row holds two photos, the
                // placeholder included.
                gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {

                    override fun getSpanSize(position : Int) : Int {
                        return 1
                    }
                }
                binding.recyclerView.layoutManager = gridLayoutManager
                // The state is reset after binding, so the same SUCCESS is not handled again while
                // the observer stays attached.
                viewModel.resetState()
                updateActionButtons()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.message_saving))
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    private fun setupPhotoAdapter(builder: BindingItemBuilder<ListingphotoSet, ViewDataBinding>) {
        builder.setOnBind { holder ->
            var imageUrl = photoSets.get(holder.absoluteAdapterPosition).image_url ?: ""
            if(TextUtils.isEmpty(imageUrl) || !imageUrl.contains("https://")) {
                imageUrl = "https://media-storage.example/" + photoSets.get(holder.absoluteAdapterPosition).image_url
            }
            var photoBinding = holder.binding as ListingPhotoBinding
            Glide.with(requireContext()).load(imageUrl)
                .placeholder(R.drawable.placeholder_loading)
                .into(photoBinding.photoImage)

            // The edit button does not replace the tapped photo in place. It opens the picker with
            // replacingCover false, so the picked image is added as a new grid photo.
            photoBinding.editButton.setOnClickListener(::onReplacePhotoClicked)
            photoBinding.deleteButton.setOnClickListener {
                onRemovePhotoClicked(holder, it)
            }
        }

        builder.setAreContentsTheSame(::areContentsTheSame)
        builder.setAreItemsTheSame(::areItemsTheSame)
    }

    /**
     * Both checks compare only id. A change in other fields alone is therefore not seen as a
     * content change.
     */
    private fun areContentsTheSame(old: ListingphotoSet, new: ListingphotoSet): Boolean {
        return old.id == new.id
    }

    private fun areItemsTheSame(old: ListingphotoSet, new: ListingphotoSet): Boolean {
        return old.id == new.id
    }

    private fun onReplacePhotoClicked(view: View) {
        replacingCover = false
        val navDirections = ListingFragmentDirections.toListingMain()

        navController.navigateDirectionSafely(navDirections)

    }

    /**
     * Unsaved entries, whose id is 0, are only dropped from the list. Saved entries are deleted
     * through the view model first, and only when a network is available.
     */
    private fun onRemovePhotoClicked(holder: ItemHolder<*>, view: View) {
        val photoSet = (holder.binding as ListingPhotoBinding).photoSet

        if(photoSet?.id == 0) {
            photoSets.remove(photoSet)
            binding.recyclerView.adapter?.notifyItemRemoved(holder.bindingAdapterPosition)
        } else {
            // A missing app context is reported the same way as no network, and nothing is
            // removed.
            val context = RaldeTo.appContext
            if (context == null) {
                ToastHelper.showToast(this, "No internet connection")
                return
            }

            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastHelper.showToast(this, "No internet connection")
                return
            }
            // The local list and the adapter are updated right away, without waiting for the
            // delete result. That result is handled by onPhotoSaveStatusChanged.
            viewModel.deleteSalonListingPhoto(photoSet?.id!!)
            photoSets.remove(photoSet)
            binding.recyclerView.adapter?.notifyItemRemoved(holder.bindingAdapterPosition)
        }
        updateActionButtons()
  
    }

    private fun onImagePicked(result: String) {
        // The result is a local file path. A random name keeps uploads from overwriting each other
        // under the public prefix.
        val exampleKey = "upload_${UUID.randomUUID()}.jpg"

        uploadImage(File(result), exampleKey)

    }

    private fun uploadImage(imageToUpload: File, exampleKey: String) {
        Utils.showFragmentProgressDialog(this, getString(R.string.message_uploading))
        val options = StorageUploadFileOptions.builder()
            .contentType("image/jpeg")
            .build()

        Amplify.Storage.uploadFile(
            StoragePath.fromString("public/$exampleKey"),
            imageToUpload,
            options,
            {
                // A cover replacement saves the new path into listingDetail and leaves the dialog
                // open until onListingDetailLoaded closes it.
                if (replacingCover && listingDetail != null) {
                    listingDetail?.image_path = "public/$exampleKey"
                    viewModel.updateHostListingsDetail(listingDetail!!)
                } else {
                    Utils.dismissFragmentDialog(this)

                    // The new photo's display order equals the current list size. For example,
                    // with two saved photos and the placeholder the size is 3, so the order is 3
                    // and it is inserted at index 2, just before the placeholder.
                    val displayOrder = NullSafeValues.safeInt(photoSets.size)

                    var displayIndex = Math.max(displayOrder - 1, 0)

                    val photo = ListingphotoSet(
                        0,
                        displayOrder,
                        "public/$exampleKey",
                        "public/$exampleKey",
                        argsViewModel.listingId,
                        if(displayIndex == 0) true else false
                    )

                    photoSets.add(displayIndex, photo)
                    binding.recyclerView.adapter?.notifyItemInserted(displayIndex)
                    updateActionButtons()
                }

            },
            {
                // On a failed upload only the dialog is closed and a toast is shown, and neither
                // the list nor listingDetail changes.
                Utils.dismissFragmentDialog(this)

                Utils.showFragmentToast(this, getString(R.string.error_backend_required_fields))
            }
        )
    }

    private fun uploadVideo(videoToUpload: File, exampleKey: String) {
        Utils.showFragmentProgressDialog(this, getString(R.string.message_uploading_video))
        val options = StorageUploadFileOptions.builder()
            .contentType("video/*")
            .build()

        Amplify.Storage.uploadFile(
            StoragePath.fromString("public/$exampleKey"),
            videoToUpload,
            options,
            {
                // The bar is shown only while the upload is partly done. For example, a fraction
                // of 0.42 shows 42, while 0 or 1 hides the bar.
                if (it.fractionCompleted > 0 && it.fractionCompleted < 1.0) {
                    binding.progressBar.show()
                    binding.progressBar.progress = (it.fractionCompleted * 100).toInt()
                } else {
                    binding.progressBar.visibility = View.INVISIBLE
                }
            },
            {
                // A finished video always becomes the cover, whatever replacingCover is. If
                // listingDetail is still null, nothing is saved.
                listingDetail?.let {
                    it.image_path = "public/$exampleKey"
                    viewModel.updateHostListingsDetail(it)
                }
            },
            {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, getString(R.string.error_backend_required_fields))
            }
        )
    }

    private fun onVideoPicked(result: String) {
        // Only paths that contain ".mp4" are uploaded, and the stored key always ends in ".mp4".
        if (result.contains(".mp4")) {
            val exampleKey = "upload_${UUID.randomUUID()}.mp4"
            uploadVideo(File(result), exampleKey)
        } else {
            ToastHelper.showToast(this, "Invalid video format")
        }
    }

    private fun onCancelClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Both submit buttons send the same request. Which one is visible depends on isFromMenu.
     */
    private fun onPrimarySubmitClicked(view: View) {
        submitPhotos()
    }

    private fun onSecondarySubmitClicked(view: View) {
        submitPhotos()
    }

    private fun submitPhotos() {
        if (photoSets.isNotEmpty()) {
            // Only entries with id 0 are sent, which means photos added on this screen and not yet
            // saved. Saved photos are left as they are.
            val newPhotos = photoSets.filter { it.id == 0 }.toMutableList()
            newPhotos.remove(newPhotos.removeAt(newPhotos.size - 1))
            // If nothing new remains, the screen is left at once without a request. Otherwise the
            // save-state observer leaves it once the request succeeds.
            if(newPhotos.isEmpty()) {
                finishOrNavigateBack()
            } else {
                viewModel.addSalonListingPhotosBulk(newPhotos)
            }
               
        } else {
            ToastHelper.showToast(this, "Please add listing photos!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue delivers on the main thread later, so the bottom menu hides just after this
        // view is created.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)

    }


    override fun onResume() {
        super.onResume()
        val tracker = ScreenNameTracker(requireContext())
        // The screen is reported on every resume under the class's simple name.
        tracker.trackScreen(ListingAddPhotosFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListingPhotoSetBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        setupObservers()
        // The title is set after setupObservers, so it shows "Photos" regardless of what the
        // header held before.
        binding.headerBinding.titleView.text = "Photos"

    }

    private fun updateActionButtons() {
        // Both buttons are enabled only when the list holds more than the placeholder and the
        // listing has a cover URL. For example, a fresh listing with no photos has a size of 1, so
        // both buttons stay disabled.
        val hideActionButtons = NullSafeValues.safeInt(photoSets.size) > 1 && !TextUtils.isEmpty(listingDetail?.image_url)
    
        binding.shareButton.isEnabled = hideActionButtons
        binding.saveButton.isEnabled = hideActionButtons
       
    }

    private fun bindCoverPhoto(resource: Resource<ListingDetail>?) {
        if (resource?.data == null) {
            return
        }

        // Stored before any drawing, so later uploads and clearing change the same detail object
        // that was loaded.
        listingDetail = resource?.data

        if (!TextUtils.isEmpty(listingDetail?.image_url)) {
            // A video cover is shown through its thumbnail URL. For example, ".../clip.mp4" is
            // loaded as ".../clip.mp4/ik-thumbnail.jpg".
            val imageUrl = if (listingDetail?.image_url?.endsWith(".mp4", true) == true) {
                "${listingDetail?.image_url}/ik-thumbnail.jpg"
            } else {
                listingDetail?.image_url
            }

            // Disk and memory caching are both skipped, so a replaced cover under the same URL is
            // fetched fresh.
            Glide.with(requireContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.placeholder_loading)
                .into(binding.iconImage)

            // Video thumbnails are loaded a second time after one second, and a failure of that
            // load leads to one more attempt two seconds later. The isAdded checks stop these
            // delayed loads once the fragment is no longer attached.
            if (imageUrl!!.contains("/ik-thumbnail.jpg")) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded) return@postDelayed
                    Glide.with(requireContext())
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {

                                // retry loading the thumbnail
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (!isAdded) return@postDelayed
                                    Glide.with(requireContext())
                                        .load(imageUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.placeholder_loading)
                                        .into(binding.iconImage)
                                }, 2000) // 2 seconds delay

                                // Returning false lets Glide still handle the failure itself, for
                                // example by showing its placeholder.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Handle resource ready (not used here)
                                return false
                            }
                        })
                        .placeholder(R.drawable.placeholder_loading)
                        .into(binding.iconImage)
                }, 1000)
            }

            // When a cover exists, the card and the clear button are shown and the picker button
            // is hidden. Without a cover it is the other way round.
            binding.cardView.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
            binding.deleteButton.visibility = View.GONE
        } else {
            binding.cardView.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.deleteButton.visibility = View.VISIBLE
        }

        // Runs again after every cover change, because the submit buttons depend on whether a
        // cover URL is present.
        updateActionButtons()
        
    }
}
