/*
 * Shows a bottom sheet where the user picks one of four cancellation reasons and submits a
 * withdrawal of a reservation through the activity-scoped ReservationViewModel. Three reasons are
 * fixed strings, and the fourth is free text typed into contentField. onViewCreated reads the
 * arguments before bindViews, because the footer policy text and link depend on them. Each tap on
 * an option leaves only that option checked. submitCancellation then reads which option is
 * checked, builds an AddUpdateReservationRequest with status STYLIST_REQ_WITHDRAWN and dismisses
 * the sheet. The dialog is forced to its expanded state when shown.
 */
package com.raldeto.android.screens.reservation.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

import app.analytics.ScreenNameTracker
import app.databinding.OptionsSheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.reservation.model.ResStatus

import extensions.showToast
import reservation.ReservationViewModel

class CancelReservationBottomSheet : Hilt_CancelReservationBottomSheet() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: OptionsSheetBinding

    /**
     * The ViewModel is scoped to the host activity rather than this sheet, so it outlives the
     * sheet's dismissal right after a request is sent.
     */
    private val viewModel by activityViewModels<ReservationViewModel>()

    /**
     * Stays null when the argument is absent. The free-text branch of submitCancellation returns
     * early for null or 0.
     */
    private var reservationId: Long? = null

    /**
     * These three policy fields stay null without arguments, and bindViews hides the footer when
     * the title and description are both empty.
     */
    private var cancelPolicyTitle: String? = null

    private var cancelPolicyDesc: String? = null

    private var cancelPolicyLink: String? = null

    /**
     * Resolved on first access from the view tree, so that access must come after onCreateView has
     * set binding.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * The containsKey guards leave absent keys as null instead of taking getLong's default of 0 or
     * a null string.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            if (bundle.containsKey("reservationId"))
                reservationId = bundle.getLong("reservationId")
            if (bundle.containsKey("cancelPolicyTitle")) {
                cancelPolicyTitle = bundle.getString("cancelPolicyTitle")
            }
            if (bundle.containsKey("cancelPolicyDesc")) {
                cancelPolicyDesc = bundle.getString("cancelPolicyDesc")
            }
            if (bundle.containsKey("cancelPolicyLink")) {
                cancelPolicyLink = bundle.getString("cancelPolicyLink")
            }
        }
    }

    private fun bindViews() {
        binding.imageView.setOnClickListener(this::onCloseButtonClicked)
        binding.actionNeutral.setOnClickListener(this::onBackButtonClicked)

        // TextUtils.isEmpty treats null and "" alike. With a title but no description, the footer
        // is still shown.
        if (TextUtils.isEmpty(cancelPolicyTitle) && TextUtils.isEmpty(cancelPolicyDesc)) {
            binding.textFooter.visibility = View.GONE
        } else {
            binding.textFooter.text = String.format("%s %s", cancelPolicyTitle, cancelPolicyDesc)
            if (!TextUtils.isEmpty(cancelPolicyLink)) {
                // With title "Policy:", description "Free until 24h." and a link, the text becomes
                // "Policy: Free until 24h. Learn More.", and the last 11 characters become the
                // link.
                val policyTitle = String.format(
                    "%s %s %s",
                    cancelPolicyTitle,
                    cancelPolicyDesc,
                    "Learn More."
                )
                binding.textFooter.text = policyTitle
                // This must run after the text is set, because setClickableLinks searches the
                // current text for "Learn More.".
                setClickableLinks(
                    binding.textFooter,
                    "Learn More." to View.OnClickListener { openCancelPolicyLink(it) }
                )
            }
            binding.textFooter.visibility = View.VISIBLE
        }

        // checkedTextTitle acts as the fourth, free-text option; its reason comes from
        // contentField rather than its own label.
        binding.checkedTextBodyOne.text = getString(R.string.str_no_reason_option)
        binding.checkedTextBodyTwo.text = getString(R.string.str_cancellation_reason_2)
        binding.checkedTextBodyThree.text = getString(R.string.str_cancellation_reason_3)
        binding.checkedTextBodyOne.setOnClickListener(this::selectFirstReason)
        binding.checkedTextBodyTwo.setOnClickListener(this::selectSecondReason)
        binding.checkedTextBodyThree.setOnClickListener(this::selectThirdReason)
        binding.checkedTextTitle.setOnClickListener(this::selectFourthReason)
        binding.actionButton.setOnClickListener(this::submitCancellation)
    }

    private fun onCloseButtonClicked(view: View) {
        dismiss()
    }

    private fun onBackButtonClicked(view: View) {
        dismiss()
    }

    /**
     * Opens the policy URL in WebActivity under the "url" extra, with the requirements string as
     * the "title" extra.
     */
    private fun openCancelPolicyLink(view: View) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", getString(R.string.requirements))
        intent.putExtra("url", cancelPolicyLink)
        startActivity(intent)
    }

    /**
     * These wrappers adapt the click-listener signature so each option can be passed to
     * selectReason.
     */
    private fun selectFirstReason(view: View) {
        selectReason(binding.checkedTextBodyOne)
    }

    private fun selectSecondReason(view: View) {
        selectReason(binding.checkedTextBodyTwo)
    }

    private fun selectThirdReason(view: View) {
        selectReason(binding.checkedTextBodyThree)
    }

    private fun selectFourthReason(view: View) {
        selectReason(binding.checkedTextTitle)
    }

    /**
     * The free-text option is checked first, then options one to three. Example: free text checked
     * with "late" and reservationId 42 sends the request and dismisses. An empty field shows a
     * toast and keeps the sheet open. Nothing checked shows the other toast.
     */
    private fun submitCancellation(view: View) {
        if (binding.checkedTextTitle.isChecked) {
            val reason = binding.contentField.text.toString()
            if (!TextUtils.isEmpty(reason)) {
                // Returns without a message, so the sheet stays open.
                if (reservationId == null || reservationId == 0L) return
                val request = AddUpdateReservationRequest(
                    ProfileInfoPref.userId,
                    reservationId,
                    ResStatus.STYLIST_REQ_WITHDRAWN.value,
                    reason
                )
                viewModel.addUpdateReservation(request, ModuleType.STYLIST.value)
                dismiss()
            } else {
                showToast("Please provide your reason.")
                return
            }
        } else if (binding.checkedTextBodyOne.isChecked) {
            // For a fixed option, the reason sent is the displayed string of the checked view
            // itself.
            val request = AddUpdateReservationRequest(
                ProfileInfoPref.userId,
                reservationId,
                ResStatus.STYLIST_REQ_WITHDRAWN.value,
                binding.checkedTextBodyOne.text.toString()
            )
            viewModel.addUpdateReservation(request, ModuleType.STYLIST.value)
            dismiss()
        } else if (binding.checkedTextBodyTwo.isChecked) {
            val request = AddUpdateReservationRequest(
                ProfileInfoPref.userId,
                reservationId,
                ResStatus.STYLIST_REQ_WITHDRAWN.value,
                binding.checkedTextBodyTwo.text.toString()
            )
            viewModel.addUpdateReservation(request, ModuleType.STYLIST.value)
            dismiss()
        } else if (binding.checkedTextBodyThree.isChecked) {
            val request = AddUpdateReservationRequest(
                ProfileInfoPref.userId,
                reservationId,
                ResStatus.STYLIST_REQ_WITHDRAWN.value,
                binding.checkedTextBodyThree.text.toString()
            )
            viewModel.addUpdateReservation(request, ModuleType.STYLIST.value)
            dismiss()
        } else showToast("Please select your reason.")
    }

    /**
     * Runs from the show listener. design_bottom_sheet is the container Material's
     * BottomSheetDialog wraps content in, and the !! throws if it is not found.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = (dialogInterface as BottomSheetDialog)
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // Forcing STATE_EXPANDED shows the whole form at once instead of the peek height.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Clearing all four options before checking the chosen one gives radio-group behaviour across
     * separate views.
     */
    private fun selectReason(selectedCtv: AppCompatCheckedTextView) {
        binding.checkedTextBodyOne.isChecked = false
        binding.checkedTextBodyTwo.isChecked = false
        binding.checkedTextBodyThree.isChecked = false
        binding.checkedTextTitle.isChecked = false
        selectedCtv.isChecked = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog. Otherwise it throws
        // ClassCastException.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(this::expandBottomSheet)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OptionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reports the screen on every resume, including returns from WebActivity, under the name
     * "CancelReservationBottomSheet".
     */
    override fun onResume() {
        super.onResume()
        val screenNameTracker = ScreenNameTracker(requireContext())
        val className: String = CancelReservationBottomSheet::class.java.simpleName
        screenNameTracker.trackScreen(className)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run before bindViews, because the footer reads the policy fields.
        readArguments()
        bindViews()
    }

    /**
     * Each search starts just after the previous match, so repeated identical link texts map to
     * successive occurrences. Example: links "A" and "A" on "A x A" are placed at indices 0 and 4.
     */
    fun setClickableLinks(textView: TextView,
                          vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(textView.text)
        var startIndexOfLink: Int
        var lastFoundIndex = -1

        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Moving the selection to 0 and invalidating clears the highlight
                    // LinkMovementMethod leaves on the tapped span before the listener runs.
                    Selection.setSelection((widget as TextView).text as Spannable, 0)
                    widget.invalidate()
                    link.second.onClick(widget)
                }

                // Styles only the link range, using colorTextLink and an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(),
                        R.color.colorTextLink
                    )
                    ds.isUnderlineText = true
                }
            }

            // The search runs on the plain text, which has the same characters as spannableString,
            // so the indices carry over.
            startIndexOfLink = textView.text.toString().indexOf(link.first, lastFoundIndex+1)

            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lastFoundIndex = startIndexOfLink
        }
        // Clickable spans receive taps only when a LinkMovementMethod is set. SPANNABLE keeps the
        // spans in the text buffer.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
