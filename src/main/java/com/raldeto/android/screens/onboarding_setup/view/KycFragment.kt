/*
 * Collects the remaining onboarding profile details: a city picked through place autocomplete and
 * geocoded to coordinates, license specialities toggled as chips for stylists, and email or phone
 * verification through Amplify Auth. On view creation it fills fields from ProfileInfoPref,
 * registers observers on the activity-scoped OnboardingSetupViewModel and then requests the server
 * profile, whose result is merged with the auth attributes before the verification labels are
 * bound. A verify tap records selectionMode, asks the server whether the value belongs to another
 * account and then either resends a code or updates the attribute, opening the verification
 * screen. The secondary button geocodes the typed location and submits a KycFieldsReq, whose
 * success opens HomeActivity. Logout runs a chain of calls: device token deletion, then user
 * deletion, then a session wipe and restart at OnboardingActivity.
 */
package com.raldeto.android.screens.onboarding_setup.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep
import com.amplifyframework.core.Amplify
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.material.chip.Chip
import com.raldeto.android.R
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.response.Address
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.PlaceArrayAdapter
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.showAuthError
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChipFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AppLoginManager
import model.UserType
import extensions.TextFieldUtils
import toast.ToastHelper
import onboarding.setup.OnboardingSetupViewModel
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Hilt injects apiService before onViewCreated runs, which setupViews relies on when it hands the
 * service to authManager.
 */
@AndroidEntryPoint
class KycFragment : Hilt_KycFragment() {

    @Inject
    lateinit var apiService: ApiServiceV3

