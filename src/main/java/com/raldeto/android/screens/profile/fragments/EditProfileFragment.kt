/*
 * Runs a profile editing form for the signed-in user, with extra stylist-only sections for gallery
 * photos, licenses and education. On view creation it reads an optional preBookingId, wires the
 * inputs and pickers, and subscribes to ProfileViewModel LiveData. It then asks the view model for
 * the profile, and the SUCCESS result fills the form through populateProfile. Picked or captured
 * images go to Amplify Storage under a random public key, and the flags profileImageChanged and
 * stylistPhotoChanged decide whether that key becomes the profile picture or a new gallery photo.
 * License and education edits happen in sub-screens whose results return through fragment result
 * listeners registered in onCreate. Saving validates the fields, builds a ProfileInfoV3 for the
 * current role, and either goes back or, in the booking flow, moves on to the payment card screen.
 */
package com.raldeto.android.screens.profile.fragments

import model.UserType
import extensions.TextFieldUtils
import toast.ToastHelper
import com.bumptech.glide.load.engine.GlideException
import app.analytics.ScreenNameTracker
import app.databinding.FormScreenBinding2
import app.profile.adapter.EducationAdapter
import app.profile.adapter.LicenseListAdapter
import app.profile.adapter.StylistPhotosAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.TypeFilter
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.Identity
import com.raldeto.android.data.model.response.Address
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.model.response.UserPhoto
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ImagePickerHelper
import com.raldeto.android.utils.PlaceArrayAdapter
import com.raldeto.android.utils.ReorderCallback
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.ViewHolderBinder
import com.raldeto.android.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Implements ViewHolderBinder so that LicenseListAdapter, which receives this fragment, can pass a
 * row holder back through bind to start a drag.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(), LifecycleObserver, ViewHolderBinder {

    /**
     * Inflated in onCreateView; every view access, including the lazy navController, needs
     * onCreateView to have run first.
     */
    private lateinit var binding: FormScreenBinding2
    private lateinit var photoPickerUtils: ImagePickerHelper
    /**
     * Set only by the camera result, to the capture path reported by ImagePickerHelper.
     */
    private var cameraImagePath: String? = null
    private var pickedImagePath: String? = null
    /**
     * Directory returned by processSelectedImage; the camera flow uploads the file
     * profileImage.jpg inside it, not cameraImagePath itself.
     */
    private var profileImageDir: String? = null
    /**
     * These two flags route each finished upload in uploadToStorage. The profile photo tap sets
     * this one true and the other false, and the gallery add tile does the reverse. Each flag is
     * reset once its own result has been handled.
     */
    private var profileImageChanged = false
    private var stylistPhotoChanged = false
    /**
     * Scoped to the activity, so its LiveData values, such as the profile image URL, outlive this
     * fragment's view and can be shared with other fragments that use the same activity view
     * model.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    /**
     * Holds real licenses only and is null until a stylist profile with a license set arrives; the
     * add placeholder row exists only in the copy given to the adapter.
     */
    private var licenses: MutableList<UserLicenseSpecialitiesSetItem>? = null
    /**
     * After populateProfile runs for a stylist, this list ends with one placeholder row, which is
     * why validation needs more than one entry.
     */
    private var educations = mutableListOf<UserEducationV3>()
    /**
     * Holds the gallery photos followed by one add tile, the item whose last constructor flag is
     * true; new photos are inserted just before that tile.
     */
    private var stylistPhotos = mutableListOf<UserStylistPhotosSetItem>()
    private val photos = mutableListOf<UserPhoto>()
    private var licenseAdapter: LicenseListAdapter? = null
    private var educationAdapter: EducationAdapter? = null
    private var stylistPhotosAdapter: StylistPhotosAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var placeArrayAdapter: PlaceArrayAdapter? = null
    private var selectedPlace: SpannableString? = null
    /**
     * Zero means the normal edit flow. Any other value switches the titles, turns on stricter
     * validation, opens sub-screens through navigation-graph actions and routes the post-save step
     * to the payment card screen.
     */
    private var preBookingId: Long = 0
    private var address: Address? = null
    /**
     * Resolved on first use from binding.root, so it can only be touched after the view is
     * inflated.
     */
    private val navController by lazy { androidx.navigation.Navigation.findNavController(binding.root) }
    /**
     * Written by the geocoding thread in resolveLocation and read on the main thread in
     * saveProfile; volatile makes that write visible across threads.
     */
    @Volatile
    private var latLng: LatLng? = null

    /**
     * Runs after the camera app returns. The helper reports the captured path,
     * processSelectedImage turns it into a directory, and the profileImage.jpg inside is uploaded
     * under a fresh key: raldeto_, then a random UUID, then .jpg. Each upload therefore gets its
     * own object name. A cancelled capture does nothing.
     */
    private val cameraLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            cameraImagePath = photoPickerUtils.getImagePath() // Handle camera image
            profileImageDir = photoPickerUtils.processSelectedImage(requireActivity(), cameraImagePath)
            Log.e("CameraImagePath", "Image path: $profileImageDir/")
            val image = File("$profileImageDir/profileImage.jpg")
            val s3Key = "raldeto_${UUID.randomUUID()}.jpg"
            uploadToStorage(image, s3Key)
        }
    }

    /**
     * Handles the gallery result: the returned Intent is resolved to a local file path. A null or
     * empty path shows the generic error toast instead of uploading.
     */
    private val pickImageLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            pickedImagePath = photoPickerUtils.resolveFilePath(data)
            if (!pickedImagePath.isNullOrEmpty()) {
                val s3Key = "raldeto_${UUID.randomUUID()}.jpg"
                val image = File(pickedImagePath!!)
                uploadToStorage(image, s3Key)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_profile_action),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Each requested permission arrives as its own entry. launchCamera asks for CAMERA alone, so
     * this loop runs once and either starts capture through the helper or shows the toast.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        for (permission in result.entries) {
            if (permission.value) {
                photoPickerUtils.dispatchImageCapture()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant camera permission. Camera permission needed for capturing photo.",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * requestGallery asks for a single permission chosen by SDK level, so one entry arrives. A
     * grant calls launchLastPicker on the helper; a denial shows a toast explaining the need.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        for (permission in result.entries) {
            if (permission.value) {
                photoPickerUtils.launchLastPicker()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please grant storage permission. Storage permission needed for accessing photo.",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Missing arguments or a missing key leave preBookingId at zero, the normal edit flow.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("preBookingId")) {
                preBookingId = it.getLong("preBookingId", 0)
            }
        }
    }

    /**
     * Used for non-stylist roles. Hides the photo grid (listView), the license list (galleryList),
     * the education list (chipList) and the related labels; populateProfile fills these only for
     * stylists.
     */
    private fun hideOptionalViews() {
        binding.suffixText.setVisibility(View.GONE)
        binding.listView.setVisibility(View.GONE)
        binding.badgeText.setVisibility(View.GONE)
        binding.helperText.setVisibility(View.GONE)
        binding.galleryList.setVisibility(View.GONE)
        binding.unitText.setVisibility(View.GONE)
        binding.chipList.setVisibility(View.GONE)
    }

    /**
     * Must run before fetchProfile. It creates photoPickerUtils, which the launchers and adapters
     * rely on, and it registers the observers that receive the fetched profile.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // Add "add" icon
        val addPhotoItem = UserStylistPhotosSetItem(0, null, null, 0, true)
        // The contains check keeps the list from getting a second add tile.
        if (!stylistPhotos.contains(addPhotoItem))
            stylistPhotos.add(addPhotoItem)
        // The callbacks form a chain. The helper's permission requests go to launchCamera and
        // requestGallery, whose granted results call back into the helper. The helper then hands
        // its capture intent to startImageCapture or asks for the gallery here. The video
        // callbacks and cancel do nothing on this screen.
        photoPickerUtils = ImagePickerHelper(
            requireActivity(),
            object : ImagePickerHelper.PickerListener {
                override fun openImageGallery() {
                    val galleryIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    )
                    galleryIntent.type = "image/*"
                    pickImageLauncher.launch(Intent.createChooser(galleryIntent, "Select File"))
                }

                override fun startImageCapture(intent: Intent) {
                    cameraLauncher.launch(intent)
                }

                override fun openVideoGallery() {
                }

                override fun startVideoCapture(intent: Intent) {
                }

                override fun requestCameraPermission() {
                    launchCamera()
                }

                override fun requestStoragePermission() {
                    requestGallery()
                }

                override fun cancel() {
                }
            },
        )
        // Tapping the photo marks the next upload as a profile picture rather than a gallery
        // photo.
        binding.valueText.setOnClickListener {
            profileImageChanged = true
            stylistPhotoChanged = false
            photoPickerUtils.showMediaSourceDialog(
                false,
            )
        }
        // In the booking flow the title and submit label change; onViewCreated sets the role title
        // first, so this overrides it.
        if (preBookingId != 0L) {
            binding.toolbar.titleView.setText(getString(R.string.edit_profile_title_booking))
            binding.submitButton.setText(getString(R.string.edit_profile_submit_booking))
        }

        // For the drop down
        binding.categoryDropdown.setThreshold(1)
        // Suggestions start after one typed character and come from PlaceArrayAdapter, restricted
        // to regions.
        binding.categoryDropdown.setDropDownVerticalOffset(2)
        placeArrayAdapter = PlaceArrayAdapter(
            requireActivity(),
            R.layout.item_place_suggestion,
            TypeFilter.REGIONS,
            false,
        )
        binding.categoryDropdown.setAdapter(placeArrayAdapter)

        // Set up a listener to set the two-letter state code when an item is selected
        binding.categoryDropdown.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                selectedPlace = placeArrayAdapter?.getItem(position)
                // Selecting a suggestion does three things. fetchPlaceDetails fills address and
                // rewrites the text from the place details, resolveLocation geocodes the
                // suggestion text into latLng, and the keyboard closes.
                fetchPlaceDetails(placeArrayAdapter?.getPlaceId(position))
                resolveLocation(selectedPlace.toString())
                CommonUtils.hideKeyboard(requireActivity())
            }
        // Restore the selected place text when the drop down is dismissed
        binding.categoryDropdown.setOnDismissListener {
            // When the list closes with text still present, the text is reset to the last chosen
            // suggestion and geocoded again; the false argument stops a new filter round. Typed
            // text never picked from the list is replaced by the previous selection, or by an
            // empty string when there was none. With an empty field the selection is forgotten.
            val enteredText = TextFieldUtils.getTextValue(binding.categoryDropdown).length
            if (enteredText > 0) {
                binding.categoryDropdown.setText(selectedPlace?.toString() ?: "", false)
                resolveLocation(selectedPlace?.toString())
            } else {
                selectedPlace = null
                binding.categoryDropdown.setText("")
            }
        }

        binding.submitButton.setOnClickListener {
            saveProfile()
        }
        binding.toolbar.backButton.setOnClickListener {
            try {
                // Exceptions from the back dispatch are printed and swallowed.
                requireActivity().onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only stylists get the license and education lists, each with a linear layout and a
        // shared divider decoration; other roles hide these views.
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            binding.galleryList.setHasFixedSize(false)
            binding.galleryList.setLayoutManager(LinearLayoutManager(requireContext()))

            binding.chipList.setHasFixedSize(false)
            binding.chipList.setLayoutManager(LinearLayoutManager(requireContext()))
            // Add dividers between list items
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_edit_profile)
            divider?.let { dividerValue ->
                val decoration = SpacingItemDecoration(requireContext())
                decoration.setDivider(dividerValue)
                binding.galleryList.addItemDecoration(decoration)
                binding.chipList.addItemDecoration(decoration)
            }
        } else {
            hideOptionalViews()
        }

        // The same watcher on all five fields recomputes the submit button's activated state on
        // every edit. The textWatcher property is initialised when the fragment is constructed, so
        // it already exists at this point.
        binding.priceInput.addTextChangedListener(textWatcher)
        binding.descriptionInput.addTextChangedListener(textWatcher)
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.typeDropdown.addTextChangedListener(textWatcher)
        binding.categoryDropdown.addTextChangedListener(textWatcher)

        // Observers are tied to viewLifecycleOwner, so they end with this view and are attached
        // again for a new one.
        observeLicenseUpdate()
        observeProfileInfo()
        observeStylistPhotoUpload()
        observeStylistPhotoDelete()
        observeProfileImageUpload()
    }

    /**
     * Only onTextChanged acts. It calls isInputValid in check-only mode, so no toast appears while
     * the user types.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // This method is called to notify you that, within s,
            // the count characters beginning at start are about to be replaced by new text with length after.
            // It is an error to attempt to make changes to s from this callback.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This method is called to notify you that, within s,
            // the count characters beginning at start have just replaced old text that had length before.
            // It is an error to attempt to make changes to s from this callback.
            // Enable/disable the button based on input validity
            binding.submitButton.isActivated = isInputValid(true)
        }

        override fun afterTextChanged(s: Editable) {
            // This method is called to notify you that, somewhere within s,
            // the text has been changed.
            // It is an error to attempt to make changes to s from this callback.
        }
    }

    /**
     * Checks rules in a fixed order and stops at the first failure. Required in turn: first name
     * (priceInput), brief introduction (nameInput), location (categoryDropdown) and phone
     * (typeDropdown). The phone must also pass CommonUtils.isValidPhone and be at most 10
     * characters, and a profile image URL must be set in the view model. In the booking flow only,
     * licenses and education are checked last. With isCheckOnly true it returns silently; with
     * false, as from saveProfile, the failing rule is toasted. Last name is not checked.
     */
    private fun isInputValid(isCheckOnly: Boolean): Boolean {
        val firstName = binding.priceInput.text.toString().trim()
        val briefIntro = binding.nameInput.text.toString().trim()
        val location = binding.categoryDropdown.text.toString().trim()
        val phone = binding.typeDropdown.text.toString().trim()

        if (TextUtils.isEmpty(firstName)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide the First Name.")
            return false
        }
        if (TextUtils.isEmpty(briefIntro)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide the Brief Introduction.")
            return false
        }

        if (TextUtils.isEmpty(location)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide the Location.")
            return false
        }

        if (TextUtils.isEmpty(phone)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide the Phone Number.")
            return false
        }

        if (!CommonUtils.isValidPhone(phone)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide the valid Phone Number.")
            return false
        }

        // The number is entered without the +1 that saveProfile adds, so 5551234567 passes and any
        // 11-character entry fails here.
        if (phone.length > 10) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please provide Phone Number with 10 digits only.")
            return false
        }

        // The view model's getUserRoleType value holds the profile image URL here, filled either
        // from the fetched profile or from a finished upload.
        if (TextUtils.isEmpty(viewModel.getUserRoleType().value)) {
            if (!isCheckOnly)
                ToastHelper.showMessage(this, "Please upload the Profile Picture.")
            return false
        }

        if (preBookingId != 0L) {
            // Booking flow only. licenses counts real entries, because the add row is kept in a
            // separate copy.
            if (licenses == null || licenses!!.size < 1) {
                if (!isCheckOnly)
                    ToastHelper.showMessage(this, "Please provide your license details.")
                return false
            }
            // educations carries a trailing placeholder row from populateProfile, so size 1 means
            // no real entry and size 2 means one.
            if (educations.size > 1) {
                return true
            } else {
                if (!isCheckOnly)
                    ToastHelper.showMessage(this, "Please provide your education details.")
                return false
            }
        }

        return true
    }

    private fun populateProfile(profileInfoV3: ProfileInfoV3?) {
        // Null data leaves the form unchanged.
        if (profileInfoV3 == null) return

        // A URL already in the view model wins over the server image_url, so an upload finished
        // earlier in this session is not replaced by the fetched value.
        var imgUrl = viewModel.getUserRoleType().value
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = profileInfoV3.image_url
        }

        Glide.with(requireContext())
            .load(imgUrl).circleCrop().placeholder(R.drawable.profile_photo_placeholder)
            .into(binding.photoView)
        // Seeds the view model with the server image when it has none. This lets the image check
        // in isInputValid pass and gives saveProfile its image value.
        if (TextUtils.isEmpty(viewModel.getUserRoleType().value) && !TextUtils.isEmpty(
                profileInfoV3.image_url,
            )
        ) {
            viewModel.getUserRoleType().postValue(profileInfoV3.image_url)
            viewModel.getUserRoleType().setValue(profileInfoV3.image_url)
        }

        if (!TextUtils.isEmpty(profileInfoV3.first_name)) binding.priceInput.setText(
            profileInfoV3.first_name,
        )
        if (!TextUtils.isEmpty(profileInfoV3.last_name)) binding.descriptionInput.setText(
            profileInfoV3.last_name,
        )
        if (UserPref.selectedUserRole == UserType.STYLIST) {
            if (!TextUtils.isEmpty(profileInfoV3.stylist_description)) binding.nameInput.setText(
                profileInfoV3.stylist_description,
            )
        } else {
            if (!TextUtils.isEmpty(profileInfoV3.host_description)) binding.nameInput.setText(
                profileInfoV3.host_description,
            )
        }

        // The field shows only the national part: +15551234567 becomes 5551234567, and saveProfile
        // puts +1 back on save. The stripped value is also written back into the profile object.
        if (!TextUtils.isEmpty(profileInfoV3.communication_phone_number)) {
            if (profileInfoV3.communication_phone_number!!.startsWith("+1"))
                profileInfoV3.communication_phone_number =
                    profileInfoV3.communication_phone_number!!.replace("+1", "")
            binding.typeDropdown.setText(profileInfoV3.communication_phone_number)
        }

        if (!TextUtils.isEmpty(profileInfoV3.location)) {
            // Geocoding starts from the stored location text, so latLng can be ready for a save
            // even if the user never touches the field.
            resolveLocation(profileInfoV3.location)
            binding.categoryDropdown.setText(profileInfoV3.location)
        }

        // Server state and country values are stored as both full and short names, because
        // saveProfile sends the short names.
        address = Address()
        if (!TextUtils.isEmpty(profileInfoV3.city)) address?.city = profileInfoV3.city
        if (!TextUtils.isEmpty(profileInfoV3.state)) {
            address?.state = profileInfoV3.state
            address?.stateShortName = profileInfoV3.state
        }
        if (!TextUtils.isEmpty(profileInfoV3.country)) {
            address?.country = profileInfoV3.country
            address?.countryShortName = profileInfoV3.country
        }
        // Hosts stop here; the stylist sections below are never built for them.
        if (UserPref.selectedUserRole == UserType.HOST) {
            return
        }

        /********** Profile Data for Stylist Only ***********/
        // List of user stylist photos
        if (profileInfoV3.userstylistphotos_set == null) return
        // A non-empty server list replaces the local one and gets the add tile appended; an empty
        // list keeps the tile added in setupViews. A null set returns on the previous line, which
        // skips the license and education sections too.
        if (profileInfoV3.userstylistphotos_set.isNotEmpty()) {
            stylistPhotos = profileInfoV3.userstylistphotos_set.toMutableList()
            // Add "add" icon
            val item =
                UserStylistPhotosSetItem(
                    0,
                    null,
                    null,
                    0,
                    true,
                )
            if (!stylistPhotos.contains(item))
                stylistPhotos.add(item)
        }
        // The adapter shares the stylistPhotos instance, so in-place changes followed by
        // notifyDataSetChanged show up. Replacing the list, as done above, needs this new adapter.
        stylistPhotosAdapter = StylistPhotosAdapter(
            requireContext(),
            stylistPhotos,
            object : StylistPhotosAdapter.PhotoActionListener {
                override fun onAddPhoto() {
                    stylistPhotoChanged = true
                    profileImageChanged = false
                    photoPickerUtils.showMediaSourceDialog(
                        false,
                    )
                }

                override fun onRemovePhoto(position: Int) {
                    // Deletion is requested from the view model by photo id; the row disappears
                    // only when observeStylistPhotoDelete sees SUCCESS.
                    val photo = stylistPhotos[position]
                    val photoId = photo.id
                    viewModel.deleteUserStylistPhoto(photoId!!)
                }
            },
        )
        binding.listView.setHasFixedSize(false)
        // Create a GridLayoutManager with two columns
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // When the list holds only the add tile (size 1), that tile spans both columns; otherwise
        // each item takes one of the two.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // If the list size is 1, make the item span full width
                return if (stylistPhotos.size == 1) 2 else 1
            }
        })
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.setAdapter(stylistPhotosAdapter)

        // List of user licenses set
        licenses = profileInfoV3.userlicensetype_set?.toMutableList()
        if (licenses != null) {
            // helperText shows only when more than one license exists.
            if (licenses!!.size > 1) binding.helperText.setVisibility(View.VISIBLE)
            else binding.helperText.setVisibility(View.GONE)
        }

        setupLicenseList()

        // List of user eduction set
        if (profileInfoV3.usereducation_set == null) profileInfoV3.usereducation_set = ArrayList()
        educations = profileInfoV3.usereducation_set!!.toMutableList()
        educations.add(
            UserEducationV3(
                0,
                "",
                0,
                "",
                "",
                0,
                0,
            ),
        )

        setupEducationList()

        // Recomputes the button state once all sections are filled.
        binding.submitButton.isActivated = isInputValid(true)
    }

    /**
     * Builds a fresh adapter over educations on each call, so it also serves as a full refresh
     * after edits. Tapping a row opens AddEducationFragment with that entry under the key
     * education; the add row opens it with no arguments.
     */
    private fun setupEducationList() {
        educationAdapter =
            EducationAdapter(
                educations,
                object : EducationAdapter.EducationAdapterListener {
                    override fun onEducationClick(education: UserEducationV3) {
                        val args = Bundle()
                        args.putParcelable("education", education)

                        val addEducationFragment = AddEducationFragment()
                        addEducationFragment.arguments = args
                        openSubScreen(addEducationFragment)
                    }

                    override fun onAddEducation() {
                        val addEducationFragment = AddEducationFragment()
                        openSubScreen(addEducationFragment)
                    }
                },
            )
        binding.chipList.setAdapter(educationAdapter)

        binding.submitButton.isActivated = isInputValid(true)
    }

    /**
     * Rebuilds the license adapter from a copy of licenses with one add row appended, so the
     * stored list never holds the placeholder. It also attaches a new ItemTouchHelper to
     * galleryList for drag reordering. It is called again after every add or update.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupLicenseList() {
        // Add "add" icon
        val uniqueItems = licenses?.toMutableList()
        val item =
            UserLicenseSpecialitiesSetItem(
                0,
                "",
                0,
            )
        if (!licenses?.contains(item)!! && uniqueItems != null)
            uniqueItems.add(item)
        licenseAdapter = LicenseListAdapter(
            uniqueItems!!,
            object : LicenseListAdapter.LicenseActionListener {
                // The add row passes null under the license key, while selecting a row passes that
                // license under the same key.
                override fun onAddLicense() {
                    val addLicenseFragment = AddLicenseFragment()
                    val args = Bundle()
                    args.putParcelable("license", null)
                    addLicenseFragment.arguments = args
                    openSubScreen(addLicenseFragment)
                }

                override fun onLicenseSelected(license: UserLicenseSpecialitiesSetItem) {
                    val args = Bundle()
                    args.putParcelable("license", license)

                    val addLicenseFragment = AddLicenseFragment()
                    addLicenseFragment.arguments = args
                    openSubScreen(addLicenseFragment)
                }

                // After a drag move, the whole list is redrawn one second later on the main
                // thread.
                override fun onItemMoved(
                    fromPosition: Int,
                    toPosition: Int,
                ) {
                    // Refresh the list a moment after an item was moved
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            licenseAdapter?.notifyDataSetChanged()
                        },
                        1000,
                    )
                }
            },
            this,
        )
        // ReorderCallback drives moves on licenseAdapter; bind below lets the adapter start a drag
        // from a row's holder.
        val callback = ReorderCallback(licenseAdapter!!)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.galleryList)

        binding.galleryList.setAdapter(licenseAdapter)

        binding.submitButton.isActivated = isInputValid(true)
    }

    private fun observeLicenseUpdate() {
        // License results from the view model: SUCCESS merges the returned item into licenses by
        // id, ERROR shows the message, and other states are ignored.
        viewModel.getUpdatedLicense().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    updateLicenseInList(resource.data as UserLicenseSpecialitiesSetItem?)
                }

                Status.ERROR -> {
                    Utils.showFragmentToast(this, resource.message)
                }

                else -> {
                }
            }
        }
    }
    private fun observeProfileInfo() {
        // LOADING shows a progress dialog, while SUCCESS and ERROR dismiss it; SUCCESS also fills
        // the form.
        viewModel.getOwnProfileInfo().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    populateProfile(resource.data as ProfileInfoV3?)
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.progress_loading_profile),
                    )
                }

                Status.NONE -> {}
            }
        }
    }
    private fun observeStylistPhotoUpload() {
        // A successful upload is added to the grid only while stylistPhotoChanged is still set.
        // This keeps profile-picture results out, and because addStylistPhotoToList clears the
        // flag, a result is not added twice.
        viewModel.getStylistPhotos().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (stylistPhotoChanged) addStylistPhotoToList(resource.data as UserStylistPhotosSetItem?)
                    binding.submitButton.isActivated = isInputValid(true)
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                else -> {
                }
            }
        }
    }

    private fun observeStylistPhotoDelete() {
        // On SUCCESS the returned Identity id names the deleted photo. An id of 0 is ignored;
        // otherwise the last list entry with that id is removed and the grid redrawn. No match
        // leaves the list unchanged.
        viewModel.getStylistPhotoDelete().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (resource.data != null) {
                        val deletedPhotoId = (resource.data as Identity).id
                        if (deletedPhotoId == null || deletedPhotoId != 0L) {
                            var removableItemIndex = -1
                            for ((index, item1) in stylistPhotos.withIndex()) {
                                if (item1.id == deletedPhotoId) {
                                    removableItemIndex = index
                                }
                            }
                            if (removableItemIndex != -1) {
                                stylistPhotos.removeAt(removableItemIndex)
                                stylistPhotosAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.progress_loading_profile),
                    )
                }

                Status.NONE, null -> {}
            }
        }
    }
    private fun observeProfileImageUpload() {
        // A non-empty image_url in the result replaces the shown picture, and clearSavedUserImage
        // is then called on the view model. An empty URL or null data changes nothing.
        viewModel.getSavedUserImage().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (resource.data != null) {
                        if (!TextUtils.isEmpty((resource.data as ProfileInfoV3).image_url)) {
                            updateProfileImage((resource.data as ProfileInfoV3).image_url)
                            viewModel.clearSavedUserImage()
                        }
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                else -> {
                }
            }
        }
    }

    private fun launchCamera() {
        // The result lands in cameraPermissionLauncher.
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun requestGallery() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        storagePermissionLauncher.launch(permission)
    }

    private fun updateProfileImage(imageUrl: String?) {
        // Stores the URL where isInputValid and saveProfile read it, shows it with a progress bar,
        // and ends the profile-picture flow by clearing profileImageChanged. An empty URL is
        // ignored.
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.getUserRoleType().postValue(imageUrl)
            viewModel.getUserRoleType().setValue(imageUrl)
            loadProfileImage(imageUrl!!)
            profileImageChanged = false
        }
    }

    private fun addStylistPhotoToList(photo: UserStylistPhotosSetItem?) {
        // Inserts just before the trailing add tile: [p1, add] has size 2, so the insert goes to
        // index 1, giving [p1, new, add]. A null photo leaves the list and the flag untouched.
        if (photo != null) {
            stylistPhotos.add(
                stylistPhotos.size - 1, // to add above add option
                photo,
            )
            stylistPhotosAdapter?.notifyDataSetChanged()
            stylistPhotoChanged = false
        }
    }

    private fun addEducation(data: UserEducationV3) {
        // Keeps the placeholder last. With [A, B, placeholder] (size 3) the new entry goes to
        // index 2; with only the placeholder, or an empty list, it goes to index 0. The adapter is
        // then told through addItem and the button state is rechecked.
        var index = 0
        if (educations.size != 1 && educations.size != 0)
            index = educations.size - 1
        educations.add(index, data) // Add education
        educationAdapter?.addItem(data) // Notify adapter
        binding.submitButton.isActivated = isInputValid(true)
    }

    private fun updateEducation(data: UserEducationV3) {
        // Copies the edited fields onto every entry whose id matches, then rebuilds the adapter;
        // an empty list is left alone.
        if (educations.isNotEmpty()) {
            educations.forEach { item ->
                if (item.id == data.id) {
                    item.designation = data.designation
                    item.school_name = data.school_name
                    item.speciality_major = data.speciality_major
                    item.year_graduated = data.year_graduated
                    item.designation__name = data.designation__name
                }
            }
            setupEducationList()
        }
    }

    private fun addLicenseToList(data: UserLicenseSpecialitiesSetItem) {
        // Appends only when a license list exists, then rebuilds the adapter so the add row
        // follows the new item.
        if (licenses != null) {
            licenses?.add(data)
            setupLicenseList()
            binding.submitButton.isActivated = isInputValid(true)
        }
    }

    private fun updateLicenseInList(data: UserLicenseSpecialitiesSetItem?) {
        // Merges by id into the existing entries, then rebuilds. Null data matches nothing, and a
        // null or empty list skips the rebuild.
        if (licenses != null && licenses!!.isNotEmpty()) {
            licenses?.forEach { item ->
                if (data != null && item.id == data.id) {
                    item.user_license_type__title = data.user_license_type__title!!
                    item.license_type = data.license_type
                    item.licence_number = data.licence_number
                    item.image_url = data.image_url
                    item.licensed_professional_exp = data.licensed_professional_exp!!
                    item.licensed_professional_exp__name = data.licensed_professional_exp__name
                }
            }
            setupLicenseList()
        }
    }

    /**
     * Both listeners read a parcelable under data and a boolean under isNewlyAdded. isNewlyAdded
     * defaults to false when absent, which selects the update path, and a missing data item is
     * ignored. With this fragment as owner, results are delivered once it is at least started
     * again.
     */
    private fun registerFragmentResults() {
        // Register a result listener for the "licenseResult" request key
        parentFragmentManager.setFragmentResultListener(
            "licenseResult",
            this,
        ) { _, result ->

            // Retrieve the license and isNewlyAdded flag
            val updatedLicenseItem =
                result.getParcelable<UserLicenseSpecialitiesSetItem>("data")
            val isNewlyAdded = result.getBoolean("isNewlyAdded")

            updatedLicenseItem?.let {
                if (isNewlyAdded) {
                    addLicenseToList(updatedLicenseItem)
                } else {
                    updateLicenseInList(updatedLicenseItem)
                }
            }
        }

        // Register a result listener for the "educationResult" request key
        parentFragmentManager.setFragmentResultListener(
            "educationResult",
            this,
        ) { _, result ->

            // Retrieve the education and isNewlyAdded flag
            val updatedEducation = result.getParcelable<UserEducationV3>("data")
            val isNewlyAdded = result.getBoolean("isNewlyAdded")

            updatedEducation?.let {
                if (isNewlyAdded) {
                    addEducation(updatedEducation)
                } else {
                    updateEducation(updatedEducation)
                }
            }
        }
    }
    /**
     * The progress bar stays visible until Glide reports either outcome. Both callbacks return
     * false, so Glide still delivers the image, or its error handling, into photoView.
     */
    @SuppressLint("CheckResult")
    private fun loadProfileImage(profileImg: String) {
        // Show progress before making a request
        binding.progressBar.setVisibility(View.VISIBLE)

        Glide.with(this)
            .load(profileImg).circleCrop()
            .listener(
                object : com.bumptech.glide.request.RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.setVisibility(View.GONE)
                        return false // Allow the request to be executed and handled by the Target
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.setVisibility(View.GONE)
                        // Hide progress dialog after loading
                        return false // Allow the request to be executed and handled by the Target
                    }
                },
            )
            .into(binding.photoView)
    }
    private fun fetchProfile() {
        // The result arrives through the observer from observeProfileInfo, so setupViews must have
        // run first.
        viewModel.fetchProfileInfo()
    }

    // ---------------------- Image Upload to Amplify Storage ----------------------
    private fun uploadToStorage(imageToUpload: File, exampleKey: String) {
        // Uploads the JPEG to public/ plus the key, with a progress dialog until either callback.
        // On success the storage path, not a URL, goes to the view model: as the profile image
        // while profileImageChanged is set, otherwise as a new gallery photo while
        // stylistPhotoChanged is set, otherwise nowhere. On failure the generic profile error
        // toast is shown and both flags stay as they were.
        Utils.showFragmentProgressDialog(this, getString(R.string.progress_uploading_photo))
        val options =
            StorageUploadFileOptions.builder()
                .contentType("image/jpeg")
                .build()
        // Path from Public
        val path =
            StoragePath.fromString(
                "public/$exampleKey",
            )
        Amplify.Storage.uploadFile(
            path,
            imageToUpload,
            options,
            {
                // File uploaded
                Utils.dismissFragmentDialog(this)
                if (profileImageChanged) {
                    val profileInfoV3 =
                        ProfileInfoV3(
                            ProfileInfoPref.userId, "public/$exampleKey",
                        )
                    viewModel.saveUserImage(
                        ProfileInfoPref.userId,
                        profileInfoV3,
                    )
                } else if (stylistPhotoChanged) {
                    val userStylistPhotosSetItem =
                        UserStylistPhotosSetItem(
                            0,
                            "public/$exampleKey",
                            null,
                            ProfileInfoPref.userId,
                            false,
                        )
                    viewModel.uploadUserStylistPhoto(userStylistPhotosSetItem)
                }
                binding.submitButton.isActivated = isInputValid(true)
            },
            { error ->
                // Failed to upload
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, getString(R.string.error_profile_action))
            },
        )
    }

    // ---------------------- Save/Update profile details and Either go to next screen or finish the profile edit screen ----------------------
    private fun saveProfile() {
        // Validation with toasts; nothing is sent while any rule fails.
        if (!isInputValid(false)) return

        val firstName = binding.priceInput.text.toString().trim()
        val lastName = binding.descriptionInput.text.toString().trim()
        val briefIntro = binding.nameInput.text.toString().trim()
        val location = binding.categoryDropdown.text.toString().trim()
        // Adds back the +1 removed in populateProfile: 5551234567 becomes +15551234567.
        val phone = "+1${binding.typeDropdown.text.toString().trim()}"
        // Null when geocoding has not finished or found nothing; in that case both coordinates are
        // sent as null.
        val latitude = latLng?.latitude?.toString()
        val longitude = latLng?.longitude?.toString()

        // Hosts send the brief introduction in the first slot and null in the second; stylists do
        // the reverse. The image value is non-null here because isInputValid already required it.
        // Missing address parts become empty strings.
        val profileInfoV3 = if (UserPref.selectedUserRole == UserType.HOST) {
            ProfileInfoV3(
                briefIntro,
                null, // not "" // stylist
                firstName,
                ProfileInfoPref.userId,
                phone,
                lastName,
                location,
                viewModel.getUserRoleType().value!!,
                latitude,
                longitude,
                address?.city ?: "",
                address?.stateShortName ?: "",
                address?.countryShortName ?: "",
                address?.zip ?: "",
            )
        } else {
            ProfileInfoV3(
                null, // not "" // host
                briefIntro,
                firstName,
                ProfileInfoPref.userId,
                phone,
                lastName,
                location,
                viewModel.getUserRoleType().value!!,
                latitude,
                longitude,
                address?.city ?: "",
                address?.stateShortName ?: "",
                address?.countryShortName ?: "",
                address?.zip ?: "",
            )
        }

        viewModel.saveUserDetails(profileInfoV3.id!!, profileInfoV3)
        // A result observer is attached on each save tap. SUCCESS leaves the screen, to the
        // payment card screen with preBookingId or back. ERROR shows the message and calls
        // clearSavedUserDetails.
        viewModel.getSavedUserDetails().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    try {
                        Utils.dismissFragmentDialog(this)
                        if (preBookingId != 0L) {
                            val args = Bundle()
                            args.putLong("preBookingId", preBookingId)
                            navController.navigateSafely(R.id.action_editProfileFragment_to_addPaymentCardFragment, args)
                        } else {
                            requireActivity().onBackPressed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                    viewModel.clearSavedUserDetails()
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this,
                        getString(R.string.progress_loading_profile),
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Clears latLng at once so a save cannot send coordinates for an earlier location, then
     * geocodes the text on a one-off background thread. Empty text leaves latLng as it was.
     */
    private fun resolveLocation(searchText: String?) {
        if (!TextUtils.isEmpty(searchText)) {
            val executor = Executors.newSingleThreadExecutor()
            latLng = null
            val appContext = requireContext().applicationContext
            executor.execute {
                // Background work here
                latLng =
                    CommonUtils.getLatLng(
                        appContext,
                        searchText.orEmpty(),
                    ) // Geocode here in background thread
            }
            // shutdown accepts no new tasks but lets the queued geocode finish before the thread
            // ends.
            executor.shutdown()
        }
    }

    // ---------------------- Google Places API to get Place Details ---------------------
    private fun fetchPlaceDetails(id: String?) {
        // Show loading bar
        Utils.showFragmentProgressDialog(this, getString(R.string.progress_loading_profile))
        // Build the request for the place details
        val request = placeArrayAdapter?.buildFetchPlaceRequest(id)
        // Get the PlacesClient
        val placesClient = placeArrayAdapter?.placesClient
        // Fetch the place details asynchronously
        placesClient?.fetchPlace(request!!)
            ?.addOnSuccessListener { response ->
                Utils.dismissFragmentDialog(this) // hide loading bar
                // On success, address comes from the place details and the field text is rebuilt
                // from it. A city alone gives Austin, and empty middle parts collapse, so Austin,
                // , US becomes Austin, US. On failure address is cleared, so the save sends empty
                // city, state, country and zip. Both paths close the progress dialog and the
                // suggestion list.
                address = placeArrayAdapter?.toAddress(response)
                if (!TextUtils.isEmpty(address?.city) &&
                    TextUtils.isEmpty(address?.stateShortName) &&
                    TextUtils.isEmpty(address?.countryShortName)
                ) {
                    binding.categoryDropdown.setText(address?.city ?: "")
                } else {
                    binding.categoryDropdown.setText(
                        ((address?.city ?: "") + ", " + (address?.stateShortName ?: "") + ", " +
                                (address?.countryShortName ?: "")).replace(", , ", ", "),
                    )
                }
                binding.categoryDropdown.dismissDropDown()
            }
            ?.addOnFailureListener { exception ->
                Utils.dismissFragmentDialog(this) // hide loading bar
                address = null
                binding.categoryDropdown.dismissDropDown()
            }
    }

    private fun openSubScreen(fragment: Fragment) {
        // In the normal flow the sub-screen is stacked over flContent with custom animations and a
        // back stack entry tagged by class name. In the booking flow navigation-graph actions are
        // used instead, and the license action carries the fragment's arguments.
        if (preBookingId == 0L) {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.sub_screen_pop_enter,
                    R.anim.sub_screen_exit,
                    R.anim.sub_screen_enter,
                    R.anim.sub_screen_pop_exit,
                )
                ?.add(R.id.flContent, fragment, fragment.javaClass.simpleName)
                ?.addToBackStack(fragment.javaClass.simpleName)
                ?.commit()
        } else {
            if (fragment is AddLicenseFragment) {
                navController.navigateSafely(R.id.action_editProfileFragment_to_addLicenseFragment, fragment.arguments)
            } else if (fragment is AddEducationFragment) {
                navController.navigateSafely(R.id.action_editProfileFragment_to_addEducationFragment)
            }
        }
    }

    /**
     * Called by LicenseListAdapter, which received this fragment as its binder, to start dragging
     * a row with the current ItemTouchHelper.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder != null) {
            itemTouchHelper?.startDrag(viewHolder)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result listeners are registered here, once per fragment instance rather than once per
        // view.
        registerFragmentResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Hides the bottom menu through its shared LiveData while this screen is shown.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = FormScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // preBookingId must be read before setupViews, which picks titles from it.
        readArguments()
        binding.toolbar.titleView.text =
            if (UserPref.selectedUserRole == UserType.HOST) {
                getString(R.string.edit_profile_title_host)
            } else {
                getString(R.string.edit_profile_title_stylist)
            }
        setupViews()
        fetchProfile()
    }

    override fun onResume() {
        super.onResume()
        // Reports the class name as the screen name each time the fragment resumes.
        ScreenNameTracker(requireContext()).trackScreen(EditProfileFragment::class.java.simpleName)
    }

    override fun onStop() {
        super.onStop()
        // Removes observers of the own-profile LiveData that were registered with the fragment
        // itself as owner.
        viewModel.getOwnProfileInfo().removeObservers(this)
    }
}
