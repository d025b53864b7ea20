/*
 * Sends free-text feedback and lets the view model's published result drive the UI. A submit click
 * only builds and hands off the request; the observer does all dialog, toast and navigation work.
 * LOADING shows the progress dialog. SUCCESS dismisses it, thanks the user and backs out. ERROR
 * dismisses it and shows the message.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.ScreenNameTracker
import app.databinding.InputBinding
import toast.ToastHelper
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.profile.ProfileViewModel
import com.raldeto.android.screens.profile.model.AddFeedbackRequest
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.setEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

/**
 * Collects free-text feedback and sends it through the activity-scoped ProfileViewModel, tagged
 * with ProfileInfoPref.userId.
 */
@AndroidEntryPoint
class FeedbackFragment: Hilt_FeedbackFragment() {

    private lateinit var binding: InputBinding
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
        binding = InputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(FeedbackFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        // Both calls change the host activity's window, not just this fragment's views.
        activity?.window?.let { it.setEdgeToEdge() }
        activity?.window?.let { it.enableLightStatusBar() }
        binding.toolbar.closeButton.visibility = View.INVISIBLE
        binding.toolbar.titleView.text = getString(R.string.feedback)
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        // The view model is shared with the activity, so feedbackResult may already hold a value.
        // LiveData delivers that value to this observer at once; a finished earlier result is skipped.
        val storedResult = viewModel.getFeedbackResult().value
        viewModel.getFeedbackResult().observe(viewLifecycleOwner){
            // The check uses reference identity. Suppose an earlier visit left a SUCCESS object
            // stored: its replay is dropped, so the screen does not thank the user and pop right
            // away. A replayed LOADING value is still handled, and any new object published after
            // a submit passes the check.
            if (it !== storedResult || it?.status == Status.LOADING) onFeedbackResult(it)
        }
    }
    private fun onBackClick(view: View){
        activity?.onBackPressed()
    }
    private fun onSubmitClick(view: View){
        // Input made only of whitespace trims to empty and gets the prompt toast instead of a
        // request.
        val input = binding.inputField.text.toString().trim()
        if(input.isNotEmpty()){
            val feedbackRequest = AddFeedbackRequest(
                feedback = input,
                userID = ProfileInfoPref.userId
            )
            // No dialog is shown here. It appears only once the view model publishes LOADING.
            viewModel.callAddFeedback(feedbackRequest)
        }else{
            ToastHelper.showFragmentToast(this,"Please provide feedback!")
        }
    }
    private fun onFeedbackResult(it: Resource<Any>?) {
        // A null value or an unlisted status falls through to the empty else.
        when (it?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                val extraString = getString(R.string.feedback_submitted_thank_you)
                ToastHelper.showFragmentToast(this,extraString)
                // Runs after the toast, so the thank-you message is queued before the screen is
                // left.
                activity?.onBackPressed()
            }

            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                // Errors go through Utils.showFragmentToast with the message carried by the
                // Resource.
                Utils.showFragmentToast(this,it.message)
            }

            Status.LOADING -> {
                val userProgress = getString(R.string.user_progress)
                Utils.showFragmentProgressDialog(this, userProgress)
            }

            else -> {}
        }
    }

    private fun createNavController(): NavController {
        return Navigation.findNavController(
            binding.root
        )
    }
}
