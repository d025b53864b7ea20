/*
 * Shows the request-sent screen. It fills texts from remote config, shows a pro or non-pro section
 * based on a stored flag, and wires buttons that either restart HomeActivity or move to the next
 * navigation destination. A tap on rowTwo asks the activity-scoped BookingViewModel to create a
 * pro user. The observer on proUserSingle then drives the progress dialog, the error toast and the
 * stored pro flag. setupUi must run after onViewCreated binds the layout, because every view
 * access and the lazy NavController depend on binding.
 */
package com.raldeto.android.screens.booking.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.raldeto.android.R
import com.raldeto.android.data.model.request.UserRequest
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.profile.model.ProUser
import com.raldeto.android.utils.RemoteConfigManager
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.setEdgeToEdge
import app.databinding.DetailFormBinding
import booking.viewmodel.BookingViewModel

class RequestSentFragment : Hilt_RequestSentFragment(R.layout.detail_form) {

    private lateinit var binding: DetailFormBinding
    private val viewModel: BookingViewModel by activityViewModels()
    /**
     * Resolved on first use from binding.root, so it must not be read before onViewCreated assigns
     * binding.
     */
    private val navController: NavController by lazy { resolveNavController() }


    private fun setupUi() {

        activity?.window?.setEdgeToEdge()
        activity?.window?.enableLightStatusBar()

        // Any exception while reading remote config is printed and the layout's own texts stay in
        // place. The listener setup below still runs.
        try {
            with(RemoteConfigManager.getRemoteConfigModel()) {

                // Each text is replaced only when the config value is non-null and non-empty. For
                // example, a null title keeps textFour's layout text.
                if (!TextUtils.isEmpty(pro_profile_config?.title)) {
                    binding.textFour.text = pro_profile_config?.title
                }
                if (!TextUtils.isEmpty(pro_profile_config?.description)) {
                    binding.textThree.text = pro_profile_config?.description
                }
                if (!TextUtils.isEmpty(pro_profile_config?.active_description)) {
                    binding.textFive.text = pro_profile_config?.active_description
                }
                if (!TextUtils.isEmpty(pro_profile_config?.button_text)) {
                    binding.textOne.text = pro_profile_config?.button_text
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.rowOne.setOnClickListener { goToHome(it) }
        binding.saveButton.setOnClickListener { openHomeWithType(it) }
        binding.cancelButton.setOnClickListener { navigateToNext(it) }

        // Show the pro message or the non-pro message depending on the stored pro status
        if (ProfileInfoPref.proUser != 0) {
            binding.textFive.visibility = View.VISIBLE
            binding.rowThree.visibility = View.GONE
        } else {
            binding.textFive.visibility = View.GONE
            binding.rowThree.visibility = View.VISIBLE
        }

        // The fragment itself, not an Android Context, is what the Utils dialog and toast helpers
        // receive.
        val context = this
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // while the activity-scoped view model lives on.
        viewModel.proUserSingle.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(context)
                    // A null or zero user leaves the stored flag and the visibility unchanged.
                    // Only a nonzero value is saved and switches the screen to the pro layout.
                    if ((result?.data as ProUser?)?.user != null) {
                        if ((result?.data as ProUser?)?.user != 0) {
                            ProfileInfoPref
                                .proUser = (result?.data as ProUser?)?.user!!
                            binding.textFive.visibility = View.VISIBLE
                            binding.rowThree.visibility = View.GONE
                        }
                    }
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(context)
                    Utils.showFragmentToast(context, result?.message)
                }

                Status.LOADING -> Utils.showFragmentProgressDialog(
                    context,
                    getString(R.string.loading)
                )

                Status.NONE -> Utils.dismissFragmentDialog(context)
                null -> Unit
            }
        }


        // The result of this request comes back through the proUserSingle observer registered
        // above, not through this listener.
        binding.rowTwo.setOnClickListener {
            val request = UserRequest(
                ProfileInfoPref.userId.toInt(),
                5
            )


            viewModel.createProUser(request)
        }
    }

    private fun goToHome(view: View) {
        Intent(context, HomeActivity::class.java).apply {
            // Clearing the task leaves HomeActivity as the only activity, so Back cannot return to
            // the booking flow.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }

        activity?.finish()
    }

    private fun openHomeWithType(view: View) {
        Intent(context, HomeActivity::class.java).apply {
            // Same task-clearing restart as goToHome, but it carries extras for HomeActivity.
            putExtra("open", 3)
            putExtra("selectedType", requireContext().getString(R.string.beautyPackages))

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }

        activity?.finish()
    }

    private fun navigateToNext(view: View) {
        val navDirections = BookingLayoutFactory.actionToNext()
        navController.navigateDirectionSafely(navDirections)
    }

    private fun resolveNavController(): NavController {
        return Navigation.findNavController(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DetailFormBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        setupUi()
    }
}
