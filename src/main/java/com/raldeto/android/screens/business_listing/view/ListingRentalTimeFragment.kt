/*
 * Lets a host edit a listing's general open and close times and a separate open and close time for
 * each day of the week, then saves them through the shared view model. When the view is created it
 * asks the view model to load the listing by the navigation argument's id; on success the stored
 * 24-hour strings are shown as 12-hour text in two general fields and fourteen day buttons.
 * Tapping a field or button opens a time picker seeded from that control's text, or from the
 * loaded general time, and writes the pick back as 12-hour text. Save checks both general fields,
 * converts every control back to 24-hour strings, fills empty days from the general times and
 * sends the updated listing; a successful save resets the view model and goes back.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.KeypadBinding
import extensions.orDefault
import toast.ToastHelper
import com.google.android.material.button.MaterialButton
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.formatTime24h
import com.raldeto.android.utils.parseTime12h
import com.raldeto.android.utils.parseTime24h
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.time.LocalTime

/**
 * Reuses the keypad layout, so controls are reached through generic binding names; the day each
 * button stands for is fixed only by the trailing comments in bindClickListeners and by the
 * matching load and save code.
 */
class ListingRentalTimeFragment : Fragment(R.layout.keypad) {

    /**
     * Assigned in onViewCreated; any access before that throws.
     */
    private lateinit var binding: KeypadBinding
    /**
     * Stays null until the load succeeds, and Save does nothing while it is null; Save mutates
     * this same object in place before sending it.
     */
    private var listingDetail: ListingDetail? = null
    private val navArgsDelegate by navArgs<ListingRentalTimeFragmentArgs>()
    private val rootViewHolder by lazy { binding.root.findNavController() }
    /**
     * Scoped to the activity, so load and save results outlive this fragment.
     */
    private val viewModel by activityViewModels<CreateBusinessListingViewModel>()

