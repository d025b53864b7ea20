/*
 * Runs the second step of a password reset: the user enters a six-digit code, a new password and
 * its confirmation, and the fragment sends them through AppLoginManager. onViewCreated reads the
 * arguments, wires the listeners and starts SMS retrieval. An SmsBroadcastReceiver fills the six
 * digit fields when a code arrives, and each filled field moves focus to the next. Submit and
 * resend show a progress dialog and hand a callback object to the manager. Those callbacks dismiss
 * the dialog, switch to the UI thread to show the outcome, and navigate to login after a confirmed
 * reset.
 */
package com.raldeto.android.screens.onboarding.view

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.transition.TransitionInflater
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.raldeto.android.R
import com.raldeto.android.receivers.SmsBroadcastReceiver
import com.raldeto.android.utils.ActivationCodeCallback
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import app.databinding.ListingFormBinding
import toast.ToastHelper
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker

class VerifyResetPasswordFragment : Fragment() {

    /**
     * Only valid from onCreateView onward; every view access below, including those in the
     * callbacks, assumes it has been inflated.
     */
    private lateinit var binding: ListingFormBinding

    /**
     * Nullable, so the submit and resend calls use safe calls and quietly do nothing if it is
     * null.
     */
    private var authManager: AppLoginManager? = AppLoginManager()
    private var userName: String? = null

    private var passwordVisible = false
    private var confirmPasswordVisible = false
    private var destination: String? = null
    private var deliveryMedium: String? = null

