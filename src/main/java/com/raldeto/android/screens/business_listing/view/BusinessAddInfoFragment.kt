/*
 * Edits one salon listing: the address (from place autocomplete, a geocoded string or the device
 * location), a business photo and a license photo uploaded to Amplify Storage, operating times,
 * salon types, and the business it belongs to. All of these handlers write into the one shared
 * businessViewModel.salonDetailInput, which the save button then sends to addSalonDetails when the
 * nav-arg salon id is 0 or to updateSalonDetails otherwise. The observer of either save result
 * records the returned id and, if any salon types are checked, sends them as one bulk mapping.
 * Navigation happens only after that mapping succeeds, or straight away when no types are checked.
 * For an existing salon, the loaded detail's verification flag locks the inputs, hides saving and
 * shows the contact card.
 */
package com.raldeto.android.screens.business_listing.view

import app.analytics.ScreenNameTracker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import androidx.lifecycle.Observer
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.screens.business_listing.model.OperationalTiming
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.business_listing.model.SalonTypeMappingBulk
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ImagePickerHelper
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.PlaceArrayAdapter
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.Status.ERROR
import com.raldeto.android.utils.Status.LOADING
import com.raldeto.android.utils.Status.NONE
import com.raldeto.android.utils.Status.SUCCESS
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.setFragmentResultListener
import androidx.core.os.bundleOf
import app.databinding.OperationalTimingBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseSalonTypeCheckBinding as ItemSalonTypeBinding
import app.databinding.ListingDetailBinding
import extensions.TextFieldUtils
import extensions.orZero
import java.io.File
import java.util.UUID
import app.binding.component.CreateBusinessListingViewModel

/**
 * Hilt injection point. The base class takes the layout id, so super.onCreateView inflates
 * fragment_add_business_information and onViewCreated only binds to it.
 */
@AndroidEntryPoint
class BusinessAddInfoFragment : Hilt_BusinessAddInfoFragment(R.layout.fragment_add_business_information) {
    /**
     * Set in onViewCreated. Every listener and observer below reads it, so none may run before the
     * view exists.
     */
    private lateinit var binding: ListingDetailBinding

    /**
     * Navigation arguments. Its salon has id 0 for a new listing. The fragment writes id, status
     * and business into this salon object in place, and navigateAfterSubmit passes it on.
     */
    private val salonListViewModel: BusinessAddInfoFragmentArgs by navArgs()

    /**
     * Lazy, so findNavController on binding.root runs only at first use, after binding has been
     * set.
     */
    private val navController: NavController by lazy {
        createNavController()
    }
    /**
     * Activity-scoped, so salonDetailInput and the LiveData observed here outlive this view.
     * resetState is called on every view creation so a fresh form starts from the view model's
     * reset state.
     */
    private val businessViewModel: CreateBusinessListingViewModel by activityViewModels()
    /**
     * Shares the current location with other screens. This fragment both writes it and reads it
     * once for the "current location" suggestion.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Built from binding.rootLayout in initViews. It stays hidden until the toolbar close button
     * expands it.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Folder returned by processSelectedImage after a camera capture. The upload reads
     * profileImage.jpg inside it.
     */
    private var imagePath: String? = null
    /**
     * File path resolved from the gallery result. When it is null or empty, the upload is skipped
     * and a toast is shown.
     */
    private var galleryImagePath: String? = null
    private lateinit var photoPickerUtils: ImagePickerHelper

    /**
     * Created in initViews. It supplies the suggestions, their place ids, the fetch request, the
     * places client and the conversion of a fetched place into address parts.
     */
    private var addressAdapter: PlaceArrayAdapter? = null
    /**
     * Text of the last chosen suggestion or filled address. The dropdown's dismiss listener writes
     * it back into the field and geocodes it.
     */
    private var selectedAddressText: SpannableString? = null

    private var cameraImageDir: String? = null
    /**
     * Chooses which photo field a finished upload fills. It is set by the two photo buttons before
     * the picker opens and read only when the upload succeeds.
     */
    private var isBusinessPhoto = true
    private lateinit var locationHelper: LocationHelper
    /**
     * Last location fix with neither coordinate 0.0. It is null after onLocationUnavailable.
     * Suggestion 0 reverse-geocodes it when present.
     */
    private var currentLatLng: LatLng? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the shared bottom menu while this screen is shown. postValue hands the change to
        // the main thread instead of setting it synchronously.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, including a return from the camera, gallery or a pushed
        // screen.
        ScreenNameTracker(requireContext()).trackScreen(BusinessAddInfoFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListingDetailBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        // Clears view model state before the binding gets the view model, so the layout binds to
        // the reset state.
        businessViewModel.resetState()
        // Initialized before initViews builds the PlaceArrayAdapter, whose placesClient
        // fetchPlaceDetails uses.
        Places.initialize(requireContext(), CommonUtils.getGPKey())
        binding.setViewModel(businessViewModel)


        // Wires every listener and observer before any load starts, so their results are not
        // missed.
        initViews()

        // Id 0 means a new listing. Nothing is loaded, so observeBusinessDetail never runs and the
        // inputs keep their layout defaults.
        if (salonListViewModel.salon.id == 0) {
            binding.includedRules.titleView.text = getString(R.string.cancel)
        } else {
            binding.includedRules.titleView.text = getString(R.string.info)
            // Starts loading the saved salon. The observer below then reacts to each status of
            // that load.
            businessViewModel.loadSalon(salonListViewModel.salon.id)

            // Observe the status changes in the ViewModel
            businessViewModel.getSalonDetail()
                .observe(
                    viewLifecycleOwner
                ) { resource: Resource<SalonDetail> -> observeBusinessDetail(resource) }
        }
    }

