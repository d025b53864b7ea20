/*
 * Shows a confirmation screen on the detail_form layout, with title and message taken from
 * navigation arguments. onViewCreated binds the view, reads arguments, then wires buttons;
 * setupViews needs that order because it reads the values readArguments stores. The save button
 * navigates to the email-sent destination with the stored email, tapping the first row opens the
 * default-message destination, and the cancel button asks AppLoginManager to resend the sign-up
 * code behind a progress dialog.
 */
package com.raldeto.android.screens.onboarding.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.AppLoginManager
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.raldeto.android.R
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.showAuthError
import app.databinding.DetailFormBinding
import toast.ToastHelper

class EmailSentFragment : Fragment(R.layout.detail_form) {

    private lateinit var binding: DetailFormBinding

    /**
     * Resolved on first use from binding.root, so it only works after onViewCreated has assigned
     * binding.
     */
    private val navController: NavController by lazy { Navigation.findNavController(binding.root) }
    private var authService: AppLoginManager? = AppLoginManager()

    private var title: String? = null
    private var message: String? = null

    private var userName: String? = null
    private var email: String? = null
    private var isAttributeVerification: Boolean = false

    private fun setupViews() {
        binding.rowOne.setOnClickListener(this::onMessageClicked)
        binding.cancelButton.text = "Resend Verification Email"
        binding.textTwo.text = message
        binding.textSix.text = title
        binding.saveButton.text = "Go To Login"

        binding.cardView.visibility = View.GONE

        binding.saveButton.setOnClickListener(this::onGoToLoginClicked)
        binding.cancelButton.setOnClickListener(this::onResendClicked)
    }

    private fun onMessageClicked(view: View) {
        showDefaultMessage()
    }

    private fun onGoToLoginClicked(view: View) {
        showEmailVerificationMessage()
    }

    private fun onResendClicked(view: View) {
        resendVerificationCode()
    }

    /**
     * Navigation is posted to the main thread through the activity, and requireActivity throws if
     * the fragment is detached.
     */
    private fun showEmailVerificationMessage() {
        requireActivity().runOnUiThread {
            showEmailVerificationMessageOnUi()
        }
    }

    private fun showEmailVerificationMessageOnUi() {
        navController.navigateDirectionSafely(
            direction = EmailSentFragmentDirections
                .actionToEmailSent(
                    email = email
                )
        )
    }

    private fun showDefaultMessage() {
        requireActivity().runOnUiThread {
            showDefaultMessageOnUi()
        }
    }

    private fun showDefaultMessageOnUi() {
        navController.navigateDirectionSafely(
            direction = EmailSentFragmentDirections.defaultMessageAction()
        )
    }

    /**
     * Does nothing when no user name was passed or it is empty; otherwise it shows a progress
     * dialog that the success or error callback later dismisses.
     */
    private fun resendVerificationCode() {
        if (userName == null || TextUtils.isEmpty(userName)) {
            return
        }

        val progressMessage = getString(R.string.please_wait_dotted)
        Utils.showFragmentProgressDialog(this@EmailSentFragment, progressMessage)

        authService?.resendSignUpCode(userName!!, object: AppLoginManager.ResendCodeListener {
            override fun onSuccess(authCodeDeliveryDetails: AuthCodeDeliveryDetails) {
                Utils.dismissFragmentDialog(fragment = this@EmailSentFragment)
                ToastHelper.showToast(this@EmailSentFragment, "Resend code successful!")
            }

            // Error handling moves to the UI thread before it dismisses the dialog and shows the
            // auth error.
            override fun onError(authException: AuthException) {
                requireActivity().runOnUiThread {
                    Utils.dismissFragmentDialog(fragment = this@EmailSentFragment)
                    this@EmailSentFragment.showAuthError(authException)
                }
            }
        })
    }

    private fun readArguments() {
        // Keys are case-sensitive: Title and Message are capitalised while the rest are not, and a
        // missing key leaves its field null.
        title = arguments?.getString("Title")
        message = arguments?.getString("Message")
        // getBoolean yields false when the key is absent, but the !! throws if the fragment has no
        // arguments bundle at all.
        isAttributeVerification = arguments?.getBoolean("is_attribute_verification")!!
        userName = arguments?.getString("userName")
        email = arguments?.getString("email")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DetailFormBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        readArguments()
        setupViews()
    }
}