    /**
     * Lazy and resolved from binding.root, so it must not be read before the view exists.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * Non-null only between startSmsRetrieval and unregisterSmsReceiver; at most one receiver is
     * held at a time.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Attached to nameInput, so it runs on every keystroke in that field and hides subtitleText
     * each time.
     */
    private val errorResetWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clears the mismatch error once nameInput matches emailInput, ignoring case; a
            // partial match leaves the error in place.
            if (binding.emailInput.text.toString()
                    .equals(s.toString(), ignoreCase = true)
            ) binding.inputLayout.setErrorEnabled(false)
            binding.subtitleText.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the "logo" shared element set in navigateWithLogoTransition, so the icon can
        // move between screens.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListingFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters before the view goes away so the receiver cannot write into a destroyed
        // binding.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    private fun unregisterSmsReceiver() {
        // Clearing the field before unregistering makes a second call a no-op, which is why
        // startSmsRetrieval can call this unconditionally.
        val receiver = smsReceiver ?: return
        smsReceiver = null
        try {
            activity?.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Registration was skipped, so there is nothing to remove.
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not just the first display.
        ScreenNameTracker(requireContext()).trackScreen(VerifyResetPasswordFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
    }

    private fun readArguments() {
        if (arguments != null) {
            // A missing key leaves the field null; an empty userName later makes both submit and
            // resend return without any message.
            userName = arguments?.getString("userName")
            destination = arguments?.getString("destination")
            deliveryMedium = arguments?.getString("delivery_medium_value")
        }
    }

    private fun setupViews() {
        // Retrieval starts before the listeners are wired; an SMS arriving early still fills the
        // digit fields.
        startSmsRetrieval()
        binding.statusText.text = Html.fromHtml(
            getString(R.string.resend_code),
            Html.FROM_HTML_MODE_COMPACT
        )
        binding.submitButton.setOnClickListener { onSubmitClicked() }
        binding.statusText.setOnClickListener { onResendClicked() }

        // emailInput serves as the new-password field here, and this watcher reports its validity
        // through footerText.
        binding.emailInput.addTextChangedListener(
            CommonUtils.getPasswordValidatorTextWatcher(
                binding.footerText
            )
        )
        binding.nameInput.addTextChangedListener(errorResetWatcher)
        binding.rightIconView.setOnClickListener(
            View.OnClickListener { view: View? -> togglePasswordVisibility(view) })

        binding.leftIconView.setOnClickListener(View.OnClickListener { view: View? ->
            toggleConfirmPasswordVisibility(
                view
            )
        })


        setupOtpAutoAdvance()

        updateSubtitle()
    }

    /**
     * Despite its name, this sets titleText; without a destination the sentence simply omits where
     * the code was sent.
     */
    private fun updateSubtitle() {
        if (!TextUtils.isEmpty(destination)) {
            binding.titleText.text =
                String.format("%s %s %s", "Please enter the 6-digit code sent to you at",
                    destination, "and set your new password.")
        } else {
            binding.titleText.text =
                String.format(
                    "%s",
                    "Please enter the 6-digit code sent to you and set your new password."
                )
        }
    }

    private fun togglePasswordVisibility(view: View?) {
        // Blank input (only characters up to space) leaves visibility unchanged.
        if (TextUtils.isEmpty(binding.emailInput.text.toString().trim { it <= ' ' })) return
        if (passwordVisible) {
            binding.emailInput.transformationMethod = PasswordTransformationMethod()
            // Puts the cursor back at the end after the transformation is swapped.
            binding.emailInput.setSelection(binding.emailInput.text!!.length)
            passwordVisible = false
        } else {
            // A null transformation shows the password as plain text.
            binding.emailInput.transformationMethod = null
            binding.emailInput.setSelection(binding.emailInput.text!!.length)
            passwordVisible = true
        }
    }

    private fun toggleConfirmPasswordVisibility(view: View?) {
        // Same toggle as above, applied to nameInput with its own flag.
        if (TextUtils.isEmpty(binding.nameInput.text.toString().trim { it <= ' ' })) return
        if (confirmPasswordVisible) {
            binding.nameInput.transformationMethod = PasswordTransformationMethod()
            binding.nameInput.setSelection(binding.nameInput.text!!.length)
            confirmPasswordVisible = false
        } else {
            binding.nameInput.transformationMethod = null
            binding.nameInput.setSelection(binding.nameInput.text!!.length)
            confirmPasswordVisible = true
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: password rules, then confirmation
     * match, then userName, then the code.
     */
    private fun onSubmitClicked() {
        if (!CommonUtils.isValidPassword(binding.emailInput.text.toString().trim())) {
            // Only recolours footerText; the message itself comes from the validator watcher on
            // emailInput.
            binding.footerText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            return
        }
        val password = binding.emailInput.text.toString().trim()
        val confirmPassword = binding.nameInput.text.toString().trim()
        // Here the comparison is case-sensitive, so "Abc1!" and "abc1!" count as a mismatch.
        if (TextUtils.isEmpty(confirmPassword) || !confirmPassword.equals(
                password,
                ignoreCase = false
            )
        ) {
            binding.inputLayout.setError(getString(R.string.error_mismatching_password))
            binding.inputLayout.setErrorIconDrawable(null)
            return
        }
        // No error is shown for a missing userName; the tap simply does nothing.
        if (TextUtils.isEmpty(userName)) return

        if (!isOtpComplete()) return


        if (CommonUtils.isValidPassword(binding.emailInput.text.toString().trim())) {
            val progressMessage = getString(R.string.please_wait)
            Utils.showFragmentProgressDialog(this, progressMessage)
            // Digits are joined in field order, e.g. 1,2,3,4,5,6 gives "123456".
            var confirmationCode =
                binding.etOtpOne.text.toString() + binding.etOtpTwo.text.toString() +
                        binding.etOtpThree.text.toString() + binding.etOtpFour.text.toString() +
                        binding.etOtpFive.text.toString() + binding.etOtpSix.text.toString()
            // The progress dialog stays up until ResetPasswordCallback dismisses it on success or
            // error.
            authManager?.confirmResetPassword(
                userName!!,
                binding.emailInput.text.toString(),
                confirmationCode,
                ResetPasswordCallback(this)
            )
        }

    }

    /**
     * Returns true only when all six fields are non-empty and digits only. The emptiness check
     * comes first because isDigitsOnly returns true for empty text. Example:
     * "1","2","","4","5","6" fails the first test; "1","a","3","4","5","6" fails the second.
     */
    private fun isOtpComplete(): Boolean {
        var city = binding.etOtpOne.text
        var country = binding.etOtpTwo.text
        var state = binding.etOtpThree.text
        var address = binding.etOtpFour.text
        var phone = binding.etOtpFive.text
        var zip = binding.etOtpSix.text
        var valid = true
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(country) ||
            TextUtils.isEmpty(state) || TextUtils.isEmpty(address) ||
            TextUtils.isEmpty(phone) || TextUtils.isEmpty(zip)
        ) {
            valid = false
        }
        if (valid && (!TextUtils.isDigitsOnly(city) || !TextUtils.isDigitsOnly(country) ||
            !TextUtils.isDigitsOnly(state) || !TextUtils.isDigitsOnly(address) ||
            !TextUtils.isDigitsOnly(phone) || !TextUtils.isDigitsOnly(zip))
        ) {
            valid = false
        }
        return valid
    }

    private fun navigateWithLogoTransition() {
        // Maps iconView to the shared-element name "logo" for the move transition set in onCreate.
        val extras = FragmentNavigatorExtras(binding.iconView to "logo")
        // Runs the navigation on the UI thread, whichever thread the callback calls this from.
        requireActivity().runOnUiThread {
            navController.navigate(
                R.id.action_login,
                null,
                null,
                extras
            )
        }
    }

    /**
     * Sends a fresh reset request for the same userName; CodeResendCallback decides whether to
     * restart SMS retrieval.
     */
    private fun onResendClicked() {
        if (TextUtils.isEmpty(userName)) return
        val progressMessage = getString(R.string.please_wait)
        Utils.showFragmentProgressDialog(this, progressMessage)
        authManager?.resetPassword(userName!!, CodeResendCallback(this))
    }

    private fun startSmsRetrieval() {
        val client
                = SmsRetriever.getClient(requireActivity())
        // Each call starts a new retrieval and replaces the receiver. The resend success path
        // calls this again so the newly sent code can still be picked up.
        val task = client.startSmsRetriever()
        // Success and failure of starting retrieval are both ignored; the receiver is registered
        // either way.
        task.addOnSuccessListener { v -> }
        task.addOnFailureListener { e -> }

        val listener: ActivationCodeCallback = object : ActivationCodeCallback  {
            override fun onActivationCode(msg: String?) {
                // Only a message of exactly six characters is used; anything shorter or longer
                // leaves the fields untouched. Each setText fires that field's OtpFocusWatcher, so
                // focus walks from etOtpOne through to emailInput as the code fills in.
                if (!TextUtils.isEmpty(msg) && msg != null && msg.length == 6) {
                    binding.etOtpOne.setText(msg[0].toString())
                    binding.etOtpTwo.setText(msg[1].toString())
                    binding.etOtpThree.setText(msg[2].toString())
                    binding.etOtpFour.setText(msg[3].toString())
                    binding.etOtpFive.setText(msg[4].toString())
                    binding.etOtpSix.setText(msg[5].toString())
                }
            }
        }
        // Drops any earlier receiver first, so a resend does not leave two registered.
        unregisterSmsReceiver()
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver!!.setMessageListener(listener)
        registerSmsReceiver()
    }

    private fun registerSmsReceiver() {
        // With no context the receiver is kept in the field but never registered;
        // unregisterSmsReceiver then catches the IllegalArgumentException this causes.
        if (context != null) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 on, the receiver is registered with the exported flag so broadcasts
                // from outside the app can reach it.
                requireActivity().registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                requireActivity().registerReceiver(smsReceiver, filter)
            }
        }
    }