    /**
     * Sets up the views in order. Labels come first, then the sheet and photo buttons, the picker,
     * address autocomplete, operating times, salon types, the save button with its three result
     * observers, and last the business row, whose list is loaded only after its observer is
     * registered.
     */
    private fun initViews() {
        binding.includedRules.backButton.setOnClickListener { v: View ->
            this.onBackClick(
                v
            )
        }

        setLabels()

        // The sheet starts hidden. The toolbar button expands it, and coverImage and mapButton hide it.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.rootLayout)
        // Hidden at start. Only the toolbar close button expands it, and coverImage and mapButton
        // hide it again.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.coverImage.setOnClickListener { v: View -> collapseBottomSheet(v) }
        // statusLabel swaps amenitiesLayout for footerLayout. mapButton reverses that swap and
        // also hides the sheet.
        binding.statusLabel.setOnClickListener { v: View -> showDeleteOption(v) }
        binding.mapButton.setOnClickListener { v: View -> hideDeleteOption(v) }
        // shareButton picks the business photo and cancelButton the license photo. menuButton and
        // backButton clear the same two photos.
        binding.shareButton.setOnClickListener { v: View -> onBusinessPhotoClick(v) }
        binding.cancelButton.setOnClickListener { v: View -> onLicensePhotoClick(v) }
        binding.menuButton.setOnClickListener { v: View -> onBusinessPhotoDeleteClick(v) }
        binding.backButton.setOnClickListener { v: View -> onLicensePhotoDeleteClick(v) }
        // Connects the picker helper to this fragment's launchers and permission requests. The
        // helper chooses which of these callbacks to call.
        photoPickerUtils = ImagePickerHelper(requireActivity(), object : ImagePickerHelper.PickerListener{
            override fun startImageCapture(intent: Intent) {
                // cameraLauncher is a property set during construction, so it is registered before
                // the fragment starts, as registerForActivityResult requires.
                cameraLauncher.launch(intent)
            }

            override fun startVideoCapture(intent: Intent) {}

            override fun openImageGallery() {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                // The gallery pick goes through a chooser. Its result is handled by
                // galleryLauncher.
                galleryLauncher.launch(Intent.createChooser(intent, "Select File"))
            }

            override fun openVideoGallery() {}

            override fun requestCameraPermission() {
                // Qualified with the fragment label so the call reaches the fragment's method. An
                // unqualified call would resolve to this same override and recurse.
                this@BusinessAddInfoFragment.requestCameraPermission()
            }

            override fun requestStoragePermission() {
                this@BusinessAddInfoFragment.requestStoragePermission()
            }

            // Nothing to undo on cancel, so it is empty.
            override fun cancel() {
            }
        })

        // Set up the address autocomplete dropdown
        binding.categoryInput.threshold = 1
        // Small gap between the field and its dropdown. The drawable set next styles the
        // dropdown's background.
        binding.categoryInput.dropDownVerticalOffset = 2
        binding.categoryInput.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.dropdown_background
            )
        )
        // Configure the adapter for address selection
        addressAdapter = PlaceArrayAdapter(
            requireContext(),
            R.layout.view_today_booking_list,
            TypeFilter.ADDRESS,
            true
        )
        // The adapter fills the dropdown and is queried again by position when an item is clicked.
        binding.categoryInput.setAdapter(addressAdapter)

        // Position 0 is not a place. With a known fix, the address is reverse-geocoded and filled
        // at once. Without one, location updates restart and a one-shot observer on the shared
        // location writes only the field's text.
        binding.categoryInput.setOnItemClickListener { p: AdapterView<*>?, v: View?, item: Int, l: Long ->
            if (item == 0) {
                // The first item stands for the current location
                if (currentLatLng != null) {
                    // fillAddress does nothing when geocoding returns null, so the field keeps
                    // what the user typed.
                    fillAddress(
                        CommonUtils.getAddressObjFromLatLng(
                            requireContext(),
                            currentLatLng!!
                        )
                    )
                } else {
                    // Get current location
                    startLocationUpdates()

                    // LiveData sends its current value as soon as the observer is active, so an
                    // already-set shared location fills the field at once.
                    homeViewModel.location.observe(
                        viewLifecycleOwner
                    ) { value: LatLng ->
                        currentLatLng = value
                        // The second argument false sets the text without filtering, so the
                        // dropdown does not reopen over the result.
                        binding.categoryInput.setText(
                            CommonUtils.getFullAddressFromLatLng(
                                requireContext(),
                                value
                            ), false
                        )
                        // Removes every observer this view lifecycle has on location, so the text
                        // is written only once.
                        homeViewModel.location.removeObservers(viewLifecycleOwner)
                    }
                }
            } else {
                // Kept so the dismiss listener can restore the chosen text after the dropdown
                // closes.
                selectedAddressText = addressAdapter?.getItem(item)
                // Address parts arrive asynchronously from the places client. See
                // fetchPlaceDetails.
                fetchPlaceDetails(addressAdapter?.getPlaceId(item))
            }
        }
        // Starts a fix early, so currentLatLng may already be set when the user picks suggestion
        // 0.
        startLocationUpdates()


        // Runs each time the dropdown closes. The also block copies the selected text into
        // finalString during the emptiness test, so the write-back uses that same string.
        binding.categoryInput.setOnDismissListener {
            var finalString = ""
            // A non-empty field with a kept selection is replaced by the selection. A non-empty
            // field without one is left alone.
            if (TextFieldUtils.text(binding.categoryInput).isNotEmpty()) {
                if (!TextUtils.isEmpty(
                        selectedAddressText?.toString()?.also { finalString = it })
                ) {
                    binding.categoryInput.setText(finalString, false)
                    // Geocodes the selection's text and overwrites the address parts in
                    // salonDetailInput, then updates which inputs are editable.
                    fillAddress(
                        CommonUtils.getAddressObjFromAddress(
                            requireContext(),
                            finalString
                        )
                    )
                }
            } else {
                // An emptied field clears the selection and the five address inputs. It also
                // disables them until a new address is chosen.
                selectedAddressText = null
                binding.addressInput.setText("")
                binding.titleInput.setText("")
                binding.phoneInput.setText("")
                binding.noteInput.setText("")
                binding.emailInput.setText("")
                binding.descriptionInput.setText("")

                binding.titleInput.isEnabled = false
                binding.phoneInput.isEnabled = false
                binding.noteInput.isEnabled = false
                binding.emailInput.isEnabled = false
                binding.descriptionInput.isEnabled = false
            }
        }

        // Each emission of the mappings rebuilds the salon-type adapter. The value itself is read
        // inside buildSalonTypeList.
        businessViewModel.getSalonTypeMappings().observe(viewLifecycleOwner) {
            buildSalonTypeList()
        }

        // The salon's hours, a row a day: a row opens BusinessAddOperatingTimesDialog on a copy of its
        // day, whose result replaces that day (or, with its box checked, every day) in the salon.
        val salonTimings = businessViewModel.salonDetailInput.salonTimings
        // The row's index is read when it is clicked, through bindingAdapterPosition. The dialog
        // gets a copy, so its edits reach the list only through the result below.
        AdapterBinder(salonTimings, BR.item).register(OperationalTiming::class.java,
            BindingItemBuilder<OperationalTiming, OperationalTimingBaseBinding>(R.layout.item_add_business_operating_times, null)
                .setOnClick { navController.navigate(R.id.businessAddOperatingTimesDialog,
                    bundleOf("selectedSalonTiming" to salonTimings[it.bindingAdapterPosition].copy())) })
            .attachTo(binding.root.findViewById(R.id.operatingTimesList))
        // Example: a result for Monday with allDays false replaces only the Monday row. With
        // allDays true every row is replaced. Each new entry keeps the old row's id and dayName,
        // so only the hours are taken from the result.
        setFragmentResultListener<Pair<OperationalTiming, Boolean>>("selectedSalonTiming") { (timing, allDays) ->
            salonTimings.indices.filter { allDays || salonTimings[it].dayName == timing.dayName }
                .forEach { salonTimings[it] = timing.copy(id = salonTimings[it].id, dayName = salonTimings[it].dayName) }
        }

        // Added on each view creation. photoList holds the salon-type checkboxes built in
        // buildSalonTypeList.
        binding.photoList.addItemDecoration(SpacingItemDecoration(requireContext()))
        // Setup onClick listeners and observers

        binding.bookButton.setOnClickListener {
            // Determine the status based on buttonText
            when (businessViewModel.salonDetailInput.buttonText) {
                "Save" -> {
                    // "Save" stores a draft. Any other button text submits. navigateAfterSubmit
                    // later compares this string with "Submitted", so the two status values must
                    // stay in step.
                    salonListViewModel.salon.status = "Incomplete"
                    businessViewModel.salonDetailInput.status = SalonStatus.INCOMPLETE.value.toString()
                }

                else -> {
                    salonListViewModel.salon.status = "Submitted"
                    businessViewModel.salonDetailInput.status = SalonStatus.SUBMITTED.value.toString()

                }
            }

            // Add or update salon details based on ID
            if (salonListViewModel.salon.id == 0) {
                // A new listing is added. Its result arrives through onSalonSaved.
                businessViewModel.addSalonDetails(businessViewModel.salonDetailInput)
            } else {
                // An existing listing is updated. Its result arrives through the salonUpdate
                // observer.
                businessViewModel.updateSalonDetails(businessViewModel.salonDetailInput)
            }
        }


        // Handles the add result. On success it records the new id in both the nav-arg salon and
        // the input. If salon types are checked, it sends them as one bulk mapping and leaves
        // navigation to that mapping's observer.
        val onSalonSaved = Observer<Resource<SalonDetail>> { resource ->
            when (resource.status) {
                SUCCESS -> {
                    // A missing id becomes 0 through orZero.
                    salonListViewModel.salon.id = (resource.data as SalonDetail?)?.id.orZero()
                    businessViewModel.salonDetailInput.salonId =
                        (resource.data as SalonDetail?)?.id.orZero()

                    // Step 1: Remove duplicate salon types
                    val earlySalonTypes =
                        businessViewModel.salonDetailInput.salonTypes.toSet()

                    // Step 2: Work on an independent list copy
                    val salonTypes = earlySalonTypes.toList()
                    // With no types checked there is no mapping request to wait for, so navigation
                    // happens now.
                    if (salonTypes.isNotEmpty()) {
                        // toSet and toList copy only the collection. Each element stays the same
                        // object held in salonDetailInput.salonTypes, so those entries get the
                        // salon id too.
                        salonTypes.forEach { type ->
                            type.salon = (resource.data as SalonDetail?)?.id.orZero()
                        }
                        // Built with the id stored just above, which is the same value as each
                        // type's salon field.
                        val salontypesmappings =
                            SalonTypeMappingBulk(
                                salonListViewModel.salon.id,
                                salonTypes
                            )
                        // Its progress and outcome come through getSalonTypeMappingBulkState. That
                        // observer dismisses the progress dialog shown here on LOADING.
                        businessViewModel.addSalonTypeMappingsBulk(
                            salontypesmappings
                        )
                    } else {
                        navigateAfterSubmit()
                    }
                }

                // Dismisses the progress dialog and shows the server message. The form stays as it
                // was, so the user can save again.
                ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                // Shows one progress dialog while the salon is being added or updated.
                LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this, getString(R.string.loading)
                    )
                }

                // No request running: make sure no progress dialog is left showing.
                NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
            }
        }
        // Bound to the view lifecycle, so the observer is removed with the view.
        businessViewModel.getReturnSalonDetail().observe(viewLifecycleOwner, onSalonSaved)

        // Final step of a save that sent salon types. Navigation happens only on success.
        businessViewModel.getSalonTypeMappingBulkState().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    // Clears the mappings in the view model after they are stored.
                    businessViewModel.clearSalonTypeMappings()

                    businessViewModel.salonDetailInput
                        .status = SalonStatus.SUBMITTED.value.toString()
                    // The direction depends on the nav-arg salon's status, not on the status just
                    // set on the input, so a "Save" draft still goes to the draft screen.
                    navigateAfterSubmit()
                }

                ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                // Nothing to show: the progress dialog opened for the salon save is still up.
                LOADING -> {}
                NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
            }
        }

        // Handles the update result. It works like onSalonSaved, and also records the business id
        // from the returned user_detail.
        businessViewModel.salonUpdate.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    // Both ids become 0 through orZero when the returned detail or its fields are
                    // null.
                    salonListViewModel.salon.id = (resource.data as SalonDetail?)?.id.orZero()
                    salonListViewModel.salon.business =
                        (resource.data as SalonDetail?)?.user_detail?.business.orZero()
                    businessViewModel.salonDetailInput.salonId =
                        (resource.data as SalonDetail?)?.id.orZero()

                    // Step 1: Remove duplicate salon types
                    val earlySalonTypes =
                        businessViewModel.salonDetailInput.salonTypes.toSet()

                    // Step 2: Work on an independent list copy
                    val salonTypes = earlySalonTypes.toList()
                    if (salonTypes.isNotEmpty()) {
                        salonTypes.forEach { type ->
                            type.salon = (resource.data as SalonDetail?)?.id.orZero()
                        }
                        val salontypesmappings =
                            SalonTypeMappingBulk(
                                salonListViewModel.salon.id,
                                salonTypes
                            )
                        businessViewModel.addSalonTypeMappingsBulk(
                            salontypesmappings
                        )
                    } else {
                        navigateAfterSubmit()
                    }
                }

                ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }

                LOADING -> {
                    Utils.showFragmentProgressDialog(
                        this, getString(R.string.loading)
                    )
                }

                NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
            }
        }

        // The toolbar close button is made visible here and expands the bottom sheet.
        binding.includedRules.closeButton.visibility = View.VISIBLE
        binding.includedRules.closeButton.setOnClickListener { v: View ->
            expandBottomSheet(
                v
            )
        }
        // First pass using the input's current verified flag. observeBusinessDetail applies the
        // same rule again once a saved salon has loaded.
        if (!businessViewModel.salonDetailInput.isVerified) {
            binding.dividerView.visibility = View.VISIBLE
            binding.bookButton.visibility = View.VISIBLE
        } else {
            binding.dividerView.visibility = View.GONE
            binding.bookButton.visibility = View.GONE
        }

        // Only SUCCESS with data changes the view. Every other status leaves the business row as
        // it is.
        businessViewModel.businessDetailList_.observe(
            viewLifecycleOwner
        ) { resource: Resource<List<BusinessDetail>> ->
            when (resource.status) {
                SUCCESS -> if (resource.data != null) {
                    Log.e("BizAddInfo", "Into Success")
                    val businessDetailList =
                        (resource.data as List<BusinessDetail>).toMutableList()
                    binding.galleryLayout.visibility = View.VISIBLE
                    // An empty list shows only the add button. The gallery layout is still made
                    // visible above.
                    if (!businessDetailList.isNullOrEmpty()) {
                        // Show the existing business name instead of the add button
                        binding.callButton.visibility = View.GONE
                        // Only the first business is shown, and only it is opened on click.
                        binding.ownerLabel.text = businessDetailList[0].name
                        binding.ownerLabel.visibility = View.VISIBLE
                        binding.ownerLabel.setOnClickListener { v: View ->
                            onBusinessClick(
                                businessDetailList, v
                            )
                        }
                    } else {
                        // No business yet: show the add button
                        binding.callButton.visibility = View.VISIBLE
                    }
                }

                ERROR -> {}
                LOADING -> {}
                NONE -> {}
            }
        }
        // Called after its observer is registered, so no result is missed.
        businessViewModel.loadBusinessList()
        binding.callButton.setOnClickListener { v: View ->
            onAddBusinessClick(
                v
            )
        }
    }

    /**
     * Hides the sheet, despite the method's name.
     */
    private fun collapseBottomSheet(v: View) {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows footerLayout in place of amenitiesLayout. The bottom sheet's state is left unchanged.
     */
    private fun showDeleteOption(v: View) {
        binding.footerLayout.visibility = View.VISIBLE
        binding.amenitiesLayout.visibility = View.GONE
    }

    /**
     * Hides the sheet and restores amenitiesLayout in place of footerLayout.
     */
    private fun hideDeleteOption(v: View) {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.footerLayout.visibility = View.GONE
        binding.amenitiesLayout.visibility = View.VISIBLE
    }

    /**
     * The flag is set before the picker opens because the upload callback reads it later.
     */
    private fun onBusinessPhotoClick(v: View) {
        isBusinessPhoto = true
        photoPickerUtils.showMediaSourceDialog(false)
    }

    /**
     * The same picker flow as the business photo, but the upload fills the license photo path.
     */
    private fun onLicensePhotoClick(v: View) {
        isBusinessPhoto = false
        photoPickerUtils.showMediaSourceDialog(false)
    }



    /**
     * Clears both the URL and the storage path, so neither an old link nor a new upload survives.
     */
    private fun onBusinessPhotoDeleteClick(v: View) {
        businessViewModel.salonDetailInput.businessPhotoUrl = null
        businessViewModel.salonDetailInput.businessPhotoPath = null
    }

    /**
     * Clears both license fields, the same way the business photo delete does.
     */
    private fun onLicensePhotoDeleteClick(v: View) {
        businessViewModel.salonDetailInput.businessLicensePhotoUrl = null
        businessViewModel.salonDetailInput.businessLicensePhotoPath = null
    }


    /**
     * Each call creates a new adapter bound to the salon-type LiveData for the view's lifecycle
     * and attaches it to photoList. Every row is bound through bindSalonTypeItem.
     */
    private fun buildSalonTypeList() {
        // 23 is the data binding variable id of the list item
        AdapterBinder(businessViewModel.getSalonTypeMappings(), viewLifecycleOwner, BR.item)
            .register(SalontypesmappingSet::class.java, BindingItemBuilder<SalontypesmappingSet, ItemSalonTypeBinding>(R.layout.item_salon_type, null)
                .setOnBind { bindSalonTypeItem(it) })
            .attachTo(binding.photoList)
    }

    /**
     * Binds one checkbox. Its checked state comes from salonDetailInput.salonTypes, and it is
     * locked when the salon is verified.
     */
    private fun bindSalonTypeItem(it: ItemHolder<ItemSalonTypeBinding>) {
        val item = it.binding.salonTypesMapping
        // Only tested for null. A row whose mapping has a null id ignores clicks.
        val position = item?.id
        val serviceItemBinding = it.binding.checkBox
        // Verified salons are read-only, so their types cannot be changed.
        serviceItemBinding.isEnabled = !businessViewModel.salonDetailInput.isVerified

        if (businessViewModel.salonDetailInput.isVerified)
            // One tint for a verified, locked checkbox and another for an editable one.
            serviceItemBinding.buttonDrawable?.setTint(Color.parseColor("#B3B3B3"))
        else
            serviceItemBinding.buttonDrawable?.setTint(Color.parseColor("#7042CC"))


        // A recycled row's old listener is cleared and isChecked set before this bind's listener is
        // attached, so restoring the state does not add the item a second time.
        serviceItemBinding.setOnCheckedChangeListener(null)
        // contains compares by equality, so an equal mapping object also counts as checked.
        serviceItemBinding.isChecked = businessViewModel.salonDetailInput.salonTypes.contains(it.binding.salonTypesMapping)
        // The selection lives in salonDetailInput.salonTypes, not in the row. The listener reads
        // it.binding.salonTypesMapping when it fires. An item whose id is null is never added or removed.
        serviceItemBinding.setOnCheckedChangeListener { _, isChecked ->
            if (position != null) {
                // The same list instance salonDetailInput holds, changed in place. The save
                // observers remove duplicates with toSet before sending.
                val salonTypes = businessViewModel.salonDetailInput.salonTypes

                val salonTypesMapping = it.binding.salonTypesMapping

                if (isChecked) {
                    // Runs only on user clicks, because the listener is attached after isChecked
                    // was restored.
                    salonTypes.add(salonTypesMapping)
                } else {
                    salonTypes.remove(salonTypesMapping)
                }
            }
        }
        // Set again after the listener is attached. The posted copy below applies the same rule
        // once more after this bind returns.
        serviceItemBinding.isEnabled = !businessViewModel.salonDetailInput.isVerified
        // Ensure salon types are enabled/disabled according to verification status
        serviceItemBinding.post {
            it.binding.checkBox.isEnabled = !businessViewModel.salonDetailInput.isVerified
        }
    }


    /**
     * The only way to open the sheet, through the toolbar close button.
     */
    private fun expandBottomSheet(v: View) {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A first business with a null id does nothing on click.
     */
    private fun onBusinessClick(businessDetailList: List<BusinessDetail>, v: View) {
        if (businessDetailList[0].id != null) {
            val bundle = Bundle()
            bundle.putInt("businessId", businessDetailList[0].id!!)
            navController.navigateSafely(R.id.check_business, bundle)
        }

    }

    /**
     * Business id 0 opens the form for a new business.
     */
    private fun onAddBusinessClick(v: View) {
        // Navigate to the business form
        val bundle = Bundle()
        bundle.putInt("businessId", 0)

        navController.navigate(R.id.add_business, bundle)
    }

    /**
     * Goes through the activity's back handling. Nothing here saves the form.
     */
    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    /**
     * Finds the controller from the bound root view, so it needs binding to be set.
     */
    private fun createNavController(): NavController {
        return binding.root.findNavController()
    }

    /**
     * Example: a salon saved with the "Save" button has status "Incomplete", so actionDraft
     * receives only its id. A submitted salon's whole nav-arg object goes to actionSubmitted.
     */
    private fun navigateAfterSubmit() {
        val direction = if (salonListViewModel.salon.status.equals("Submitted")) {
            BusinessAddInfoDirections.actionSubmitted(
                salonListViewModel.salon
            )
        } else {
            BusinessAddInfoDirections.actionDraft(
                salonListViewModel.salon.id
            )
        }
        navController.navigateDirectionSafely(direction)
    }



    /**
     * Reacts to the load of a saved salon. On success it reads isVerified from salonDetailInput,
     * not from the resource, so the loaded data must already be in the input.
     */
    private fun observeBusinessDetail(resource: Resource<SalonDetail>) {
        when (resource.status) {
            SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                // true for an unverified salon. Every input and both photo pickers follow this
                // value.
                val isEnabled = !businessViewModel.salonDetailInput.isVerified

                // Enable/disable input fields based on verification status
                binding.areaInput.isEnabled = isEnabled
                binding.categoryInput.isEnabled = isEnabled
                binding.addressInput.isEnabled = isEnabled
                binding.titleInput.isEnabled = isEnabled
                binding.emailInput.isEnabled = isEnabled
                binding.phoneInput.isEnabled = isEnabled
                binding.noteInput.isEnabled = isEnabled
                binding.descriptionInput.isEnabled = isEnabled
                binding.priceInput.isEnabled = isEnabled
                binding.nameInput.isEnabled = isEnabled
                binding.shareButton.isEnabled = isEnabled
                binding.cancelButton.isEnabled = isEnabled

                // Handle other views based on verification status
                if (isEnabled) {
                    binding.dividerView.visibility = View.VISIBLE
                    binding.bookButton.visibility = View.VISIBLE
                    binding.contactCard.visibility = View.GONE
                } else {
                    binding.dividerView.visibility = View.GONE
                    binding.bookButton.visibility = View.GONE
                    binding.contactCard.visibility = View.VISIBLE
                }

                if (businessViewModel.salonDetailInput.isVerified) {
                    binding.backButton.visibility = View.GONE
                    binding.menuButton.visibility = View.GONE
                    // A verified salon's title names its business. An unverified one shows the
                    // plain info title.
                    binding.includedRules.titleView.text = "Info For ${businessViewModel.salonDetailInput.businessName}"
                } else {
                    binding.backButton.visibility = View.VISIBLE
                    binding.menuButton.visibility = View.VISIBLE
                    binding.includedRules.titleView.text = getString(R.string.info)
                }
            }

            ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }

            LOADING -> {
                Utils.showFragmentProgressDialog(this, getString(R.string.loading))
            }

            NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }


    /**
     * Labels hold HTML and are set through setLabelText. An exception stops at the failing label,
     * so the labels after it keep their layout text.
     */
    private fun setLabels() {
        try {
            setLabelText(binding.timeLabel, getString(R.string.operational_hours_label))
            setLabelText(binding.phoneLabel, getString(R.string.phone_label))
            setLabelText(binding.priceLabel, getString(R.string.price_label))
            setLabelText(binding.sizeLabel, getString(R.string.size_label))
            setLabelText(binding.titleLabel, getString(R.string.title_label))
            setLabelText(binding.areaLabel, getString(R.string.area_label))
            setLabelText(binding.descriptionLabel, getString(R.string.description_label))
            setLabelText(binding.typeLabel, getString(R.string.type_label))
            setLabelText(binding.addressLabel, getString(R.string.address_label))

            setLabelText(binding.locationLabel, getString(R.string.location_label))
            setLabelText(binding.nameLabel, getString(R.string.name_label))
            setLabelText(binding.noteLabel, getString(R.string.notes_label))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun fillAddress(address: Address?) {
        address?.also {
            var fullAddress = ""
            for (i in 0..it.maxAddressLineIndex) {
                fullAddress += it.getAddressLine(i)
            }
            binding.categoryInput.setText(fullAddress, false)
            selectedAddressText = SpannableString(fullAddress)
            // Maps the admin area through the state map. With no entry, the raw admin area is
            // stored.
            val stateName = CommonUtils.getStateMap()[it.adminArea] as String?
            businessViewModel.salonDetailInput.state =
                if (TextUtils.isEmpty(stateName))
                    it.adminArea
                else
                    stateName
            // Example: featureName "12" and thoroughfare "Oak Road" give "12 Oak Road". Without a
            // featureName the result is "Oak Road", and with no thoroughfare it is "".
            businessViewModel.salonDetailInput.street =
                if (!TextUtils.isEmpty(it.featureName) && !TextUtils.isEmpty(it.thoroughfare))
                    it.featureName + " " + it.thoroughfare
                else
                    it.thoroughfare ?: ""
            businessViewModel.salonDetailInput.city = it.locality
            businessViewModel.salonDetailInput.country = it.countryCode
            businessViewModel.salonDetailInput.zip = it.postalCode
            businessViewModel.salonDetailInput.location = fullAddress
            businessViewModel.salonDetailInput.latitude = it.latitude
            businessViewModel.salonDetailInput.longitude = it.longitude
            // Locks the inputs whose parts the address has just filled.
            updateFieldStates()
        }
    }

    /**
     * The result arrives in cameraPermissionLauncher, declared below.
     */
    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    // Register camera permission launcher
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissions.onEach {
            // Runs once per entry in the result. Only the camera is requested, so there is one
            // entry.
            if (it.value) {
                photoPickerUtils.dispatchImageCapture()
            } else {
                Toast.makeText(requireContext(), "Please grant camera permission. Camera permission needed for capturing photo.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Android 13 (API 33, TIRAMISU) and later use READ_MEDIA_IMAGES. Older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    // Register storage permission launcher
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissions.onEach {
            if (it.value) {
                // Reopens the picker the user chose before the permission prompt.
                photoPickerUtils.launchLastPicker()
            } else {
                Toast.makeText(requireContext(), "Please grant storage permission. Storage permission needed for accessing photo.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Skips a null view or empty text. The text is parsed as HTML in legacy mode, so markup in the
     * string resources is rendered.
     */
    private fun setLabelText(tvOperationalHoursLabel: MaterialTextView?, data: String) {
        if (tvOperationalHoursLabel != null && !TextUtils.isEmpty(data)) {
            tvOperationalHoursLabel.text = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Each input is editable only while its part of the address is empty: street for titleInput,
     * city for phoneInput, stateShortName for noteInput, countryShortName for emailInput and zip
     * for descriptionInput. Example: a place with no zip leaves only descriptionInput editable.
     */
    private fun updateFieldStates() {
        binding.titleInput.isEnabled = TextUtils.isEmpty(businessViewModel.salonDetailInput.street)
        binding.phoneInput.isEnabled = TextUtils.isEmpty(businessViewModel.salonDetailInput.city)
        binding.noteInput.isEnabled = TextUtils.isEmpty(businessViewModel.salonDetailInput.stateShortName)
        binding.emailInput.isEnabled = TextUtils.isEmpty(businessViewModel.salonDetailInput.countryShortName)
        binding.descriptionInput.isEnabled = TextUtils.isEmpty(businessViewModel.salonDetailInput.zip)
    }

    /**
     * Each call creates a new helper and replaces the field. The previous helper is no longer
     * referenced here.
     */
    private fun startLocationUpdates() {
        locationHelper =
            LocationHelper(requireActivity(), object : LocationHelper.LocationListener {
                override fun onLocationChanged(location: Location?) {
                    // Ignore missing locations and coordinates of zero
                    if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                        currentLatLng = LatLng(location.latitude, location.longitude)

                        // Only update the shared location while the fragment is still attached
                        if (isAdded && activity != null) {
                            // The shared location is set only when its stored latitude or
                            // longitude is 0.0. With no stored value both comparisons are false,
                            // so nothing is set.
                            if (homeViewModel.location.value?.latitude == 0.0 || homeViewModel.location.value?.longitude == 0.0)
                                homeViewModel.setLocation(currentLatLng!!)
                            CommonUtils.setCurrentLocation(location)
                        }
                    }
                }

                override fun onLocationUnavailable() {
                    // Makes the next pick of suggestion 0 wait for the shared location again.
                    currentLatLng = null
                }
            })
        // The helper itself decides whether to ask for permission before reporting locations.
        locationHelper.requestPermissionsIfNeeded()
    }

    // Handles the result of the camera capture
    var cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the image captured from the camera
            cameraImageDir = photoPickerUtils.getImagePath()
            // The folder is recorded first, then processed. The upload below reads the fixed name
            // profileImage.jpg inside the returned folder.
            imagePath = photoPickerUtils.processSelectedImage(requireActivity(), cameraImageDir)

            // Logged at error level on every capture, with the resolved folder.
            Log.e("CameraImagePath", "Image path: $imagePath/")

            // Set a unique name for the uploaded image
            val exampleKey =
                "raldeto_" + java.util.UUID.randomUUID().toString() + ".jpg"

            // Upload the captured image
            uploadImage(File("${imagePath}/profileImage.jpg"), exampleKey)

        }
    }

    /**
     * Handles the gallery pick. The whole result intent is given to resolveFilePath.
     */
    var galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri = result.data
            // Stored in the field so the non-null assertion below runs only after the empty check.
            galleryImagePath = photoPickerUtils.resolveFilePath(selectedImageUri)
            // A path that cannot be resolved shows a photo error instead of uploading.
            if (!galleryImagePath.isNullOrEmpty()) {

                // A random UUID key means repeated uploads never overwrite one another. Gallery
                // keys have no prefix, while camera keys start with "raldeto_".
                val exampleKey = UUID.randomUUID().toString() + ".jpg"

                // Uploads the file in place, as it is, under the new random key.
                val imageFile = File(galleryImagePath!!)
                uploadImage(imageFile, exampleKey)
            } else {
                Toast.makeText(requireContext(), getString(R.string.tryPhotoError), Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Uploads one file under its key with PUBLIC access as JPEG. On success the key, prefixed with
     * public/, goes into the photo field that isBusinessPhoto chooses when the callback runs.
     * Failure only shows a toast.
     */
    private fun uploadImage(imageToUpload: File, exampleKey: String) {
        Utils.showFragmentProgressDialog(
            this, getString(R.string.uploadingProgress)
        )

        // The public access level and the JPEG content type apply to both camera and gallery
        // uploads.
        val options = StorageUploadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .contentType("image/jpeg")
            .build()

        // The progress dialog shown above is dismissed in both callbacks.
        Amplify.Storage.uploadFile(
            exampleKey,
            imageToUpload,
            options,
            {
                Utils.dismissFragmentDialog(this)
                // Reads the flag at completion, so a photo button pressed during the upload
                // changes which field is filled.
                if (isBusinessPhoto) {
                    businessViewModel.salonDetailInput.businessPhotoPath = "public/$exampleKey"
                } else {
                    businessViewModel.salonDetailInput.businessLicensePhotoPath = "public/$exampleKey"
                }
            },
            {
                // On failure neither photo field changes.
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, getString(R.string.tryPhotoError))
            }
        )
    }


    /**
     * Fetches the chosen place, then copies every address part, including suite and the short
     * state and country names, into salonDetailInput. After that the inputs are locked and the
     * dropdown closed.
     */
    private fun fetchPlaceDetails(placeId: String?) {

        // Show dialog
        Utils.showFragmentProgressDialog(
            this, getString(R.string.loading)
        )

        val placeRequest = addressAdapter?.buildFetchPlaceRequest(placeId)

        response@run {
            addressAdapter?.placesClient?.fetchPlace(placeRequest!!)?.addOnSuccessListener { placeResponse ->
                Utils.dismissFragmentDialog(this)

                // The adapter converts the place into address parts. Each part that is null is
                // stored as null.
                val address = addressAdapter?.toAddress(placeResponse)
                businessViewModel.salonDetailInput.city = address?.city
                businessViewModel.salonDetailInput.state = address?.state
                businessViewModel.salonDetailInput.country = address?.country
                businessViewModel.salonDetailInput.zip = address?.zip
                businessViewModel.salonDetailInput.street = address?.street
                businessViewModel.salonDetailInput.stateShortName = address?.stateShortName
                businessViewModel.salonDetailInput.countryShortName = address?.countryShortName
                businessViewModel.salonDetailInput.location = address?.fullAddress
                businessViewModel.salonDetailInput.suite = address?.suite
                businessViewModel.salonDetailInput.latitude = address?.latitude
                businessViewModel.salonDetailInput.longitude = address?.longitude

                // Uses the short names set just above, which fillAddress does not set.
                updateFieldStates()

                // Closing the dropdown also runs its dismiss listener.
                binding.categoryInput.dismissDropDown()
                return@addOnSuccessListener
            }?.addOnFailureListener {
                // Dismiss progress dialog on error
                Utils.dismissFragmentDialog(this)

                // A failure leaves the earlier address parts in place and only closes the
                // dropdown.
                binding.categoryInput.dismissDropDown()
            }
        }
    }
}
