/*
 * Collects the user's name, email, phone and city during onboarding and sends them to the shared
 * OnboardingSetupViewModel. The city field autocompletes through PlaceArrayAdapter. Picking a
 * suggestion fetches place details into `address` and geocodes the text into `latLng` on a
 * background thread. The view model drives the flow: `firstCount` reaching 0 triggers submission,
 * geocoding first if coordinates are missing, while `secondCount` and every text change post a
 * silent validation result to `flag`. A successful `profileInfoLiveData` result navigates through
 * the parent SetupStylistFragment.
 */
package com.raldeto.android.screens.onboarding_setup.view

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.TypeFilter
import com.heapanalytics.android.internal.HeapInternal
import com.raldeto.android.R
import com.raldeto.android.data.model.response.Address
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.SubscriptionProductDetailPref
import com.raldeto.android.data.pref.UserPref
import app.databinding.FragmentStylistAboutYouBinding
import com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUI
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.PlaceArrayAdapter
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import toast.ToastHelper as Toaster
import model.UserType as UserRole
import extensions.textValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * Must be hosted inside a SetupStylistFragment: submission and navigation cast `parentFragment` to
 * it, and any other parent throws ClassCastException.
 */
class StylistAboutYouFragment : Hilt_StylistAboutYouFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * OnboardingSetupViewModel gets this same instance, with its counts, flag and UI state.
     */
    private val viewModel by activityViewModels<OnboardingSetupViewModel>()


    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStylistAboutYouBinding
    /**
     * Text of the last suggestion the user picked; the dismiss listener writes it back into the
     * city field.
     */
    private var selectedPlace: SpannableString? = null
    /**
     * Volatile because geocodeAddress and fetchLatLngForAddress write it off the main thread while
     * submission reads it on the main thread.
     */
    @Volatile
    private var latLng: LatLng? = null
    private var placesAdapter: PlaceArrayAdapter? = null
    /**
     * Starts from profile prefs, is replaced by fetched place details, and becomes null when a
     * fetch fails; the request then sends empty strings for city, state, country and zip.
     */
    private var address: Address? = null


    /**
     * Re-validates with toasts shown, so a tap with bad input only tells the user the first
     * problem and sends nothing.
     */
    private fun submitBasicInfo() {
        if (!validateInputs(false))
            return

        val city = binding.etYourCity.text.toString().trim()
        val fullName = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        // The field holds the number without country code and "+1" is always prepended, e.g.
        // "5550100" becomes "+15550100".
        val phone = "+1" + binding.etPhone.text.toString().trim()
        val isStylistUser = (parentFragment as SetupStylistFragment).isStylistUser()

        // Coordinates go as strings, or both null when geocoding has not produced a result.
        val lat: String?
        val lng: String?
        if (latLng != null) {
            lat = latLng?.latitude.toString()
            lng = latLng?.longitude.toString()
        } else {
            lat = null
            lng = null
        }

        // The first field is the raw typed city text; the last four come from `address`, which can
        // differ from what is shown.
        val addAddressReq = AddUserBasicInfoReq(
            city,
            fullName,
            email,
            phone,
            isStylistUser,
            lat,
            lng,
            address?.city ?: "",
            address?.stateShortName ?: "",
            address?.countryShortName ?: "",
            address?.zip ?: ""
        )

        // Only the stylist and host modules get a product type; any other module sends the request
        // without one.
        when {
            SubscriptionProductDetailPref.getUserModule() == UserModule.STYLIST.value -> {
                addAddressReq.stylist_product_type = SubscriptionProductDetailPref.getProductType()
            }

            SubscriptionProductDetailPref.getUserModule() == UserModule.HOST.value -> {
                addAddressReq.host_product_type = SubscriptionProductDetailPref.getProductType()
            }
        }
        viewModel.updateUser(ProfileInfoPref.userId, addAddressReq)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStylistAboutYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the shared UI state is reset whenever this page returns: stylists
     * get "Next", other roles "Confirm".
     */
    override fun onResume() {
        super.onResume()
        val uiState = when (UserPref.selectedUserRole) {
            UserRole.STYLIST -> UpdateUI("Next", "Tell Us About Yourself!", 1)
            else -> UpdateUI("Confirm", "Tell Us About Yourself!", 1)
        }
        viewModel.updateUiState.postValue(uiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAutocomplete()
    }

    private fun setupAutocomplete() {
        // A threshold of 1 shows suggestions after the first typed character.
        binding.etYourCity.threshold = 1
        binding.etYourCity.dropDownVerticalOffset = 2
        placesAdapter = PlaceArrayAdapter(requireActivity(), R.layout.list_item_place_auto_complete_v2, TypeFilter.REGIONS,false)
        // Setting autocomplete adapter
        binding.etYourCity.setAdapter(placesAdapter)
        // A pick starts two independent lookups at once: place details fill `address` and
        // geocoding of the displayed text fills `latLng`.
        binding.etYourCity.setOnItemClickListener { parent, view, position, id ->
            HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view)

            selectedPlace = placesAdapter?.getItem(position)
            fetchPlaceDetails(placesAdapter?.getPlaceId(position))
            geocodeAddress(selectedPlace.toString())
            CommonUtils.hideKeyboard(requireActivity())

        }

        // When the suggestion list closes with text present, the field reverts to the last picked
        // suggestion, or is emptied if none was picked. Typing "Aus" and dismissing without a pick
        // therefore restores the previous choice; the empty-string geocode in that case changes
        // nothing.
        binding.etYourCity.setOnDismissListener {
            if (binding.etYourCity.textValue().isNotEmpty()) {
                // Passing false as the filter argument sets the text without re-filtering and
                // reopening the suggestions.
                binding.etYourCity.setText(selectedPlace?.toString() ?: "", false)
                geocodeAddress(selectedPlace?.toString() ?: "")
            } else {
                selectedPlace = null
                HeapInternal.suppress_android_widget_TextView_setText(binding.etYourCity, "")
            }
        }

        // Each field gets its own watcher, so any edit to any field re-posts the validity flag.
        binding.etYourCity.addTextChangedListener(createTextWatcher())

        binding.etName.addTextChangedListener(createTextWatcher())
        binding.etEmail.addTextChangedListener(createTextWatcher())
        binding.etPhone.addTextChangedListener(createTextWatcher())

        // On `firstCount` reaching 0, submission waits for coordinates only when no geocode has
        // finished yet. If lookup setup throws, submission still happens, with null coordinates.
        viewModel.firstCount.observe(viewLifecycleOwner) {
            if (it == 0) {
                try {
                    if (latLng == null) {
                        fetchLatLngForAddress(binding.etYourCity.text.toString())
                    } else {
                        submitBasicInfo()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    submitBasicInfo()
                }
            }
        }

        // On `secondCount` reaching 0, this only reports validity through `flag` and never shows a
        // toast.
        viewModel.secondCount.observe(viewLifecycleOwner) {
            if (it == 0) {
                val isValid = validateInputs(true)
                viewModel.flag.postValue(isValid)

            }
        }
        viewModel.profileInfoLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.hideProgress(this)
                    // The modules list from prefs decides the destination: stylist setup when it
                    // contains "stylist", otherwise the next step.
                    if (ProfileInfoPref.modules.contains("stylist")) {
                        (parentFragment as SetupStylistFragment).navigateToStylistSetup()

                    } else {
                        (parentFragment as SetupStylistFragment).navigateToNext()
                    }

                }
                Status.ERROR -> {
                    Utils.hideProgress(this)
                    Utils.showError(this, resource.message)
                }
                Status.LOADING -> {
                    // The spinner is shown only while this page is attached and visible, so a
                    // LOADING state reaching a hidden page does not cover the screen.
                    if (isAdded && isVisible) {
                        Utils.showProgress(this, getString(R.string.please_wait))
                    }
                }
                else -> {

                }
            }
        }

        // Runs after the watchers are attached, so prefilled text also triggers validation; the
        // final call posts the flag once more.
        populateFromProfile()

    }

    /**
     * Shows progress until the Places request succeeds or fails; both listeners close the
     * suggestion list.
     */
    private fun fetchPlaceDetails(placeId: String?) {
        Utils.showProgress(this, getString(R.string.please_wait))

        val request = placesAdapter?.buildFetchPlaceRequest(placeId)

        placesAdapter?.placesClient?.fetchPlace(request!!)
            ?.addOnSuccessListener { response ->
                Utils.hideProgress(this)

                val fetchedAddress = placesAdapter?.toAddress(response)
                address = fetchedAddress

                // The city is shown alone only when both state and country are empty. Otherwise
                // the parts are joined, and an empty state collapses, e.g. "Austin", "", "US"
                // gives "Austin, , US", then "Austin, US".
                if (!TextUtils.isEmpty(fetchedAddress?.city)
                    && TextUtils.isEmpty(fetchedAddress?.stateShortName)
                    && TextUtils.isEmpty(fetchedAddress?.countryShortName)
                ) {
                    HeapInternal.suppress_android_widget_TextView_setText(binding.etYourCity,
                        fetchedAddress?.city ?: ""
                    )
                } else {
                    val addressString =
                        "${fetchedAddress?.city ?: ""}, ${fetchedAddress?.stateShortName ?: ""}, ${fetchedAddress?.countryShortName ?: ""}"
                    HeapInternal.suppress_android_widget_TextView_setText(binding.etYourCity,
                        addressString.replace(
                            ", , ",
                            ", "
                        )
                    )
                }
                binding.etYourCity.dismissDropDown()



            }
            ?.addOnFailureListener { exception ->
                Utils.hideProgress(this)
                // Clearing `address` makes the request send empty location parts rather than
                // details from an earlier place.
                address = null
                binding.etYourCity.dismissDropDown()

            }
    }

    /**
     * Clears `latLng` first so coordinates from an earlier pick are not submitted for a new city.
     * Each call uses a fresh single-thread executor; shutdown lets the queued lookup finish but
     * takes no new tasks. Empty text leaves `latLng` unchanged.
     */
    private fun geocodeAddress(address: String) {
        if (!TextUtils.isEmpty(address)) {
            val executorService = Executors.newSingleThreadExecutor()
            latLng = null
            // The application context is captured on the main thread so the background task never
            // calls requireContext after the fragment detaches.
            val appContext = requireContext().applicationContext
            executorService.execute {
                latLng = CommonUtils.getLatLng(appContext, address)
            }
            executorService.shutdown()

        }
    }


    /**
     * Geocodes on the IO dispatcher, then submits on the main thread whatever the outcome, so a
     * failed lookup still submits with null coordinates. The coroutine is tied to the view
     * lifecycle and is cancelled if the view is destroyed first.
     */
    private fun fetchLatLngForAddress(address: String) {
        Utils.showProgress(this, getString(R.string.please_wait))
        try {
            viewLifecycleOwner.lifecycleScope.launch { // Launch on main thread
                withContext(Dispatchers.IO) { // Look up on IO thread
                    if (!TextUtils.isEmpty(address)) {
                        latLng = null
                        latLng = CommonUtils.getLatLng(requireContext(), address)
                    }
                }
                Log.e(
                    "StylistAbout",
                    "Fetch lat-long: ${latLng?.latitude}, ${latLng?.longitude}"
                )
                submitBasicInfo()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            submitBasicInfo()
        }
    }


    /**
     * Checks name, email, email format, phone, phone format, phone length and city in that order,
     * and returns false at the first failure. With `isCheckOnly` true it shows no toast, which
     * suits the flag updates. The phone is checked without the "+1" prefix, so "55501001234" (11
     * characters) fails. The city only has to be non-empty; no picked suggestion or coordinates
     * are required.
     */
    private fun validateInputs(isCheckOnly: Boolean): Boolean {
        val fullName = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val cityName = binding.etYourCity.text.toString().trim()

        if (TextUtils.isEmpty(fullName)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Provide your legal name.")
            }
            return false
        }

        if (TextUtils.isEmpty(email)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Provide your email address.")
            }
            return false
        }

        if (!CommonUtils.isValidEmail(email)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Please provide valid email address.")
            }
            return false
        }

        if (TextUtils.isEmpty(phone)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Provide your phone number.")
            }
            return false
        } else if (!CommonUtils.isValidPhone(phone)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Please provide valid phone number.")
            }
            return false
        } else if (phone.length > 10) {
            if (!isCheckOnly) {
                Toaster.show(this, "Provide your phone number.")
            }
            return false
        }

        if (TextUtils.isEmpty(cityName)) {
            if (!isCheckOnly) {
                Toaster.show(this, "Provide your city.")
            }
            return false
        }
        return true

    }

    /**
     * Fills the fields from ProfileInfoPref. The full name is preferred; otherwise first and last
     * names are joined by a space, or whichever one exists is used alone.
     */
    private fun populateFromProfile() {

        if (!TextUtils.isEmpty(ProfileInfoPref.fullName)) {
            HeapInternal.suppress_android_widget_TextView_setText(binding.etName,
                ProfileInfoPref.fullName
            )
        } else {
            var fullName = ""

            if (!TextUtils.isEmpty(ProfileInfoPref.firstName)) {
                fullName = ProfileInfoPref.firstName
            }
            if (!TextUtils.isEmpty(ProfileInfoPref.lastName)) {
                fullName = if (!TextUtils.isEmpty(fullName)) {
                    "$fullName ${ProfileInfoPref.lastName}"
                } else {
                    ProfileInfoPref.lastName
                }
            }

            if (!TextUtils.isEmpty(fullName)) {
                HeapInternal.suppress_android_widget_TextView_setText(binding.etName,
                    fullName
                )
            }
        }

        // The communication number wins over `phone_number`. A leading "+1" is stripped, e.g.
        // "+15550100" becomes "5550100", because submission adds the prefix back.
        if (!TextUtils.isEmpty(ProfileInfoPref.communicationPhoneNumber)) {
            var phone = ProfileInfoPref.communicationPhoneNumber
            if (ProfileInfoPref.communicationPhoneNumber!!.startsWith("+1")) {
                phone = ProfileInfoPref.communicationPhoneNumber!!.replace("+1", "")
            }
            HeapInternal.suppress_android_widget_TextView_setText(binding.etPhone,
                phone
            )
        } else if (!TextUtils.isEmpty(ProfileInfoPref.phone_number)) {
            var phone = ProfileInfoPref.phone_number
            if (ProfileInfoPref.phone_number!!.startsWith("+1")) {
                phone = ProfileInfoPref.phone_number!!.replace("+1", "")
            }
            HeapInternal.suppress_android_widget_TextView_setText(binding.etPhone,
                phone
            )
        }

        if (!TextUtils.isEmpty(ProfileInfoPref.email)) {
            HeapInternal.suppress_android_widget_TextView_setText(binding.etEmail,
                ProfileInfoPref.email
            )
        }
        if (!TextUtils.isEmpty(ProfileInfoPref.location)) {
            HeapInternal.suppress_android_widget_TextView_setText(binding.etYourCity,
                ProfileInfoPref.location
            )
        }

        // Rebuilt on every view creation, replacing any place details fetched before. Stored state
        // and country fill both the full and short-name fields, so the request's short names carry
        // the stored values.
        address = Address()

        if (!TextUtils.isEmpty(ProfileInfoPref.city)) {
            address?.city = ProfileInfoPref.city
        }

        if (!TextUtils.isEmpty(ProfileInfoPref.state)) {
            address?.state = ProfileInfoPref.state
            address?.stateShortName = ProfileInfoPref.state
        }

        if (!TextUtils.isEmpty(ProfileInfoPref.country)) {
            address?.country = ProfileInfoPref.country
            address?.countryShortName = ProfileInfoPref.country
        }


        if (!TextUtils.isEmpty(ProfileInfoPref.zip)) {
            address?.zip = ProfileInfoPref.zip
        }


        // Posts validity once for the prefilled values.
        val isValid = validateInputs(true)
        viewModel.flag.postValue(isValid)

    }

    /**
     * Only afterTextChanged acts. It also fires for programmatic text changes, so prefill and
     * place-detail updates refresh the flag too.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isValid = validateInputs(true)
                viewModel.flag.postValue(isValid)
            }
        }
    }

}