    // Each OTP digit field moves focus to the next one; the last moves to the password field.
    private fun setupOtpAutoAdvance() {
        binding.etOtpOne.addTextChangedListener(OtpFocusWatcher(binding.etOtpOne, binding.etOtpTwo))
        binding.etOtpTwo.addTextChangedListener(OtpFocusWatcher(binding.etOtpTwo, binding.etOtpThree))
        binding.etOtpThree.addTextChangedListener(OtpFocusWatcher(binding.etOtpThree, binding.etOtpFour))
        binding.etOtpFour.addTextChangedListener(OtpFocusWatcher(binding.etOtpFour, binding.etOtpFive))
        binding.etOtpFive.addTextChangedListener(OtpFocusWatcher(binding.etOtpFive, binding.etOtpSix))
        // The last digit hands focus to emailInput rather than to another digit field.
        binding.etOtpSix.addTextChangedListener(OtpFocusWatcher(binding.etOtpSix, binding.emailInput))
    }

    /**
     * Holds the fragment strongly and reaches into its private binding through the companion
     * helpers.
     */
    private class ResetPasswordCallback(private val fragment: VerifyResetPasswordFragment) :
        AppLoginManager.ConfirmResetListener {
        override fun onSuccess() {
            Utils.dismissFragmentDialog(fragment)
            // The toast is posted to the UI thread, while navigation is requested straight after
            // and posts its own UI-thread task.
            fragment.requireActivity().runOnUiThread {
                showResetSuccess(fragment)
            }
            fragment.navigateWithLogoTransition()
        }

        override fun onError(e: AuthException) {
            Utils.dismissFragmentDialog(fragment)
            fragment.requireActivity().runOnUiThread {
                showResetError(e, fragment)
            }
        }

        companion object {
            private fun showResetSuccess(fragment: VerifyResetPasswordFragment) {
                ToastHelper.showToast(fragment, "Password reset successfully!")
            }

            private fun showResetError(e: AuthException, fragment: VerifyResetPasswordFragment) {
                // A wrong code is shown inline in subtitleText; every other failure goes through
                // the shared showAuthError handler.
                if (e.cause is CodeMismatchException) {
                    fragment.binding.subtitleText.text = fragment.getString(
                        R.string.invalid_code
                    )
                    fragment.binding.subtitleText.visibility = View.VISIBLE
                } else {
                    fragment.showAuthError(e)
                }
            }
        }
    }

