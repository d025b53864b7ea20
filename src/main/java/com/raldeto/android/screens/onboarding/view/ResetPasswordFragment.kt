/*
 * Starts a password reset from an email or phone number the user types. Typing enables the action
 * button once the text is a valid email or phone. A click asks the activity-scoped LoginViewModel
 * whether the user exists, and the observed result feeds handleCheckUser. handleCheckUser takes
 * the returned cognito_username and calls AppLoginManager.resetPassword. When the reset asks for a
 * confirmation code, the username and delivery details go into a bundle and the fragment navigates
 * on with a shared "logo" transition. Failures appear either in the subtitle view or as a toast,
 * and each outcome path dismisses the progress dialog opened on LOADING.
 */
package com.raldeto.android.screens.onboarding.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.transition.TransitionInflater
import app.analytics.AppLoginManager
import app.analytics.ScreenNameTracker
import app.databinding.FormViewBinding
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.raldeto.android.R
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.showAuthError
import viewmodel.LoginViewModel

class ResetPasswordFragment : Fragment() {


    /**
     * Set in handleCheckUser from the looked-up cognito_username and read by createResultBundle,
     * so it is null until a lookup succeeds.
     */
    private var userName: String? = null

    /**
     * Scoped to the host activity, so the lookup state is shared with other fragments of that
     * activity rather than owned by this one.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private lateinit var binding: FormViewBinding

    private var authService: AppLoginManager? = AppLoginManager()

    /**
     * Resolved on first use from the inflated root, so it must not be touched before onCreateView
     * has assigned binding.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animates shared views into this layout when this fragment is reached with shared-element
        // extras.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Attempts to pre-fill the email or phone number into the input field
     * if it was passed as a navigation argument.
     */
    private fun prefillEmailPhone() {
        // The field is filled only when the key is present.
        arguments?.let { args ->
            if (args.containsKey("email_phone")) {
                binding.inputField.setText(args.getString("email_phone"))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(ResetPasswordFragment::class.java.simpleName)
    }

    /**
     * Creates a bundle to pass to the ConfirmCodeFragment
     */
    private fun createResultBundle(authResetPasswordResult: AuthResetPasswordResult): Bundle {
        // The destination and medium are null when the result carries no code delivery details,
        // and they are stored as null.
        val bundle = Bundle()
        bundle.putString("userName", userName)
        bundle.putString(
            "destination",
            authResetPasswordResult.nextStep.codeDeliveryDetails?.destination
        )
        bundle.putString(
            "delivery_medium_value",
            authResetPasswordResult.nextStep.codeDeliveryDetails?.deliveryMedium?.value
        )

        return bundle
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            val input = binding.inputField.text.toString()
            // A valid phone gets a "+1" prefix and is sent as the phone with a null email, so
            // "5551234567" becomes "+15551234567". Any other input is sent as the email.
            if (CommonUtils.isValidPhone(binding.inputField.text.toString())) {
                val formattedPhone = "+" + "1" + input
                viewModel.checkUserExists(null, formattedPhone)
            } else {
                viewModel.checkUserExists(input, null)
            }
        }

        // Bound to the view lifecycle so the observer goes away with the view. LOADING opens the
        // progress dialog that the other branches and the reset callbacks dismiss.
        viewModel.checkUserResult().observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> handleCheckUser(resource)
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.progress_loading))
                }
                else -> {}
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides any earlier error message as soon as the user edits the input.
                if (binding.subtitleView.visibility == View.VISIBLE) {
                    binding.subtitleView.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text disables the button directly. Other text is validated.
                if (s.toString().isEmpty()) {
                    binding.actionButton.isEnabled = false
                } else {
                    onInputChanged(s.toString())
                }
            }
        })

        binding.titleView.setOnClickListener {
            goBack()
        }
        // Runs after the watcher is registered, so prefilled text passes through afterTextChanged
        // and sets the button's enabled state.
        prefillEmailPhone()
    }

    /**
     * Listener for when the user input changes.
     * Enables or disables the action button based on the validity of the input field.
     * @param input The current content of the input field.
     */
    private fun onInputChanged(input: String) {
        val isValid = CommonUtils.isValidEmail(input) || CommonUtils.isValidPhone(input)
        binding.actionButton.isEnabled = isValid
    }

    private fun handleCheckUser(resource: Resource<CheckUserExists>?) {
        // A missing result or an empty cognito_username is treated as an unknown account and shows
        // the inline message instead of starting a reset.
        if (resource?.data != null && !TextUtils.isEmpty(resource.data!!.cognito_username)) {
            userName = resource.data!!.cognito_username
            if (!TextUtils.isEmpty(userName)) {
                authService?.resetPassword(userName!!, object :
                    AppLoginManager.ResetPasswordListener {
                    // The callbacks may arrive off the main thread, so view changes are posted
                    // with runOnUiThread. The branch is chosen on exception.cause: a missing user
                    // and rate limiting get inline subtitle messages, and every other cause goes
                    // to showAuthError.
                    override fun onError(exception: AuthException) {
                        Utils.dismissFragmentDialog(this@ResetPasswordFragment)
                        val authCause = exception.cause

                        if (authCause is UserNotFoundException) {
                            requireActivity().runOnUiThread {
                                binding.subtitleView.setText(getString(R.string.account_not_exists))
                                binding.subtitleView.visibility = View.VISIBLE
                            }
                        } else if (authCause is LimitExceededException) {
                            requireActivity().runOnUiThread {
                                binding.subtitleView.setText(getString(R.string.limit_exceeded_message))
                                binding.subtitleView.visibility = View.VISIBLE
                            }
                        } else {
                            requireActivity().runOnUiThread {
                                this@ResetPasswordFragment.showAuthError(exception)
                            }
                        }
                    }

                    override fun onSuccess(result: AuthResetPasswordResult) {
                        Utils.dismissFragmentDialog(this@ResetPasswordFragment)

                        // Navigation happens only for the code-confirmation step. For any other
                        // step the dialog closes and the screen stays as it is.
                        if (result.nextStep.resetPasswordStep == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE) {
                            val bundle = createResultBundle(result)
                            navigateWithArgs(bundle)
                        }
                    }
                })
            } else {
                Utils.dismissFragmentDialog(this)
                requireActivity().runOnUiThread {
                    Utils.showFragmentToast(this, resource.message)
                }
            }
        } else {
            Utils.dismissFragmentDialog(this)
            requireActivity().runOnUiThread {
                binding.subtitleView.setText(getString(R.string.account_not_exists))
                binding.subtitleView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Exceptions are caught and printed, for example requireActivity throwing when the fragment is
     * no longer attached.
     */
    private fun goBack() {
        try {
            requireActivity().onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateWithArgs(args: Bundle) {
        // Pairs iconView with the transition name "logo" for the shared-element animation into the
        // next destination.
        val extras = FragmentNavigatorExtras(
            binding.iconView to "logo"
        )
        // Posted to the UI thread because this is called from the reset success callback.
        requireActivity().runOnUiThread {
            navController.navigate(
                R.id.action_resetPawwordFragment_to_confirmCodeFragment,
                args,
                CommonUtils.getNavOptions(),
                extras
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up here because binding and viewLifecycleOwner both exist by this
        // point.
        setupListeners()
    }
}
