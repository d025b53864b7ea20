/*
 * Lets the user add a new professional license or edit an existing one, with a license type, years
 * of experience, a license number and a photo uploaded to Amplify Storage. Setup reads an optional
 * "license" argument that switches the screen into edit mode, then loads license types and
 * experience options from an activity-scoped ProfileViewModel into a spinner and a single-select
 * list. Photos arrive from the camera or the gallery behind runtime permission requests and are
 * uploaded under a random key. The resulting "public/<key>" path becomes the image path. Saving
 * validates the form, submits an add or update request, observes its LiveData, and hands the
 * outcome back through a "licenseResult" fragment result before popping the screen.
 */
package com.raldeto.android.screens.profile.fragments

import app.profile.adapter.LicenseSpinnerAdapter
import app.analytics.ScreenNameTracker
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.bumptech.glide.Glide
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponseItem
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.onboarding_setup.model.AddLicenseRequestV3
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.MdUserExperienceResponse
import com.raldeto.android.screens.profile.model.MdUserExperienceResponseItem
import com.raldeto.android.utils.BitmapLoader
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.ImagePickerHelper
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils.Companion.dismissFragmentDialog
import com.raldeto.android.utils.Utils.Companion.showFragmentProgressDialog
import com.raldeto.android.utils.Utils.Companion.showFragmentToast
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractFormScreenBinding
import app.databinding.UserExperienceItemBinding
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

@AndroidEntryPoint
class AddLicenseFragment : Hilt_AddLicenseFragment() {
    /**
     * Scoped to the hosting activity, so the LiveData observed here is shared with anything else
     * using the same activity's ProfileViewModel.
     */
    private val viewModel: ProfileViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private lateinit var binding: AbstractFormScreenBinding
    private lateinit var photoPickerUtils: ImagePickerHelper
    /**
     * Path returned by photoPickerUtils.getImagePath() after a successful pickImageLauncher
     * result; it is then passed to processSelectedImage.
     */
    private var pickedImagePath: String? = null
    /**
     * Directory returned by saveProfileImage; processSelectedImage uploads the fixed file
     * "profileImage.jpg" inside it.
     */
    private var profileImageDir: String? = null
    private lateinit var yearAdapter: AdapterBinder
    private var licenseTypeAdapter: LicenseSpinnerAdapter? = null

    /**
     * Backs both the year list adapter and the selection loops; the save paths dereference it with
     * !!, so it must have been set by setExperienceItems first.
     */
    private var experienceItems: List<MdUserExperienceResponseItem>? = null
    /**
     * File path resolved from the gallery result intent and uploaded as is, without re-encoding.
     */
    private var galleryImagePath: String? = null
    /**
     * Gets a non-empty value only from the existing license in setupViews; it is cleared when the
     * photo is removed or the no-license checkbox is checked.
     */
    private var uploadedImageUrl: String? = null
    /**
     * Holds the existing license's image_path in edit mode, or "public/<key>" after an upload;
     * validateInput treats an empty value as a missing photo.
     */
    private var imagePath: String? = null
    private var existingLicense: UserLicenseSpecialitiesSetItem? = null
    /**
     * Each launcher is registered as a field initializer so registration happens while the
     * fragment is being created, before it can start, as the Activity Result API requires.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onPickImageResult(result) }
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraImageResult(result) }
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            onCameraPermissionResult(
                permissionMap
            )
        }
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            onStoragePermissionResult(
                permissionMap
            )
        }

    /**
     * A null or empty list returns before anything is stored, so experienceItems keeps its earlier
     * value and no adapter is attached. Otherwise it builds the adapter and clears every
     * selection. It re-selects only the item whose id equals the existing license's
     * licensed_professional_exp, so edit mode opens with the saved years highlighted.
     */
    private fun setExperienceItems(experienceItems: List<MdUserExperienceResponseItem>?) {
        if (experienceItems == null || experienceItems.isEmpty()) {
            return
        }
        this.experienceItems = experienceItems
        if (experienceItems.isEmpty()) return
        yearAdapter = AdapterBinder(experienceItems, BR.item)
        val yearView = BindingItemBuilder<MdUserExperienceResponseItem, UserExperienceItemBinding>(R.layout.user_experience_item, null)
        bindYearHolder(yearView)
        yearAdapter.register(MdUserExperienceResponseItem::class.java, yearView)
        yearAdapter.attachTo(binding.recyclerView)
        // With the animator removed, the full notifyDataSetChanged calls made on each selection
        // change do not animate.
        binding.recyclerView.itemAnimator = null
        for (i in experienceItems.indices) {
            experienceItems[i].isSelected = false
            if (existingLicense != null && experienceItems[i].id == existingLicense?.licensed_professional_exp) {
                experienceItems[i].isSelected = true
            }
        }
        yearAdapter.notifyDataSetChanged()
    }