    private class CodeResendCallback(private val fragment: VerifyResetPasswordFragment) :
        AppLoginManager.ResetPasswordListener {
        override fun onSuccess(result: AuthResetPasswordResult) {
            Utils.dismissFragmentDialog(fragment)
            // Only the code-confirmation step is acted on; for any other next step the dialog is
            // dismissed and nothing else is shown.
            val step = result.nextStep.resetPasswordStep
            if (step == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE) {
                fragment.requireActivity().runOnUiThread {
                    showCodeSent(fragment)
                }
            }
        }

        override fun onError(e: AuthException) {
            Utils.dismissFragmentDialog(fragment)
            // The exception cause selects which Runnable is posted: user-not-found text in
            // subtitleText, or a generic toast.
            fragment.requireActivity().runOnUiThread(if (e.cause is UserNotFoundException) Runnable {
                showUserNotFound(
                    fragment
                )
            } else Runnable { showSendFailure(fragment) })
        }

        companion object {
            private fun showCodeSent(fragment: VerifyResetPasswordFragment) {
                // Restarts retrieval so the newly sent SMS can be caught by a new receiver.
                fragment.startSmsRetrieval()
                ToastHelper.showToast(fragment, "The code has been sent successfully.")
            }

            private fun showUserNotFound(fragment: VerifyResetPasswordFragment) {
                fragment.binding.subtitleText.text =
                    fragment.getString(R.string.user_not_authorized)
                fragment.binding.subtitleText.visibility = View.VISIBLE
            }

            private fun showSendFailure(fragment: VerifyResetPasswordFragment) {
                // Passes null as the message, leaving the text to Utils.showFragmentToast.
                Utils.showFragmentToast(fragment, null)
            }
        }
    }

    /**
     * Moves focus forward once a digit field holds exactly one character; nextView may be null, in
     * which case nothing happens.
     */
    class OtpFocusWatcher(
        private val currentView: View,
        private val nextView: View?
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()

            // Reacts only when attached to one of the six digit fields; on any other view it does
            // nothing.
            when (currentView.id) {
                R.id.etOtpOne,
                R.id.etOtpTwo,
                R.id.etOtpThree,
                R.id.etOtpFour,
                R.id.etOtpFive,
                R.id.etOtpSix -> {
                    // Deleting a digit (length 0) or pasting two characters leaves focus where it
                    // is.
                    if (text.length == 1) {
                        nextView?.requestFocus()
                    }
                }
            }
        }
    }

}
