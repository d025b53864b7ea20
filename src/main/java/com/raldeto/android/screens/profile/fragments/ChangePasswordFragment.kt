/*
 * Lets a signed-in user change their password through Amplify Auth. The submit click reads the
 * current and new password fields, and validateInputs decides whether any request is made at all.
 * A progress dialog stays up until Amplify invokes either its success or its error callback. Those
 * callbacks go through the activity's UI thread before dismissing the dialog and showing a toast.
 * Success pops the screen with a back press, while failure shows a wrong-password message or hands
 * the error to showAuthError.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.ScreenNameTracker
import app.databinding.ListingEditBinding
import toast.ToastHelper
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.core.Amplify
import com.raldeto.android.R
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment: Hilt_ChangePasswordFragment() {
    private lateinit var binding: ListingEditBinding
    private val viewModel: ProfileViewModel by activityViewModels()
    private val navController by lazy {
        createNavController()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the bottom menu while this screen is open.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ListingEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or from the background records
        // the screen again.
        ScreenNameTracker(requireContext()).trackScreen(ChangePasswordFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        binding.toolbar.closeButton.visibility = View.INVISIBLE
        binding.toolbar.titleView.text = getString(R.string.change_password)
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }
        binding.firstButton.setOnClickListener { onCloseClick(it) }
        // Typing in the new-password field updates titleText live. validateInputs later recolors
        // that same view when the password rule fails.
        binding.phoneInput.addTextChangedListener(CommonUtils.getPasswordValidatorTextWatcher(binding.titleText))
        binding.secondButton.setOnClickListener { onSubmitClick(it) }
    }
    private fun onBackClick(view: View){
        activity?.onBackPressed()
    }
    private fun onCloseClick(view: View){
        activity?.onBackPressed()
    }
    private fun onSubmitClick(view: View){
        val userProgressString = getString(R.string.user_progress)
        // Values are trimmed the same way validateInputs trims them, so the strings sent to
        // Amplify are exactly the ones that were checked.
        val oldPassword = binding.emailInput.text.toString().trim()
        val newPassword = binding.phoneInput.text.toString().trim()

        // The progress dialog appears only after validation passes. Each failing branch has
        // already given its own feedback.
        if(validateInputs()) {
            Utils.showFragmentProgressDialog(this,userProgressString)
            // Amplify calls exactly one of these lambdas, and both paths dismiss the dialog shown
            // above.
            Amplify.Auth.updatePassword(
                oldPassword,
                newPassword,
                { onPasswordUpdated() },
                { onUpdateError(it) })
        }
    }

    private fun onPasswordUpdated(){
        // If the fragment is no longer attached, activity is null and the UI work is skipped.
        activity?.runOnUiThread {
            onPasswordUpdatedOnUi()
        }
    }

    private fun onPasswordUpdatedOnUi(){
        Utils.dismissFragmentDialog(this)
        ToastHelper.showFragmentToast(this,"Your password changed successfully")
        // Leaves the screen only after the toast has been queued.
        activity?.onBackPressed()
    }
    private fun onUpdateError(error: AuthException){
        activity?.runOnUiThread {
            onUpdateErrorOnUi(error)
        }
    }
    private fun onUpdateErrorOnUi(error: AuthException){
        Utils.dismissFragmentDialog(this)
        // The check looks at error.cause, not at the AuthException itself. Only a
        // NotAuthorizedException cause gets the wrong-password message; every other error goes to
        // showAuthError.
        when(error.cause){
            is NotAuthorizedException->{
                ToastHelper.showFragmentToast(this,"Current password is incorrect")
            }
            else->{
                showAuthError(error)
            }
        }
    }

    private fun createNavController(): NavController {
        return Navigation.findNavController(
            binding.root
        )
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears. For example,
     * an empty current password plus mismatched new passwords reports only the empty current
     * password.
     */
    private fun validateInputs(): Boolean {
        val oldPassword = binding.emailInput.text.toString().trim()
        val newPassword = binding.phoneInput.text.toString().trim()
        val confirmNewPassword = binding.nameInput.text.toString().trim()

        when {
            oldPassword.isEmpty() -> {
                ToastHelper.showFragmentToast(this, "Please provide your current password")
                return false
            }

            newPassword.isEmpty() -> {
                ToastHelper.showFragmentToast(this, "Please provide new password")
                return false
            }

            confirmNewPassword.isEmpty() -> {
                ToastHelper.showFragmentToast(this, "Please provide confirm new password")
                return false
            }
            // This branch shows no toast. It only turns titleText to hint_text_color, so the rule
            // text itself acts as the error.
            !CommonUtils.isValidPassword(newPassword)->{
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(),R.color.hint_text_color))
                return false
            }

            // The comparison happens after trimming, so " Secret1!" and "Secret1!" count as
            // matching.
            newPassword != confirmNewPassword -> {
                val beMatchString = getString(R.string.be_match_with_new_password)
                ToastHelper.showFragmentToast(this, beMatchString)
                return false
            }

            else -> return true
        }
    }

}
