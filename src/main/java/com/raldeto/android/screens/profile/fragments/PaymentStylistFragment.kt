/*
 * Lets the user manage saved card payment methods through Stripe's payment session screens. On
 * view creation it starts observing the view model's ephemeral key result and then asks the view
 * model to fetch billing for the stored user id. A successful result with a key builds an
 * EphemeralKeyProvider, initialises the Stripe CustomerSession and sets customerSessionReady.
 * Tapping the title opens Stripe's payment method picker only once that flag is set. Loading and
 * error results drive a progress dialog and a toast.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenNameTracker
import app.databinding.HeaderRowBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.stripe.android.CustomerSession
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.model.PaymentMethod

class PaymentStylistFragment : Fragment() {
    private lateinit var binding: HeaderRowBinding
    private val viewModel: ProfileViewModel by activityViewModels()
    /**
     * Replaced on each success and on each error that has a message, but handed to CustomerSession
     * only in the success-with-key case.
     */
    private var ephemeralKeyProvider: EphemeralKeyProvider? = null
    /**
     * Becomes true once initCustomerSession has run, and nothing in this class resets it.
     */
    private var customerSessionReady = false

    private val layoutHelper: NavController by lazy {
        createLayoutHelper()
    }

    private fun setupViews() {
        binding.toolbarInclude.titleView.setText(getString(R.string.text_edit_payment_method))

        binding.titleText.setOnClickListener(this::presentPaymentSelection)
        binding.toolbarInclude.backButton.setOnClickListener(this::onBackClicked)

        // Observe the ephemeral key result and set up the Stripe customer session from it.
        viewModel.getEphemeralKey().observe(viewLifecycleOwner) { resource ->
            handleEphemeralKeyResource(resource)
        }

        viewModel.fetchUserBilling(ProfileInfoPref.userId)
    }

    private fun presentPaymentSelection(view: View) {
        // A new PaymentSession is built on every tap, and this early return keeps that from
        // happening before CustomerSession.initCustomerSession has run. Until then taps do
        // nothing.
        if (!customerSessionReady) return
        // FLAG_SECURE keeps the Stripe card screens out of screenshots and recent-apps thumbnails.
        // Only cards are offered, with no Google Pay or shipping step.
        val paymentSession = PaymentSession(requireActivity(), PaymentSessionConfig.Builder()
            .setPaymentMethodsFooter(R.layout.stripe_payment_method_footer)
            .setAddPaymentMethodFooter(R.layout.stripe_payment_method_footer)
            .setPaymentMethodTypes(listOf(PaymentMethod.Type.Card))
            .setShouldShowGooglePay(false)
            .setWindowFlags(WindowManager.LayoutParams.FLAG_SECURE)
            .setShippingMethodsRequired(false)
            .setShouldPrefetchCustomer(true)
            .setCanDeletePaymentMethods(true)
            .build())

        paymentSession.presentPaymentMethodSelection()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun handleEphemeralKeyResource(resource: Resource<EphemeralKeyResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)

                // If the response or its ephemeral_key is null, a failing provider is stored but
                // the customer session is not initialised. customerSessionReady then stays false
                // and the picker stays closed.
                val stripeKeyResponse = resource.data as EphemeralKeyResponse?
                if (stripeKeyResponse?.ephemeral_key == null) {
                    ephemeralKeyProvider = EphemeralKeyProvider { apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener ->
                        failEphemeralKeyUpdate(apiVersion, keyUpdateListener)
                    }
                    return
                }
                // The lambda captures this resource, so a key request from Stripe is answered from
                // this response rather than by a new fetch.
                ephemeralKeyProvider = EphemeralKeyProvider { apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener ->
                    updateEphemeralKey(resource, apiVersion, keyUpdateListener) }
                // The `!!` holds because the provider was assigned on the line above.
                CustomerSession.initCustomerSession(requireContext(), ephemeralKeyProvider!!)
                customerSessionReady = true
            }
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.fetching_user_billing))
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
                // TextUtils.isEmpty is true for null as well, so an error without a message leaves
                // the previous provider in place. The toast is shown in both cases.
                if (!TextUtils.isEmpty(resource.message)) {
                    ephemeralKeyProvider = EphemeralKeyProvider { apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener ->
                        reportEphemeralKeyError(resource, apiVersion, keyUpdateListener) }
                }
            }
            else -> {}
        }
    }


    /**
     * onKeyUpdate takes the raw key JSON, so ephemeral_key is serialised back to a string with
     * Gson. apiVersion is not used.
     */
    private fun updateEphemeralKey(resource: Resource<EphemeralKeyResponse>, apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        val result = Gson().toJson((resource.data as EphemeralKeyResponse).ephemeral_key)
        keyUpdateListener.onKeyUpdate(result)
    }

    /**
     * Reports failure to Stripe with status code 0 when the response held no key. apiVersion is
     * ignored.
     */
    private fun failEphemeralKeyUpdate(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        keyUpdateListener.onKeyUpdateFailure(0, "")
    }

    private fun reportEphemeralKeyError(resource: Resource<EphemeralKeyResponse>, apiVersion: String,
                                        keyUpdateListener: EphemeralKeyUpdateListener) {
        // The `!!` relies on handleEphemeralKeyResource building this provider only after
        // confirming that the message is neither null nor empty.
        keyUpdateListener.onKeyUpdateFailure(0, resource.message!!)
    }

    /**
     * Reading the lateinit binding means this works only after onCreateView has run.
     */
    private fun createLayoutHelper(): NavController = Navigation.findNavController(binding.root)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // postValue hands the change to the main thread later rather than applying it at once.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = HeaderRowBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(PaymentStylistFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because it observes with viewLifecycleOwner, which exists only after
        // onCreateView has returned a view.
        setupViews()
    }
}