    private lateinit var binding: ChipFormBinding
    /**
     * Text of the last autocomplete pick. The dismiss listener writes it back into the input, so
     * free text that was typed but never picked is discarded.
     */
    private var selectedCity: SpannableString? = null
    /**
     * Written by the executor thread in searchLatLng or the IO coroutine, and read by
     * submitKycFields. It is reset to null before each lookup, so null means the lookup is still
     * running or found nothing.
     */
    @Volatile
    private var latLng: LatLng? = null
    private var placesAdapter: PlaceArrayAdapter? = null
    /**
     * 0 means no verify tap yet, 1 means email and 2 means phone. It is set by the verify taps and
     * read later, when the check-user result arrives, by buildAlreadyExistsMessage,
     * submitAttributeChange and navigateToVerificationFromUpdate.
     */
    private var selectionMode = 0
    private val viewModel: OnboardingSetupViewModel by activityViewModels()
    /**
     * List supplied by the view model. Chip taps flip each item's is_active in place, and
     * submitKycFields sends the license_type of every item whose flag is 1.
     */
    private var licenseTypes: List<UserLicenseSpecialitiesSetItem>? = null
    private var authManager: AppLoginManager? = AppLoginManager()
    /**
     * City, state short name, country short name and zip for the request. It is seeded from prefs
     * in populateProfileFields, replaced by a successful place lookup, and set to null when a
     * lookup fails.
     */
    private var address: Address? = null
    /**
     * Latest server profile. loadProfileAttributes and bindProfileFields change its email and
     * phone fields in place, and submitAttributeChange compares the typed values against them.
     */
    private var profileInfo: ProfileInfoV3? = null
    /**
     * Resolved from binding.root on first use, so it must not be read before onCreateView has set
     * binding.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Recomputed in setupViews from the user's modules. It decides whether the license UI and
     * observers exist and whether submitKycFields collects licenses.
     */
    private var isStylist = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChipFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any profile result left in the activity-scoped view model, so the profile
        // observer registered in setupViews does not replay a result from an earlier screen.
        viewModel.clearProfileInfo()
        setupViews()
    }

    private fun setupViews() {
        // Must run before signOutFromAuth can call deleteDeviceToken on the same manager.
        authManager?.setApiService(apiService)
        binding.includedBinding.backButton.visibility = View.INVISIBLE
        binding.includedBinding.closeButton.visibility = View.VISIBLE
        binding.includedBinding.titleView.text = getString(R.string.label_setup_profile)
        // A threshold of 1 starts suggestions after the first typed character.
        binding.dropdownInput.threshold = 1
        binding.dropdownInput.dropDownVerticalOffset = 2

        binding.primaryButton.setOnClickListener {
            signOutFromAuth()
        }
        binding.includedBinding.closeButton.setOnClickListener { view -> showOptionsMenu(view) }

        // The check uses the string form of the STYLIST enum value.
        isStylist = ProfileInfoPref.modules
            .contains(com.raldeto.android.data.model.response.UserModule.STYLIST.toString())

        // TypeFilter.REGIONS restricts suggestions to region-type places such as cities.
        placesAdapter = PlaceArrayAdapter(
            requireActivity(),
            com.raldeto.android.R.layout.list_item_place_auto_complete_v2,
            TypeFilter.REGIONS,
            false
        )
        binding.dropdownInput.setAdapter(placesAdapter)
        // A pick starts two independent lookups at once: place details fill address and rewrite
        // the text, while searchLatLng geocodes the suggestion text into latLng.
        binding.dropdownInput.setOnItemClickListener { _, _, i, _ ->
            selectedCity = placesAdapter?.getItem(i)
            fetchPlaceDetails(placesAdapter?.getPlaceId(i))
            searchLatLng(selectedCity.toString())
            CommonUtils.hideKeyboard(requireActivity())
        }
        // If text remains when the list closes, it is replaced by the last picked suggestion and
        // geocoded again. Typing "Aus" and dismissing without a pick restores the earlier pick, or
        // leaves "" if there was none, in which case searchLatLng does nothing.
        binding.dropdownInput.setOnDismissListener {
            if (TextFieldUtils.getText(binding.dropdownInput).isNotEmpty()) {
                binding.dropdownInput.setText(selectedCity?.toString() ?: "", false)
                searchLatLng(selectedCity?.toString())
            } else {
                selectedCity = null
                binding.dropdownInput.setText("")
            }
        }

        // The license observers are registered only for stylists, so licenseTypes stays null
        // otherwise and submitKycFields skips it under the same flag.
        if (isStylist) {
            binding.labelEleven.visibility = View.VISIBLE
            binding.labelNine.visibility = View.VISIBLE
            binding.chipGroup.visibility = View.VISIBLE
            observeLicenseTypes()
            observeLicenseStatus()
        }

        // KYC submit result. Each handled result is cleared, so a replay to a new observer cannot
        // navigate or toast twice. The loading dialog is shown only while the fragment is attached
        // and visible.
        viewModel.getKycFieldsLive().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    navigateToHome()
                    viewModel.clearKycFieldsResult()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                    viewModel.clearKycFieldsResult()
                }

                Status.LOADING ->
                    if (isAdded && isVisible)
                        Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))

                else -> {

                }
            }
        }

        // Fields are pre-filled from prefs first. The server profile requested below may overwrite
        // them later in bindProfileFields.
        populateProfileFields()
        observeUserStatus()
        observeSignOutStatus()

        // Email verify or change: records mode 1 and, after local validation, asks the server
        // whether another account already uses this email.
        binding.labelSix.setOnClickListener {
            selectionMode = 1
            val email = binding.firstInput.text.toString().trim()
            if (TextUtils.isEmpty(email) || !CommonUtils.isValidEmail(email)) {
                ToastHelper.show(this, "Please provide valid email address you want to login with.")
            } else {
                viewModel.callCheckUserExist(null, email)
            }
        }
        // Phone verify or change: records mode 2, rejects input longer than 10 characters, then
        // checks the number with "+1" prepended, so "5551234567" is checked as "+15551234567".
        binding.labelSeven.setOnClickListener {
            selectionMode = 2
            val phone = binding.secondInput.text.toString().trim()
            if (TextUtils.isEmpty(phone) || !CommonUtils.isValidPhone(phone)) {
                ToastHelper.show(this, "Please provide valid phone number you want to login with.")
            } else {
                if (phone.length > 10) {
                    ToastHelper.show(this, "Please provide only 10 digit phone number")
                    return@setOnClickListener
                }
                viewModel.callCheckUserExist("+1$phone", null)
            }
        }
        // A non-empty raldeto_username in the result means the value belongs to another account,
        // so only a dialog is shown. Otherwise the attribute update or resend proceeds for the
        // current selectionMode.
        viewModel.getCheckUserExistsResult().observe(viewLifecycleOwner) { merged ->
            when (merged?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (merged.data is CheckUserExists &&
                        !TextUtils.isEmpty((merged.data as CheckUserExists).raldeto_username)
                    ) {
                        CommonUtils.showDialogMessage(
                            requireActivity(),
                            buildAlreadyExistsMessage()
                        )
                    } else {
                        submitAttributeChange()
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, merged.message)
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
                }

                else -> {}
            }
        }
        // When identity_type_updated is empty, auth attributes are merged in and the dialog stays
        // open until bindProfileFields dismisses it. Otherwise the flag is reset and the panels
        // are shown as they are.
        viewModel.getProfileInfoLive().observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    if (res.data != null) {
                        profileInfo = res.data
                        if (TextUtils.isEmpty(profileInfo?.identity_type_updated)) {
                            loadProfileAttributes()
                        } else {
                            profileInfo?.identity_type_updated = null
                            binding.rightPanel.visibility = View.VISIBLE
                            binding.leftPanel.visibility = View.VISIBLE
                            Utils.dismissFragmentDialog(this)
                        }
                    } else {
                        Utils.dismissFragmentDialog(this)
                    }
                    viewModel.clearProfileInfo()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, res.message)
                }

                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
                }

                else -> {}
            }
        }
        // Requested after the observer above is registered, so the result it produces is delivered
        // to that observer.
        viewModel.getProfileInfo(null)

        // Geocodes whatever the input currently holds and submits only after that lookup ends.
        binding.secondaryButton.setOnClickListener {
            fetchAddressLocationWithCoroutine(binding.dropdownInput.text.toString())
        }
    }

    /**
     * Deletes the device token through authManager. On success it replaces the current activity
     * with OnboardingActivity. On failure it dismisses the dialog and shows a toast with a null
     * message.
     */
    private fun signOutFromAuth() {
        Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
        authManager?.deleteDeviceToken(object : AppLoginManager.SignOutListener {
            override fun onSuccess() {
                val intent = Intent(
                    requireActivity(),
                    OnboardingActivity::class.java
                )
                startActivity(intent)
                requireActivity().finish()
                Utils.dismissFragmentDialog(this@KycFragment)
            }

            override fun onError(authException: Exception) {
                Utils.dismissFragmentDialog(this@KycFragment)
                Utils.showFragmentToast(
                    this@KycFragment, null
                )
            }
        })
    }

    /**
     * Builds the KYC request from the input text, latLng, active licenses and address parts, with
     * missing address parts sent as "". With both "stylist" and "host" modules the selected role
     * picks module_type, and any other role leaves it as constructed. A host-only account gets
     * HOST, and every other combination gets STYLIST.
     */
    private fun submitKycFields() {
        val cityState = binding.dropdownInput.text.toString().trim()
        val lat = latLng?.latitude
        val lng = latLng?.longitude
        val licenses: MutableList<Int> = ArrayList()
        if (isStylist) {
            // Only items with is_active equal to 1 and a non-null license_type are sent, each
            // converted to Int.
            licenseTypes!!.forEachIndexed { _, item ->
                if (item.is_active != null && item.is_active == 1 && item.license_type != null) {
                    licenses.add(item.license_type!!.toInt())
                }
            }
        }
        val city = address?.city ?: ""
        val state = address?.stateShortName ?: ""
        val country = address?.countryShortName ?: ""
        val zip = address?.zip ?: ""
        val req = KycFieldsReq(licenses, city, state, country, zip, lat, lng, cityState)
        ProfileInfoPref.let { pref ->
            if (pref.modules
                    .contains("stylist") &&
                pref.modules
                    .contains("host")
            ) {
                when (UserPref.selectedUserRole) {
                    UserType.STYLIST -> {
                        req.module_type = UserModule.STYLIST.value
                    }

                    UserType.HOST -> {
                        req.module_type = UserModule.HOST.value
                    }
                }
            } else if (!pref.modules
                    .contains("stylist") &&
                pref.modules.contains("host")
            ) {
                req.module_type = UserModule.HOST.value
            } else {
                req.module_type = UserModule.STYLIST.value
            }
        }
        viewModel.kycFieldsUpdate(ProfileInfoPref.userId, req)
    }

    /**
     * A pending action and its publicId are forwarded to HomeActivity as extras and then reset in
     * AppPref, so each is delivered only once.
     */
    private fun navigateToHome() {
        val intent = Intent(activity, HomeActivity::class.java)
        val appPref = AppPref
        if (appPref.pendingActions != 0) {
            intent.putExtra("open", appPref.pendingActions)
            if (!TextUtils.isEmpty(appPref.publicId)) {
                intent.putExtra("publicId", appPref.publicId)
                appPref.publicId = null
            }
            appPref.pendingActions = 0
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Resolves the picked place into address and shows a readable label. With a city but no state
     * or country, the label is the city alone. Otherwise the three parts are joined and an empty
     * middle part is collapsed, so "Austin", "", "US" becomes "Austin, , US" and then "Austin,
     * US". A failed lookup clears address.
     */
    private fun fetchPlaceDetails(fPlaceId: String?) {
        Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
        val request = placesAdapter?.buildFetchPlaceRequest(fPlaceId)
        val task = placesAdapter?.placesClient?.fetchPlace(request!!)
        task?.addOnSuccessListener {
            Utils.dismissFragmentDialog(this)
            address = placesAdapter?.toAddress(it)
            if (!TextUtils.isEmpty(address?.city) &&
                (TextUtils.isEmpty(address?.stateShortName) &&
                        TextUtils.isEmpty(address?.countryShortName))
            ) {
                binding.dropdownInput.setText(address?.city ?: "")
            } else {
                binding.dropdownInput.setText(
                    ((address?.city ?: "") + ", " +
                            (address?.stateShortName ?: "") + ", " +
                            (address?.countryShortName ?: "")).replace(", , ", ", ")
                )
            }
            binding.dropdownInput.dismissDropDown()
        }?.addOnFailureListener {
            Utils.dismissFragmentDialog(this)
            address = null
            binding.dropdownInput.dismissDropDown()
        }
    }

    /**
     * Requests a new confirmation code for an attribute whose value is unchanged. The success
     * callback moves to the UI thread before it touches views and then opens the verification
     * screen with the delivery details.
     */
    private fun resendAttributeConfirmation(userAttributeKey: AuthUserAttributeKey) {
        requireActivity().runOnUiThread {
            Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
            Amplify.Auth.resendUserAttributeConfirmationCode(
                userAttributeKey,
                { authCodeDeliveryDetails: AuthCodeDeliveryDetails ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        binding.labelSeven.text = getString(R.string.label_verify)
                        navigateToAttributeVerification(authCodeDeliveryDetails)
                    }
                }, { error: AuthException ->
                    showAuthError(error)
                })
        }
    }

    /**
     * Each call creates its own single-thread executor. latLng is cleared first so stale
     * coordinates are not submitted, and shutdown lets the queued geocode finish before the thread
     * ends. Null or empty keywords leave latLng untouched.
     */
    private fun searchLatLng(keyword: String?) {
        if (!TextUtils.isEmpty(keyword)) {
            val executor = Executors.newSingleThreadExecutor()
            latLng = null
            val appContext = requireContext().applicationContext
            executor.execute {
                latLng = CommonUtils.getLatLng(
                    appContext, keyword!!
                )
            }
            executor.shutdown()
        }
    }

    /**
     * Runs after saving licenses fails. Items with a non-null, non-zero id are treated as already
     * saved and marked active, all others inactive, and the chips are rebuilt from that state.
     */
    private fun resetLicenseSelection() {
        try {
            if (licenseTypes != null) {
                for ((index, _) in licenseTypes!!.withIndex()) {
                    licenseTypes!![index].is_active = if (licenseTypes!![index].id != null && licenseTypes!![index].id != 0L) 1 else 0
                }
            }
            renderLicenseChips()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Geocodes on the IO dispatcher. invokeOnCompletion fires once the job ends, whether it
     * finished, failed or was cancelled, and then submits. An empty keyword keeps the previous
     * latLng, and if launching throws, the catch submits with whatever latLng holds.
     */
    private fun fetchAddressLocationWithCoroutine(keyword: String?) {
        Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
        try {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (!TextUtils.isEmpty(keyword)) {
                    latLng = null
                    latLng = CommonUtils.getLatLng(
                        requireContext(), keyword!!
                    )
                }
            }.invokeOnCompletion {
                Log.e(
                    "StylistAbout", "Fetch lat-long: " + latLng?.latitude + ", " + latLng?.longitude
                )
                submitKycFields()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            submitKycFields()
        }
    }

    /**
     * Result of saving license specialities: success goes home, while an error shows a toast and
     * restores the chip selection through resetLicenseSelection.
     */
    private fun observeLicenseStatus() {
        viewModel.getLicenseSpecialitiesLive().observe(viewLifecycleOwner) { it ->
            when (it?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    navigateToHome()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                    resetLicenseSelection()
                }

                else -> {}
            }
        }
    }

    /**
     * Stores each emitted list and draws chips only when it is non-empty, so an empty list leaves
     * the previous chips in place.
     */
    private fun observeLicenseTypes() {
        viewModel.getLicenseSpecialitiesList().observe(viewLifecycleOwner) { result ->
            licenseTypes = result
            if (licenseTypes != null && licenseTypes!!.isNotEmpty()) {
                renderLicenseChips()
            }
        }
    }

    /**
     * Rebuilds every chip from licenseTypes. The tag holds license_type, which is how chip clicks
     * find their item.
     */
    private fun renderLicenseChips() {
        binding.chipGroup.removeAllViews()
        for (item in licenseTypes!!) {
            val chip = createLicenseChip(item)
            chip.tag = item.license_type
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * The 10dp padding is converted to pixels, so a display density of 2.0 gives 20px. A click
     * flips is_active on every item whose license_type equals the chip's tag and then restyles all
     * chips from the updated flags.
     */
    private fun createLicenseChip(licenseType: UserLicenseSpecialitiesSetItem): Chip {
        val chip = Chip(requireContext())
        val basePadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, requireContext().resources.displayMetrics
            ).toInt()
        chip.setTextAppearance(R.style.ChipTextAppearance)
        chip.setPadding(basePadding, basePadding, basePadding, basePadding)
        chip.text = licenseType.user_license_type__title
        if (licenseType.is_active != null && licenseType.is_active == 1) {
            styleChipSelected(chip, "Multiple")
        } else {
            styleChipUnselected(chip, "Multiple")
        }
        chip.setOnClickListener {
            licenseTypes!!.forEachIndexed { _, item ->
                if (item.license_type == chip.tag) {
                    item.is_active = if (item.is_active != null && item.is_active == 1) 0 else 1
                }
            }
            for (child in binding.chipGroup.children.toList()) {
                for (item in licenseTypes!!) {
                    if ((child as Chip).tag == item.license_type) {
                        if (item.is_active != null && item.is_active == 1) {
                            styleChipSelected(child, "Multiple")
                        } else {
                            styleChipUnselected(child, "Multiple")
                        }
                    }
                }
            }
        }
        // The close icon serves as the selection marker (check or waiting icon), so the built-in
        // checked icon is hidden.
        chip.isCloseIconVisible = true
        chip.isCheckedIconVisible = false
        return chip
    }

    /**
     * Unselected look. In "Multiple" mode it shows a 25f waiting icon, otherwise no icon, and the
     * chip stays checkable.
     */
    private fun styleChipUnselected(chip: Chip, selectionType: String) {
        chip.setChipBackgroundColorResource(R.color.mercury)
        chip.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.paua
            )
        )
        if (selectionType.equals("Multiple", ignoreCase = true)) {
            chip.closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_waiting)
            chip.setCloseIconTintResource(R.color.paua)
            chip.closeIconSize = 25f
            chip.isCloseIconVisible = true
        } else {
            chip.isCloseIconVisible = false
        }
        chip.isChecked = false
        chip.isCheckable = true
    }

    /**
     * Selected look: orange background with white text and a 40f check icon, which is visible only
     * in "Multiple" mode.
     */
    private fun styleChipSelected(chip: Chip, selectionType: String) {
        chip.setChipBackgroundColorResource(
            com.raldeto.android.R.color.sunsetOrange
        )
        chip.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        chip.isCloseIconVisible = selectionType.equals("Multiple", ignoreCase = true)
        chip.closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
        chip.setCloseIconTintResource(R.color.white)
        chip.closeIconSize = 40f
        chip.isChecked = true
        chip.isCheckable = true
    }

    /**
     * Fills profileInfo's email or phone from the auth attributes only when the server profile
     * lacks them. Emails are skipped for social sign-in, and the placeholder domain becomes "". A
     * leading "+1" is stripped, so "+15551234567" becomes "5551234567". Binding runs even when no
     * attributes come back.
     */
    private fun loadProfileAttributes() {
        requireActivity().runOnUiThread {
            Amplify.Auth.fetchUserAttributes({ authUserAttributes ->
                if (!authUserAttributes.isNullOrEmpty()) {
                    authUserAttributes.forEach { authUserAttribute ->
                        if (authUserAttribute.getKey() == AuthUserAttributeKey.email()) {
                            if (!CommonUtils.isSocialSignIn() && !TextUtils.isEmpty(
                                    authUserAttribute.getValue()
                                )
                            ) {
                                if (TextUtils.isEmpty(profileInfo?.email)) {
                                    profileInfo?.email = authUserAttribute.getValue()
                                    // Placeholder addresses of unverified accounts are not shown
                                    if ((authUserAttribute.getValue()).contains(
                                            "placeholder-mail.example",
                                            true
                                        )
                                    ) profileInfo?.email = ""
                                }
                            }
                        } else if (authUserAttribute.getKey() == AuthUserAttributeKey.phoneNumber()) {
                            if (!TextUtils.isEmpty(authUserAttribute.getValue())) {
                                if (TextUtils.isEmpty(profileInfo?.phone_number)) {
                                    val number: String
                                    if (authUserAttribute.getValue().startsWith("+1")) {
                                        number = authUserAttribute.getValue().replace("+1", "")
                                        profileInfo?.phone_number = number
                                    } else {
                                        profileInfo?.phone_number = authUserAttribute.getValue()
                                    }

                                }
                            }
                        }
                    }
                }
                requireActivity().runOnUiThread { bindProfileFields() }
            }, { error: AuthException ->
                requireActivity().runOnUiThread {
                    Utils.dismissFragmentDialog(this)
                    showAuthError(error)
                }
            })
        }
    }

    /**
     * Popup menu whose logout item opens the confirmation dialog. setForceShowIcon exists only
     * from API 29, hence the version check.
     */
    private fun showOptionsMenu(ivOption: View) {
        val popupMenu = PopupMenu(
            requireContext(),
            ivOption
        )
        popupMenu.menuInflater.inflate(
            com.raldeto.android.R.menu.logout_menu,
            popupMenu.menu
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        }
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_logout) {
                showLogoutConfirmDialog()
                return@setOnMenuItemClickListener true
            }
            false
        }
        popupMenu.show()
    }

    /**
     * selectionMode picks which input is named in the message. Any other mode, or an empty field,
     * falls back to the generic text.
     */
    private fun buildAlreadyExistsMessage(): String {
        val fieldValue = when (selectionMode) {
            1 -> binding.firstInput.text.toString().trim()
            2 -> binding.secondInput.text.toString().trim()
            else -> ""
        }

        return if (!TextUtils.isEmpty(fieldValue)) {
            "An account with $fieldValue already exists in Stylora. Please sign in or sign up with $fieldValue to access that account."
        } else {
            "This given email/phone-number is already verified in the system under a different account"
        }
    }

    /**
     * Two cases open the verification screen. If a code was delivered, its destination and
     * attribute name are used. If the update finished without a code, the typed value and the key
     * for selectionMode are used. Any other result navigates nowhere.
     */
    private fun navigateToVerificationFromUpdate(it: AuthUpdateAttributeResult) {
        val deliveryDetails = it.nextStep.codeDeliveryDetails
        if (deliveryDetails != null) {
            val bundle = Bundle()
            bundle.putBoolean("is_attribute_verification", true)
            bundle.putString("password", "")
            bundle.putString("userName", AppPref.currentUsername)
            bundle.putString("destination", it.nextStep.codeDeliveryDetails?.destination)
            bundle.putString(
                "delivery_medium_value",
                it.nextStep.codeDeliveryDetails?.attributeName
            )
            navController.navigateSafely(R.id.verifySignUpFragment, bundle)
        } else if (it.isUpdated && it.nextStep.updateAttributeStep == AuthUpdateAttributeStep.DONE) {
            val bundle = Bundle()
            bundle.putBoolean("is_attribute_verification", true)
            bundle.putString("password", "")
            bundle.putString("userName", AppPref.currentUsername)
            when (selectionMode) {
                1 -> {
                    bundle.putString(
                        "destination",
                        binding.firstInput.text.toString().trim()
                    )
                    bundle.putString("delivery_medium_value", AuthUserAttributeKey.email().keyString)
                }

                2 -> {
                    bundle.putString(
                        "destination",
                        binding.secondInput.text.toString().trim()
                    )
                    bundle.putString(
                        "delivery_medium_value",
                        AuthUserAttributeKey.phoneNumber().keyString
                    )
                }
            }

            navController.navigateSafely(R.id.verifySignUpFragment, bundle)
        }
    }

    /**
     * Navigates only when the delivery details name an attribute.
     */
    private fun navigateToAttributeVerification(it: AuthCodeDeliveryDetails?) {
        if (it != null && it.attributeName != null) {
            val bundle = Bundle()
            bundle.putBoolean("is_attribute_verification", true)
            bundle.putString("password", "")
            bundle.putString("userName", AppPref.currentUsername)
            bundle.putString("destination", it.destination)
            bundle.putString("delivery_medium_value", it.attributeName)
            navController.navigateSafely(R.id.verifySignUpFragment, bundle)
        }
    }

    /**
     * Copies the stored contact and location details into the inputs, removing "+1" from the
     * phone. State and country go into both the full and the short fields of a fresh Address,
     * because submitKycFields reads only the short ones.
     */
    private fun populateProfileFields() {
        ProfileInfoPref.let {
            if (!TextUtils.isEmpty(it.phone_number)) {
                // The field shows the number without the "+1" country code
                var number = it.phone_number
                if (it.phone_number.startsWith("+1")) {
                    number = it.phone_number.replace("+1", "")
                }
                binding.secondInput.setText(number)
            }
            if (!TextUtils.isEmpty(it.email)) {
                binding.firstInput.setText(it.email)
            }
            if (!TextUtils.isEmpty(it.location)) {
                binding.dropdownInput.setText(it.location)
            }
            address = Address()
            if (!TextUtils.isEmpty(it.city)) {
                address?.city = it.city
            }
            if (!TextUtils.isEmpty(it.state)) {
                address?.state = it.state
                address?.stateShortName = it.state
            }
            if (!TextUtils.isEmpty(it.country)) {
                address?.country = it.country
                address?.countryShortName = it.country
            }
            if (!TextUtils.isEmpty(it.zip)) {
                address?.zip = it.zip
            }
        }
    }

    /**
     * First step of logout: once the device token is deleted, the user deletion starts, and its
     * result is handled in observeSignOutStatus.
     */
    private fun observeUserStatus() {
        viewModel.getDeviceTokenDeleteLive().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> viewModel.deleteUser(
                    ProfileInfoPref.userId
                )

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                }

                Status.LOADING -> requireActivity().runOnUiThread {
                    Utils.showFragmentProgressDialog(
                        this, getString(R.string.msg_loading)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Last step of logout: once the user is deleted, the session is wiped and onboarding restarts.
     */
    private fun observeSignOutStatus() {
        viewModel.getUserDeleteLive().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    clearSessionAndRestart()
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                }

                Status.LOADING -> requireActivity().runOnUiThread {
                    Utils.showFragmentProgressDialog(
                        this, getString(R.string.msg_loading)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Clears profile prefs, starts an auth sign-out whose listener does nothing, and resets the
     * role to STYLIST. An exception is only logged, so the dialog dismissal and restart below
     * always run.
     */
    private fun clearSessionAndRestart() {
        try {
            ProfileInfoPref.clear()
            AppLoginManager().signOut(object : AppLoginManager.SignOutListener {
                override fun onSuccess() {
                }

                override fun onError(authException: Exception) {
                }
            })
            UserPref.selectedUserRole = UserType.STYLIST
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.dismissFragmentDialog(this)
        val intent = Intent(requireActivity(), OnboardingActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Shows email and phone with verified or unverified labels. An unverified email is blanked and
     * the action reads verify, and social sign-in locks the email field. When a verified flag is
     * null, its labels keep their earlier state.
     */
    private fun bindProfileFields() {
        if (profileInfo != null) {
            val email = profileInfo?.email
            if (!TextUtils.isEmpty(email) &&
                !email!!.contains("placeholder-mail.example", true)
            ) {
                binding.firstInput.setText(email)
                if (profileInfo?.is_email_verified != null) {
                    if (profileInfo?.is_email_verified == true) {
                        binding.labelTwo.text = getString(R.string.verified)
                        binding.labelTwo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.tealGreen
                            )
                        )
                        binding.labelSix.text = getString(R.string.change)
                    } else {
                        binding.labelTwo.text = getString(R.string.unverified)
                        binding.labelTwo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red
                            )
                        )
                        binding.firstInput.setText("")
                        binding.labelSix.text = getString(R.string.verify)
                    }
                    binding.labelSix.visibility = View.VISIBLE
                    if (CommonUtils.isSocialSignIn()) {
                        binding.firstInput.isEnabled = false
                        binding.labelSix.visibility = View.GONE
                    }
                }
            } else {
                binding.firstInput.setText("")
                binding.labelSix.text = getString(R.string.verify)
                if (!CommonUtils.isSocialSignIn()) {
                    binding.labelSix.visibility = View.VISIBLE
                } else {
                    binding.firstInput.isEnabled = false
                    binding.labelSix.visibility = View.GONE
                }
            }

            if (!TextUtils.isEmpty(profileInfo?.phone_number)) {
                val phone = profileInfo?.phone_number!!
                if (phone.startsWith("+1")) {
                    // Stripping "+1" in profileInfo itself lets submitAttributeChange compare it
                    // with the 10-digit number typed in the input.
                    profileInfo?.phone_number = phone.replace("+1", "")
                }
                binding.secondInput.setText(profileInfo?.phone_number)
                if (profileInfo?.is_phone_number_verified != null) {
                    if (profileInfo?.is_phone_number_verified == true) {
                        binding.labelFive.text = getString(R.string.verified)
                        binding.labelFive.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.tealGreen
                            )
                        )
                        binding.labelSeven.text = getString(R.string.change_number)
                    } else {
                        binding.labelFive.text = getString(R.string.unverified)
                        binding.labelFive.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red
                            )
                        )
                        binding.labelSeven.text = getString(R.string.verify_phone)
                    }
                    binding.labelSeven.visibility = View.VISIBLE
                }
            } else {
                binding.secondInput.setText("")
                binding.labelSeven.text = getString(R.string.verify_phone)
                binding.labelSeven.visibility = View.VISIBLE
            }

            binding.rightPanel.visibility = View.VISIBLE
            binding.leftPanel.visibility = View.VISIBLE
        }
        Utils.dismissFragmentDialog(this)
        viewModel.clearUserAccount()
    }

    /**
     * If the typed value equals the stored one (ignoring case), only a new code is requested.
     * Otherwise the attribute is updated, with "+1" added for phones. Stored "5551234567" and
     * typed "5551234567" leads to a resend.
     */
    private fun submitAttributeChange() {
        when (selectionMode) {
            1 -> {
                val email = binding.firstInput.text.toString().trim()
                val isMatched = profileInfo?.email.equals(email, ignoreCase = true)
                if (isMatched) {
                    resendAttributeConfirmation(AuthUserAttributeKey.email())
                } else {
                    updateAttributeValue(email, AuthUserAttributeKey.email())
                }
            }

            2 -> {
                val phone = binding.secondInput.text.toString().trim()
                val isMatched = profileInfo?.phone_number.equals(phone, ignoreCase = true)
                if (isMatched) {
                    resendAttributeConfirmation(AuthUserAttributeKey.phoneNumber())
                } else {
                    updateAttributeValue("+1$phone", AuthUserAttributeKey.phoneNumber())
                }
            }
        }
    }

    /**
     * Sends the new attribute value to Amplify Auth. The success callback moves to the UI thread,
     * dismisses the dialog and hands the result to navigateToVerificationFromUpdate.
     */
    private fun updateAttributeValue(attributeVal: String, userAttributeKey: AuthUserAttributeKey) {
        requireActivity().runOnUiThread {
            Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
            Amplify.Auth.updateUserAttribute(
                AuthUserAttribute(userAttributeKey, attributeVal),
                { authUpdateAttributeResult: AuthUpdateAttributeResult ->
                    requireActivity().runOnUiThread {
                        Utils.dismissFragmentDialog(this)
                        binding.labelSeven.text = getString(R.string.label_verify)
                        navigateToVerificationFromUpdate(authUpdateAttributeResult)
                    }
                }) { error: AuthException -> showAuthError(error) }
        }
    }

    /**
     * Confirming starts the logout chain with this device's id. The positive button is tinted in
     * the show listener because the button exists only after the dialog is shown.
     */
    private fun showLogoutConfirmDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.logout))
            .setMessage(getString(R.string.msg_logout_confirm))
            .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                val deviceToken = RaldeTo.getDeviceId()!!
                viewModel.deleteUserDeviceToken(deviceToken)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.setOnShowListener {
            dialog.apply {
                getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
            }
        }

        dialog.show()
    }
}