    /**
     * Wires binding and click handling for each row; both handlers index experienceItems by the
     * holder's adapter position.
     */
    private fun bindYearHolder(yearView: BindingItemBuilder<MdUserExperienceResponseItem, UserExperienceItemBinding>) {
        yearView.setOnBind(::bindYearText)
        yearView.setOnClick { itemHolder: ItemHolder<UserExperienceItemBinding> -> onYearClicked(itemHolder) }
    }

    private fun bindYearText(itemHolder: ItemHolder<UserExperienceItemBinding>) {
        val yearButton = (itemHolder.binding as UserExperienceItemBinding).actionButton
        yearButton.text = experienceItems!![itemHolder.absoluteAdapterPosition].name
    }

    /**
     * Clears every item first and then selects the clicked one, so at most one experience option
     * is selected at a time. The save methods rely on this when they take the selected id.
     */
    private fun onYearClicked(itemHolder: ItemHolder<UserExperienceItemBinding>) {
        for (i in experienceItems!!.indices) {
            experienceItems!![i].isSelected = false
        }
        if (!experienceItems!![itemHolder.absoluteAdapterPosition].isSelected) {
            experienceItems!![itemHolder.absoluteAdapterPosition].isSelected = true
        }
        yearAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the fetched types and puts a blank item with id 0 at index 0. For example, types with
     * ids [5, 7] become [0, 5, 7], and validateInput rejects a spinner id of 0 as "no specialty
     * selected".
     */
    private fun onLicenseTypesLoaded(licenseTypes: MdUserLicenseTypesResponse?) {
        if (licenseTypes == null || licenseTypes.isEmpty()) {
            return
        }
        val spinnerList = licenseTypes.toMutableList()
        spinnerList.add(0, MdUserLicenseTypesResponseItem(0, "", 0L, "", "", "", false))
        setupLicenseTypeSpinner(spinnerList)
    }

    /**
     * Replaces the spinner adapter each time it is called. In edit mode it selects every index
     * whose id equals the existing license_type; because the loop does not stop, the last match
     * wins.
     */
    private fun setupLicenseTypeSpinner(spinnerList: List<MdUserLicenseTypesResponseItem>) {
        licenseTypeAdapter = LicenseSpinnerAdapter(requireContext(), spinnerList)
        binding.spinner.adapter = licenseTypeAdapter
        if (existingLicense != null && existingLicense?.id != 0L) {
            for (i in spinnerList.indices) {
                if (spinnerList[i].id == existingLicense?.license_type) {
                    binding.spinner.setSelection(i)
                }
            }
        }
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * One callback runs per entry in the result map. With the single CAMERA request it either
     * starts capture or shows the toast once.
     */
    private fun onCameraPermissionResult(result: Map<String, Boolean>) {
        result.entries.forEach {
            if (it.value) {
                photoPickerUtils.dispatchImageCapture()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant camera permission. Camera permission needed for capturing photo.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * On API 33 and above it asks for READ_MEDIA_IMAGES; on older versions it asks for
     * READ_EXTERNAL_STORAGE.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * A granted permission reopens whichever picker the helper last tried to launch.
     */
    private fun onStoragePermissionResult(result: Map<String, Boolean>) {
        result.entries.forEach {
            if (it.value) {
                photoPickerUtils.launchLastPicker()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant storage permission. Storage permission needed for accessing photo.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Runs after a successful upload. A null file or empty path shows a toast with a null message
     * and leaves the form unchanged. Otherwise imagePath becomes the storage path, and the photo
     * card replaces the pick button.
     */
    private fun showLicensePhoto(imageUrl: File?, imageUrlPath: String?) {
        if (imageUrl == null || TextUtils.isEmpty(imageUrlPath)) {
            showFragmentToast(null)
            return
        }
        imagePath = imageUrlPath
        Glide.with(requireContext()).load(imageUrl).centerCrop().into(binding.iconView)
        binding.cardView.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.GONE


    }

    /**
     * Decodes the file first with ImageDecoder on API 29 and above, or MediaStore before that. It
     * then reloads it through BitmapLoader, writes it as JPEG to the private directory and uploads
     * that copy under "studioapp_<random UUID>.jpg". Any exception, including a null from
     * BitmapLoader hitting !!, is printed and swallowed, and no upload happens.
     */
    private fun processSelectedImage(fileUri: String?) {
        if (fileUri == null) {
            return
        }

        try {
            val uri = File(fileUri)
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val source: ImageDecoder.Source = ImageDecoder.createSource(
                    requireActivity().contentResolver,
                    Uri.fromFile(uri)
                )
                bitmap = ImageDecoder.decodeBitmap(source)
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    Uri.fromFile(uri)
                )
            }

            if (bitmap != null) {
                val bitmap = BitmapLoader.load(requireActivity(), fileUri)!!
                profileImageDir = saveProfileImage(bitmap)
                val key = "studioapp_" + UUID.randomUUID() + ".jpg"
                uploadImage(File("$profileImageDir/profileImage.jpg"), key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads the chosen gallery file directly under a new random key, or shows the failure toast
     * when no path was resolved.
     */
    private fun uploadGalleryImage() {
        if (!galleryImagePath.isNullOrEmpty()) {
            val key = "studioapp_" + UUID.randomUUID() + ".jpg"
            val imageToUpload = File(galleryImagePath!!)
            Log.e("GalleryImagePath", "Image path: $galleryImagePath")
            uploadImage(imageToUpload, key)
        } else {
            Toast.makeText(requireContext(), getString(R.string.lbl_failed), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onLicenseUpdateSuccess(data: UserLicenseSpecialitiesSetItem?) {
        if (data == null) return
        try {
            returnLicenseResult(false, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the upload progress dialog before the asynchronous call. Exactly one of the success or
     * failure callbacks dismisses it later.
     */
    private fun uploadImage(imageToUpload: File, exampleKey: String) {
        showFragmentProgressDialog(getString(R.string.label_upload))
        val options = StorageUploadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .contentType("image/jpeg")
            .build()

        // Uses PUBLIC access level and a JPEG content type. The same key is passed to the success
        // handler, which prefixes it with "public/" to form the stored image path.
        Amplify.Storage.uploadFile(exampleKey, imageToUpload, options, { result ->
            onUploadSuccess(imageToUpload, exampleKey, result)
        }, { error ->
            onUploadFailure(error)
        })
    }

    private fun onUploadSuccess(
        imageToUpload: File,
        exampleKey: String,
        result: StorageUploadFileResult
    ) {
        Log.i("UploadImageAmplify", "Successfully uploaded: ${result.key}")
        dismissFragmentDialog()
        showLicensePhoto(imageToUpload, "public/$exampleKey")
    }

    private fun onUploadFailure(error: StorageException) {
        Log.e("UploadImageAmplify", "Upload failed", error)
        dismissFragmentDialog()
        showFragmentToast(getString(R.string.lbl_failed))
    }

    private fun launchCameraPermission() {
        requestCameraPermission()
    }

    private fun launchStoragePermission() {
        requestStoragePermission()
    }

    /**
     * Ignores a null payload; otherwise it returns the new license to the caller with isNewlyAdded
     * set to true.
     */
    private fun onLicenseAdded(data: UserLicenseSpecialitiesSetItem?) {
        if (data == null) {
            return
        }
        try {
            returnLicenseResult(true, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the id of the selected experience item, which is the only one left selected by
     * onYearClicked. If validation passes and the no-license box is checked, it blanks the number,
     * URL and path before building the request. Observers are removed before observing again so
     * repeated taps do not stack handlers on the shared LiveData.
     */
    private fun submitNewLicense() {
        var yearsId: Int? = null
        for (item in experienceItems!!) {
            if (item.isSelected) {
                yearsId = item.id
            }
        }
        val isValid = validateInput(
            binding.inputText.text.toString(),
            yearsId,
            imagePath,
            binding.spinner.selectedItemId.toInt(),
            uploadedImageUrl,
            false
        )
        if (!isValid) {
            return
        }
        var licenseNumber = binding.inputText.text.toString()
        if (binding.checkBox.isChecked) {
            licenseNumber = ""
            uploadedImageUrl = ""
            imagePath = ""
        }
        val licenseRequest = AddLicenseRequestV3(
            licence_number = licenseNumber,
            licensed_professional_exp = yearsId!!,
            image_path = imagePath,
            image_url = uploadedImageUrl,
            user = ProfileInfoPref.userId,
            license_type = binding.spinner.selectedItemId
        )
        viewModel.addLicense(licenseRequest)
        viewModel.getLicenseSpecialities().removeObservers(viewLifecycleOwner)
        viewModel.getLicenseSpecialities().observe(viewLifecycleOwner) { response ->
            handleAddLicenseResult(
                response
            )
        }
    }

    /**
     * LOADING shows the progress dialog and returns early. Only SUCCESS and ERROR fall through to
     * clearLicenseSpecialities, so a finished result is cleared once it has been handled.
     */
    private fun handleAddLicenseResult(result: Resource<*>?) {
        if (result == null) return
        when (result.status) {
            Status.SUCCESS -> {
                dismissFragmentDialog()
                onLicenseAdded(result.data as UserLicenseSpecialitiesSetItem?)
            }

            Status.ERROR -> {
                dismissFragmentDialog()
                showFragmentToast(result.message)
            }

            Status.LOADING -> {
                showFragmentProgressDialog(getString(R.string.submitting))
                return
            }

            else -> return
        }
        viewModel.clearLicenseSpecialities()
    }

    /**
     * Starts the fetch and then observes the view model LiveData for the fragment's view lifetime;
     * only SUCCESS and ERROR are acted on.
     */
    private fun loadExperienceYears() {
        viewModel.fetchAllLicenseExpirations()
        viewModel.getLicenseExpirations().observe(
            viewLifecycleOwner
        ) { onExperienceResult(it) }
    }

    private fun onExperienceResult(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> setExperienceItems(result.data as MdUserExperienceResponse?)
            Status.ERROR -> showFragmentToast(result.message)
            else -> {}
        }
    }

    /**
     * Mirrors submitNewLicense but passes edit mode to validation and builds an update item keyed
     * by the existing license id. The !! on that id holds because onSaveClicked calls this only
     * when existingLicense is non-null with a non-zero id.
     */
    private fun submitLicenseUpdate() {
        var yearsId: Int? = null
        for (item in experienceItems!!) {
            if (item.isSelected) {
                yearsId = item.id
            }
        }
        val isValid = validateInput(
            binding.inputText.text.toString(),
            yearsId,
            imagePath,
            binding.spinner.selectedItemId.toInt(),
            uploadedImageUrl,
            true
        )
        if (!isValid) {
            return
        }
        var licenseNumber = binding.inputText.text.toString()
        if (binding.checkBox.isChecked) {
            licenseNumber = ""
            uploadedImageUrl = ""
            imagePath = ""
        }
        val updateLicense = UserLicenseSpecialitiesSetItem(
            id = existingLicense?.id!!,
            display_order = existingLicense?.display_order,
            licence_number = licenseNumber,
            licensed_professional_exp = yearsId!!,
            user = ProfileInfoPref.userId,
            image_url = uploadedImageUrl,
            image_path = imagePath,
            user_license_type = binding.spinner.selectedItemId
        )
        val id = existingLicense?.id!!
        viewModel.updateLicense(id, updateLicense)
        viewModel.getUpdatedLicense().removeObservers(viewLifecycleOwner)
        viewModel.getUpdatedLicense().observe(viewLifecycleOwner) { response ->
            handleUpdateLicenseResult(
                response
            )
        }
    }

    /**
     * Same state handling as the add path: LOADING returns before clearUpdatedLicense, and SUCCESS
     * or ERROR clear the stored result after dismissing the dialog.
     */
    private fun handleUpdateLicenseResult(result: Resource<*>?) {
        if (result == null) return
        when (result.status) {
            Status.SUCCESS -> {
                dismissFragmentDialog()
                onLicenseUpdateSuccess(result.data as UserLicenseSpecialitiesSetItem?)
            }

            Status.ERROR -> {
                dismissFragmentDialog()
                showFragmentToast(result.message)
            }

            Status.LOADING -> {
                showFragmentProgressDialog(getString(R.string.submitting))
                return
            }

            else -> return
        }
        viewModel.clearUpdatedLicense()
    }

    /**
     * This launcher receives the camera capture started from startImageCapture. The file path
     * comes from photoPickerUtils.getImagePath() rather than the returned intent.
     */
    private fun onPickImageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            pickedImagePath = photoPickerUtils.getImagePath()
            processSelectedImage(pickedImagePath)
        }
    }

    /**
     * Posts a bundle with keys "data" and "isNewlyAdded" under the request key "licenseResult" on
     * the parent fragment manager, then triggers back navigation to leave the screen. Cancel
     * passes false and null.
     */
    private fun returnLicenseResult(isNewlyAdded: Boolean, data: UserLicenseSpecialitiesSetItem?) {
        val result = Bundle()
        result.putParcelable("data", data)
        result.putBoolean("isNewlyAdded", isNewlyAdded)
        parentFragmentManager.setFragmentResult("licenseResult", result)
        requireActivity().onBackPressed()
    }

    /**
     * Receives the gallery chooser started in openImageGallery and resolves the file path from the
     * returned intent data.
     */
    private fun onCameraImageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            galleryImagePath = photoPickerUtils.resolveFilePath(data)
            uploadGalleryImage()
        }
    }

    private fun loadLicenseTypes() {
        viewModel.fetchAllLicenseTypes()
        viewModel.getLicenseTypes().observe(
            viewLifecycleOwner
        ) { onLicenseTypesResult(it) }
    }

    private fun onLicenseTypesResult(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> onLicenseTypesLoaded(result.data as MdUserLicenseTypesResponse?)
            Status.ERROR -> showFragmentToast(result.message)
            else -> {}
        }
    }

    /**
     * Reads the parcelable under "license"; when there are no arguments, existingLicense stays
     * null and the screen works in add mode.
     */
    private fun readLicenseArgument() {
        if (arguments != null) {
            existingLicense = requireArguments().getParcelable("license")
        }
    }

    /**
     * Must run before the list and type loaders, because their callbacks read existingLicense to
     * preselect values. Edit mode means the argument is present with a non-zero id. In that mode
     * it fills the number, shows any saved image and wires the clear button; in add mode it only
     * changes the save button label.
     */
    private fun setupViews() {
        readLicenseArgument()
        if (existingLicense != null && existingLicense?.id != 0L) {
            binding.secondaryButton.text = getString(R.string.label_update)
            binding.inputText.setText(existingLicense?.licence_number)
            if (!TextUtils.isEmpty(existingLicense?.image_url)) {
                Glide.with(requireContext()).load(existingLicense?.image_url).centerCrop()
                    .into(binding.iconView)
                binding.primaryButton.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE
                uploadedImageUrl = existingLicense?.image_url
                imagePath = existingLicense?.image_path
            } else {
                binding.primaryButton.visibility = View.VISIBLE
                binding.cardView.visibility = View.GONE
            }
            binding.clearButton.setOnClickListener { onAddPhotoClicked(it) }
        } else {
            binding.secondaryButton.text = getString(R.string.add_license)
        }
        // The helper calls back into this listener. Camera capture goes through pickImageLauncher
        // and the gallery chooser through cameraLauncher, and permission requests go to the
        // launchers declared above. Video callbacks are left empty.
        photoPickerUtils = ImagePickerHelper(
            requireActivity(),
            object : ImagePickerHelper.PickerListener {
                override fun startImageCapture(photoIntent: Intent) {
                    pickImageLauncher.launch(photoIntent)
                }

                override fun openImageGallery() {
                    val photoPickerIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    photoPickerIntent.type = "image/*"
                    cameraLauncher.launch(Intent.createChooser(photoPickerIntent, "Select File"))
                }

                override fun requestCameraPermission() {
                    launchCameraPermission()
                }

                override fun requestStoragePermission() {
                    launchStoragePermission()
                }

                override fun startVideoCapture(takeVideoIntent: Intent) {
                }

                override fun openVideoGallery() {
                }

                override fun cancel() {}
            }
        )

        binding.primaryButton.setOnClickListener { onPhotoPickerClicked(it) }
        binding.toolbar.titleView.text = getString(R.string.add_license)
        binding.toolbar.backButton.setOnClickListener { onCancelClicked(it) }
        // Installs a spinner holding only the id-0 placeholder, so the spinner has an entry before
        // onLicenseTypesLoaded replaces it with the fetched list.
        val spinnerList: MutableList<MdUserLicenseTypesResponseItem> = ArrayList()
        spinnerList.add(0, MdUserLicenseTypesResponseItem(0, "", 0L, "", "", "", false))
        setupLicenseTypeSpinner(spinnerList)
        binding.secondaryButton.setOnClickListener { onSaveClicked(it) }
        loadExperienceYears()
        if (existingLicense == null || existingLicense?.id == 0L) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
        }
        binding.checkBox.setOnClickListener { onNoLicenseToggled(it) }
    }

    /**
     * Only reachable from clearButton, which setupViews wires in edit mode. It drops the current
     * photo references and shows the pick button again, so validation will ask for a new photo.
     */
    private fun onAddPhotoClicked(view: View?) {

        if (existingLicense != null) {
            uploadedImageUrl = ""
            imagePath = ""
            binding.primaryButton.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.lbl_failed),
                Toast.LENGTH_LONG
            )
                .show()
        }

    }

    private fun onPhotoPickerClicked(view: View?) {
        photoPickerUtils.showMediaSourceDialog(false)
    }

    private fun onCancelClicked(view: View?) {
        try {
            returnLicenseResult(false, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses update when a license with a non-zero id was passed in; otherwise it treats the form
     * as a new license.
     */
    private fun onSaveClicked(view: View?) {
        if (existingLicense != null && existingLicense?.id != 0L) {
            submitLicenseUpdate()
        } else {
            submitNewLicense()
        }
    }

    /**
     * Sets the number field, its container and the label to GONE while binding.checkBox reads as
     * checked and to VISIBLE otherwise. Both submit paths and validateInput read the same checked
     * state.
     */
    private fun onNoLicenseToggled(view: View?) {
        binding.checkBox.isChecked = !binding.checkBox.isChecked
        if (binding.checkBox.isChecked) {
            binding.containerLayout.visibility = View.GONE
            binding.inputText.visibility = View.GONE
        } else {
            binding.containerLayout.visibility = View.VISIBLE
            binding.inputText.visibility = View.VISIBLE
        }
        binding.labelOne.visibility = if (binding.checkBox.isChecked) View.GONE else View.VISIBLE
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast: specialty, years, the
     * no-license shortcut, number, then photo. Example: spinner id 3, years 2, box unchecked,
     * number "A1", add mode and an empty imagePath returns false with the photo toast. The same
     * input in edit mode with a non-empty server URL returns true.
     */
    private fun validateInput(
        licenseNumber: String?,
        experienceYears: Int?,
        uploadedPhotoLocalPath: String?,
        spinnerId: Int,
        uploadedPhotoServerUrl: String?,
        isEditMode: Boolean
    ): Boolean {
        val message: String?
        val toast: Toast

        // Validate spinner selection
        if (spinnerId == 0) {
            message = "Please Select the Specialty."
            toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
        } else if (experienceYears == null || experienceYears == 0) {
            // Validate experience selection
            toast = Toast.makeText(
                requireContext(),
                "Please select the Years as a Licensed Professional.",
                Toast.LENGTH_LONG
            )
        } else if (binding.checkBox.isChecked) {
            // If "No License" is checked, skip further validations
            return true
        } else if (TextUtils.isEmpty(licenseNumber)) {
            // Validate license number
            toast = Toast.makeText(requireContext(), "Please provide the license number.", Toast.LENGTH_LONG)
        } else {
            // In edit mode an already uploaded photo URL is enough
            val isPhotoMissing = if (isEditMode) {
                TextUtils.isEmpty(uploadedPhotoLocalPath) && TextUtils.isEmpty(uploadedPhotoServerUrl)
            } else {
                TextUtils.isEmpty(uploadedPhotoLocalPath)
            }

            if (isPhotoMissing) {
                toast = Toast.makeText(
                    requireContext(),
                    "Please upload the license photo.",
                    Toast.LENGTH_LONG
                )
            } else {
                // All validations passed
                return true
            }
        }
        toast.show()
        return false
    }


    /**
     * Always writes to the same file name inside the private "imageDir" directory, so each save
     * overwrites the previous image. It returns the directory path, not the file path.
     */
    fun saveProfileImage(bitmap: Bitmap): String {
        // Private app directory named "imageDir"
        val directory = ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "profileImage.jpg")
        return saveBitmapToFile(bitmap, directory!!, mypath)
    }

    /**
     * Writes the bitmap as JPEG at quality 100. Write errors are printed and ignored, and the
     * directory path is returned either way, so the caller may upload a stale or missing file.
     */
    fun saveBitmapToFile(bitmap: Bitmap, directory: File, myPath: File): String {
        try {
            val fos = FileOutputStream(myPath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return directory.absolutePath
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue posts the hide request to the main thread, so the bottom menu is hidden
        // asynchronously rather than before the view is inflated.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = AbstractFormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        ScreenNameTracker(requireContext()).trackScreen(AddLicenseFragment::class.java.simpleName)
    }

    /**
     * setupViews has to run before loadLicenseTypes, because the type callback uses the spinner
     * and existingLicense that setupViews prepares.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadLicenseTypes()
    }
}