    /**
     * Both hold 12-hour text taken from the loaded listing and seed the picker when a control is
     * still empty.
     */
    private var defaultOpenTime: String? = ""
    private var defaultCloseTime: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // postValue applies the change later on the main thread; nothing in this class shows the
        // menu again.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs it again.
        ScreenNameTracker(requireContext()).trackScreen(ListingRentalTimeFragment::class.java.simpleName)
    }
    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = KeypadBinding.bind(view)
        binding.toolbar.titleView.setText("Rental Time")
        // Must run after the binding is set, since it wires views and also registers the observer
        // for the save result.
        bindClickListeners()
        // Triggers the load whose result fills the controls.
        observeViewModel()
    }

    private fun bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(::onBackClicked) // Header Button
        binding.titleText.setOnClickListener(openTimeListener) // Open Time Button
        binding.bodyText.setOnClickListener(openTimeListener) // Open Time Edit Field
        binding.subtitleText.setOnClickListener(closeTimeListener) // Closed Time Button
        binding.footerText.setOnClickListener(closeTimeListener) // Closed Time Edit Field
        // All seven open buttons share one listener and all seven close buttons share another; the
        // listener finds its target through the clicked view.
        binding.actionButton3.setOnClickListener(dayOpenTimeListener) // Monday Open Button
        binding.actionButton4.setOnClickListener(dayCloseTimeListener) // Monday Closed Button
        binding.actionButton12.setOnClickListener(dayOpenTimeListener) // Tuesday Open Button
        binding.actionButton13.setOnClickListener(dayCloseTimeListener) // Tuesday Closed Button
        binding.actionButton14.setOnClickListener(dayOpenTimeListener) // Wednesday Open Button
        binding.actionButton15.setOnClickListener(dayCloseTimeListener) // Wednesday Closed Button
        binding.actionButton10.setOnClickListener(dayOpenTimeListener) // Thursday Open Button
        binding.actionButton11.setOnClickListener(dayCloseTimeListener) // Thursday Closed Button
        binding.actionButton1.setOnClickListener(dayOpenTimeListener) // Friday Open Button
        binding.actionButton2.setOnClickListener(dayCloseTimeListener) // Friday Closed Button
        binding.actionButton5.setOnClickListener(dayOpenTimeListener) // Saturday Open Button
        binding.actionButton6.setOnClickListener(dayCloseTimeListener) // Saturday Closed Button
        binding.actionButton8.setOnClickListener(dayOpenTimeListener) // Sunday Open Button
        binding.actionButton9.setOnClickListener(dayCloseTimeListener) // Sunday Closed Button
        // Observe the result of saving the listing
        viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A success with null data only dismisses the dialog and leaves the user on this
                // screen.
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (resource.data != null) {
                        // The view model outlives this fragment, so it is reset before leaving
                        // rather than keeping this save's state.
                        viewModel.resetState()
                        // Navigate back
                        activity?.onBackPressed()
                    }
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }
                // Only LOADING shows the progress dialog; every other status dismisses it.
                Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
                Status.NONE -> Utils.dismissFragmentDialog(this)
            }
        }// Save Button

        // Saves nothing when a general field is empty or the listing has not loaded yet.
        binding.actionButton7.setOnClickListener {

            // Save Opening time, closing time, each day of week opening and closing time
            if(isTimeInputValid()) {
                if (listingDetail != null) {
                    // A value that cannot be parsed as 12-hour time is stored as null.
                    listingDetail?.opens_at = parseTime12h(binding.bodyText.text.toString())?.formatTime24h()
                    // Each day falls back to the general open time when its button is empty or
                    // unparseable.
                    listingDetail?.monday_opens_at = formatOpenTime(binding.actionButton3)
                    listingDetail?.tuesday_opens_at = formatOpenTime(binding.actionButton12)
                    listingDetail?.wednesday_opens_at = formatOpenTime(binding.actionButton14)
                    listingDetail?.thursday_opens_at = formatOpenTime(binding.actionButton10)
                    listingDetail?.friday_opens_at = formatOpenTime(binding.actionButton1)
                    listingDetail?.saturday_opens_at = formatOpenTime(binding.actionButton5)
                    listingDetail?.sunday_opens_at = formatOpenTime(binding.actionButton8)

                    // Close times follow the same rules as the open times above, with the general
                    // close field as the fallback.
                    listingDetail?.closes_at = parseTime12h(binding.footerText.text.toString())?.formatTime24h()
                    listingDetail?.monday_closes_at = formatCloseTime(binding.actionButton4)
                    listingDetail?.tuesday_closes_at = formatCloseTime(binding.actionButton13)
                    listingDetail?.wednesday_closes_at = formatCloseTime(binding.actionButton15)
                    listingDetail?.thursday_closes_at = formatCloseTime(binding.actionButton11)
                    listingDetail?.friday_closes_at = formatCloseTime(binding.actionButton2)
                    listingDetail?.saturday_closes_at = formatCloseTime(binding.actionButton6)
                    listingDetail?.sunday_closes_at = formatCloseTime(binding.actionButton9)

                    // Sends the object filled in above; the outcome arrives through the update
                    // observer registered earlier in this method.
                    viewModel.updateHostListingsDetail(listingDetail!!)
                }
            }
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so these are ready before
     * onViewCreated binds them even though they are declared later.
     */
    private val openTimeListener: (View) -> Unit = { onOpenTimeFieldPicked(it) }
    private val closeTimeListener: (View) -> Unit = { onCloseTimeFieldPicked(it) }
    private val dayOpenTimeListener: (View) -> Unit = { onDayOpenButtonPicked(it) }
    private val dayCloseTimeListener: (View) -> Unit = { onDayCloseButtonPicked(it) }

    /**
     * Seeds the picker with the field's current text, or with the loaded default when the field is
     * empty.
     */
    private fun onOpenTimeFieldPicked(it: View) {
        val defaultTime = if (binding.bodyText.text.isNotEmpty()) {
            binding.bodyText.text.toString()
        } else {
            defaultOpenTime
        }
        showTimePicker(defaultTime) {
            binding.bodyText.setText(it)
        }
    }

    private fun onCloseTimeFieldPicked(it: View) {
        val defaultTime = if (binding.footerText.text.isNotEmpty()) {
            binding.footerText.text.toString()
        } else {
            defaultCloseTime
        }

        showTimePicker(defaultTime) {
            binding.footerText.setText(it)
        }
    }

    private fun onDayOpenButtonPicked(btnView: View) {
        // The cast throws if the view is not a MaterialButton; only the fourteen day buttons are
        // bound to this listener.
        val button = btnView as MaterialButton
        val defaultTime = if (button.text.isNotEmpty()) {
            button.text.toString()
        } else {
            defaultOpenTime
        }
        showTimePicker(defaultTime) {
            button.setText(it)
        }
    }

    private fun onDayCloseButtonPicked(btnView: View) {
        val button = btnView as MaterialButton
        val defaultTime = if (button.text.isNotEmpty()) {
            button.text.toString()
        } else {
            defaultCloseTime
        }
        showTimePicker(defaultTime) {
            button.setText(it)
        }
    }

    /**
     * Opens a picker seeded with selectedTime in 12-hour form and passes the chosen time to
     * onTimeSet as 12-hour text.
     */
    private fun showTimePicker(selectedTime: String?, onTimeSet: (String) -> Unit) {
        val listener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            val time = LocalTime.of(hourOfDay, minute)
            onTimeSet(time.formatTime12h())
            // Re-checks Save after every pick, since a pick can fill a general field.
            updateSaveButtonState()

        }

        // The last argument turns off 24-hour mode; if the seed cannot be parsed, hour and minute
        // fall back to orDefault's value.
        val tpd = TimePickerDialog.newInstance(
            listener,
            parseTime12h(selectedTime)?.hour.orDefault(),
            parseTime12h(selectedTime)?.minute.orDefault(),
            false
        )
        tpd.setThemeDark(false)
        // Steps of 1 hour, 15 minutes and 60 seconds, so only minutes 0, 15, 30 and 45 can be
        // chosen; a stored 9:07 cannot be picked again.
        tpd.setTimeInterval(1, 15, 60)
        tpd.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        val time = parseTime12h(selectedTime)
        if (time != null) {
            // Repeats the seed as the initial selection, but only when it parsed.
            tpd.setInitialSelection(time.hour.orDefault(), time.minute.orDefault())
        }
        // Closing the picker needs no handling
        tpd.setOnDismissListener { }
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        tpd.show(childFragmentManager, "Timepickerdialog")
    }

    /**
     * Save is enabled only when both general fields have text; a day button being empty never
     * disables it.
     */
    private fun updateSaveButtonState() {
        binding.actionButton7.isEnabled =
            binding.bodyText.text.isNotEmpty() && binding.footerText.text.isNotEmpty()
    }

    private fun onBackClicked(btnView: View) {
        activity?.onBackPressed()
    }

    private val navArgs: ListingRentalTimeFragmentArgs get() = navArgsDelegate

    /**
     * Returns the button's time as a 24-hour string, or the general open field's time when the
     * button's text is empty or cannot be parsed; for example, a blank Monday button with a
     * general time of 9:00 AM gives Monday the same value as opens_at.
     */
    private fun formatOpenTime(button: MaterialButton): String? {
        return if (TextUtils.isEmpty(
                parseTime12h(button.text.toString())?.formatTime24h() ?: ""
            )) {
            parseTime12h(binding.bodyText.text.toString())?.formatTime24h()
        } else {
            parseTime12h(button.text.toString())?.formatTime24h()
        }
    }

    /**
     * Same as formatOpenTime but falls back to the general close field.
     */
    private fun formatCloseTime(button: MaterialButton): String? {

        return if (TextUtils.isEmpty(
                parseTime12h(button.text.toString())?.formatTime24h() ?: "")) {
            parseTime12h(binding.footerText.text.toString())?.formatTime24h()
        } else {
            parseTime12h(button.text.toString())?.formatTime24h()
        }
    }

    /**
     * Checks emptiness only, not whether the text parses, and reports only the first missing
     * field.
     */
    private fun isTimeInputValid(): Boolean {
        return if (TextUtils.isEmpty(binding.bodyText.text.toString())) {
            ToastHelper.showToast(this, "Please provide open time for the listing!")
            false
        } else if (TextUtils.isEmpty(binding.footerText.text.toString())) {
            ToastHelper.showToast(this, "Please provide close time for the listing!")
            false
        } else true
    }

    /**
     * Starts the load before observing; the observer then receives the result.
     */
    private fun observeViewModel() {
        viewModel.loadHostListingDetail(navArgs.listingId)
        var listingDetailUpdateState = viewModel.getHostListingDetail()
        listingDetailUpdateState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Each success rewrites the controls from the stored values, overwriting any text
                // the user entered on that control.
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if(resource.data != null){
                        listingDetail = resource.data
                        // A blank stored value leaves the earlier default in place instead of
                        // clearing it.
                        if(!TextUtils.isEmpty(listingDetail?.opens_at)) {
                            defaultOpenTime = parseTime24h(listingDetail?.opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.closes_at)) {
                            defaultCloseTime = parseTime24h(listingDetail?.closes_at)?.formatTime12h()
                        }

                        // Fields are written only from non-empty defaults, so a listing without
                        // general times leaves them as they were.
                        if(!TextUtils.isEmpty(defaultOpenTime)){
                            binding.bodyText.setText(defaultOpenTime)
                        }

                        if (!TextUtils.isEmpty(defaultCloseTime)){
                            binding.footerText.setText(defaultCloseTime)
                        }

                        // Button-to-day mapping here must match bindClickListeners and Save; for
                        // example, actionButton3 and actionButton4 are Monday's open and close
                        // buttons in all three places.
                        if(!TextUtils.isEmpty(listingDetail?.monday_opens_at)) {
                            binding.actionButton3.text = parseTime24h(listingDetail?.monday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.monday_closes_at)) {
                            binding.actionButton4.text = parseTime24h(listingDetail?.monday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.tuesday_opens_at)) {
                            binding.actionButton12.text = parseTime24h(listingDetail?.tuesday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.tuesday_closes_at)) {
                            binding.actionButton13.text = parseTime24h(listingDetail?.tuesday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.wednesday_opens_at)) {
                            binding.actionButton14.text = parseTime24h(listingDetail?.wednesday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.wednesday_closes_at)) {
                            binding.actionButton15.text = parseTime24h(listingDetail?.wednesday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.thursday_opens_at)) {
                            binding.actionButton10.text = parseTime24h(listingDetail?.thursday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.thursday_closes_at)) {
                            binding.actionButton11.text = parseTime24h(listingDetail?.thursday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.friday_opens_at)) {
                            binding.actionButton1.text = parseTime24h(listingDetail?.friday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.friday_closes_at)) {
                            binding.actionButton2.text = parseTime24h(listingDetail?.friday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.saturday_opens_at)) {
                            binding.actionButton5.text = parseTime24h(listingDetail?.saturday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.saturday_closes_at)) {
                            binding.actionButton6.text = parseTime24h(listingDetail?.saturday_closes_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.sunday_opens_at)) {
                            binding.actionButton8.text = parseTime24h(listingDetail?.sunday_opens_at)?.formatTime12h()
                        }

                        if(!TextUtils.isEmpty(listingDetail?.sunday_closes_at)) {
                            binding.actionButton9.text = parseTime24h(listingDetail?.sunday_closes_at)?.formatTime12h()
                        }

                    }
                }
                // A failed load leaves every control as it was and listingDetail null unless an
                // earlier load succeeded.
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, resource.message)
                }
                // Shows the same progress dialog as the save flow, so a load and a save share one
                // dialog.
                Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.please_wait))
                Status.NONE -> Utils.dismissFragmentDialog(this)
            }
        }
    }
}
