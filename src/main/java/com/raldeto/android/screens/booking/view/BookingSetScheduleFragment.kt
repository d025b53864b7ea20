/*
 * Lets the user pick a start and end time for a pre-booking and submits them as a reservation
 * update, with the salon's weekly hours shown as a guide. onViewCreated wires the views and
 * subscribes to four LiveData streams on an activity-scoped BookingViewModel, then requests the
 * profile and the reservation. A loaded reservation fills the two time labels and triggers the
 * listing fetch, whose result builds the weekly hours list and the fallback bounds used by the
 * pickers. Times are held as 12-hour text in labelThree (start) and labelFour (end) and converted
 * to 24-hour strings only on submit. After the save result arrives, the screen either shows an
 * overtime alert or navigates on, choosing the target from the profile's known-customer flag.
 */
package com.raldeto.android.screens.booking.view

import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.analytics.ScreenNameTracker
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.PreBookingReserveDates
import com.raldeto.android.screens.booking.model.SalonTiming
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils.Companion.dismissFragmentDialog
import com.raldeto.android.utils.Utils.Companion.showFragmentProgressDialog
import com.raldeto.android.utils.Utils.Companion.showFragmentToast
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.formatTime24h
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.navigateSafely
import com.raldeto.android.utils.parseTime12h
import com.raldeto.android.utils.parseTime24h
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListScreenBaseBinding
import app.databinding.SalonTimingBindingBase
import extensions.nonNull
import java.time.LocalTime
import booking.viewmodel.BookingViewModel

@AndroidEntryPoint
class BookingSetScheduleFragment : Hilt_BookingSetScheduleFragment(R.layout.list_screen_base) {

    /**
     * Scoped to the activity, so this LiveData outlives the view; a new observer gets the last
     * stored value at once, which is why results are cleared after use and the save result is
     * gated by submitPending.
     */
    private val scheduleViewModel: BookingViewModel by activityViewModels()
    private lateinit var binding: ListScreenBaseBinding
    /**
     * Set by handleReservationLoaded; submitReservation dereferences its user and id with !!, so
     * saving requires a successful reservation load first.
     */
    private var reservationItem: ReservationItem? = null
    /**
     * Stays null until the listing fetch succeeds; while null, both compute*Time helpers return an
     * empty string.
     */
    private var listingDetail: ListingDetail? = null
    /**
     * Filled from the profile response; it picks the save button's text and, in navigateNext,
     * which destination comes after a successful save.
     */
    private var knownCustomer = false
    /**
     * Becomes true only in submitReservation, so a reservation value replayed from the shared view
     * model before any save click is ignored.
     */
    private var submitPending = false

    private val navArgs: PreBookingArgs by navArgs()
    /**
     * The preBookingId here keys the reservation fetch and is forwarded to whichever screen
     * navigateNext opens.
     */
    val preBookingArgs: PreBookingArgs get() = navArgs

    private val byDayRentalTimes = ArrayList<PreBookingReserveDates.ByDayRentalTime?>()
    /**
     * Resolved on first use from binding.root, so it must not be touched before onViewCreated has
     * assigned binding; only click handlers and navigateNext use it.
     */
    private val navController: NavController by lazy { navController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor argument, so the binding is
        // attached to the existing view rather than inflating a new one.
        binding = ListScreenBaseBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        setupViews()
        binding.toolbar.titleView.text = getString(R.string.tv_heading_schedule)
    }

    /**
     * Wires listeners first, then subscribes and starts the loads; the listing detail is not
     * requested here but from handleReservationLoaded once the reservation's public id is known.
     */
    private fun setupViews() = with(binding) {
        toolbar.backButton.setOnClickListener(::onNavigateClick)
        contentLayout.visibility = View.VISIBLE
        primaryList.visibility = View.GONE
        // Both time labels are empty at this point, so the save button starts disabled.
        updateSubmitButton()

        scheduleViewModel.profileInfo.observe(viewLifecycleOwner, ::handleProfileLoaded)
        scheduleViewModel.fetchProfileInfo()

        scheduleViewModel.reservationEvent.observe(viewLifecycleOwner, ::handleReservationLoaded)
        scheduleViewModel.getReservationDetails(preBookingArgs.preBookingId.toString())

        scheduleViewModel.listingDetail.observe(viewLifecycleOwner, ::handleSalonHoursLoaded)

        // Reset before the observer attaches so that a view recreated after an earlier save does
        // not react to the replayed result.
        submitPending = false
        scheduleViewModel.reservation.observe(viewLifecycleOwner) { if (submitPending) handleReservationUpdate(it) }

        button.setOnClickListener(::onSaveClick)
    }

    private fun onNavigateClick(view: View) {
        navController.navigateUp()
    }

    /**
     * On success it stores the reservation, requests the listing, fills the labels from the
     * reservation's 24-hour times converted to 12-hour text and attaches the picker listeners;
     * LOADING, ERROR and NONE only drive the shared progress dialog and toast.
     */
    private fun handleReservationLoaded(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                dismissFragmentDialog()
                val reservation = resource?.data as ReservationItem?
                reservationItem = reservation
                reservation?.apply {
                    // The listing request is skipped when the reservation carries no public id, so
                    // the hours list and the fallback bounds then stay empty.
                    if (!TextUtils.isEmpty(listing__public_id)) {
                        listing__public_id?.let { scheduleViewModel.getHostListingDetail(it) }
                    }

                    // Initialised to empty strings; a missing or unparsable time leaves the value
                    // empty or null, and both cases fall into the fallback branches below.
                    var checkInTime: String? = ""
                    var checkOutTime: String? = ""
                    if (!TextUtils.isEmpty(checkin_time)) {
                        val cit = parseTime24h(checkin_time)
                        checkInTime = cit?.let { it.formatTime12h() }
                    }
                    if (!TextUtils.isEmpty(checkout_time)) {
                        val cot = parseTime24h(checkout_time)
                        checkOutTime = cot?.let { it.formatTime12h() }
                    }
                    if (!TextUtils.isEmpty(checkInTime)) {
                        binding.labelThree.text = checkInTime
                    } else {
                        // The listing fetch was only just issued, so listingDetail may still be
                        // null here and this can return an empty string; the label itself is left
                        // blank either way.
                        checkInTime = computeEarliestOpenTime()
                    }
                    if (!TextUtils.isEmpty(checkOutTime)) {
                        binding.labelFour.text = checkOutTime
                    } else {
                        checkOutTime = computeLatestCloseTime()
                    }
                    // Enables saving only when both labels were filled from the reservation.
                    updateSubmitButton()
                    // These lambdas read checkInTime and checkOutTime when clicked. Each is the
                    // reservation's own time, or else the salon-wide earliest open and latest
                    // close as known at click time. Both the caption label and the value label
                    // open the same picker.
                    val onStartClick = { v: View -> onStartTimeClick(checkOutTime.orEmpty().ifEmpty { computeLatestCloseTime() }, checkInTime.orEmpty().ifEmpty { computeEarliestOpenTime() }, v) }
                    binding.labelOne.setOnClickListener { onStartClick(it) }
                    binding.labelThree.setOnClickListener { onStartClick(it) }
                    val onEndClick = { v: View -> onEndTimeClick(checkInTime.orEmpty().ifEmpty { computeEarliestOpenTime() }, checkOutTime.orEmpty().ifEmpty { computeLatestCloseTime() }, v) }
                    binding.labelTwo.setOnClickListener { onEndClick(it) }
                    binding.labelFour.setOnClickListener { onEndClick(it) }
                }
            }

            Status.ERROR -> {
                dismissFragmentDialog()
                showFragmentToast(resource?.message)
            }

            // Shares the progress dialog helpers with the profile and save handlers, so whichever
            // stream reports SUCCESS or NONE first dismisses it.
            Status.LOADING -> showFragmentProgressDialog(getString(R.string.msg_please_wait))

            Status.NONE -> dismissFragmentDialog()

            null -> {}
        }
    }

    /**
     * The upper bound is the end label if it already holds text, otherwise maxTime, moved 15
     * minutes earlier: with an end of 5:00 PM the computed max is 4:45 PM. If the text cannot be
     * parsed, max becomes null.
     */
    private fun onStartTimeClick(maxTime: String?, minTime: String?, v: View) {
        var maxStr = maxTime
        if (binding.labelFour.text.isNotEmpty()) maxStr = binding.labelFour.text.toString()
        val maxDate = parseTime12h(maxStr)
        val maxDate0 = maxDate?.minusMinutes(15L)
        val max = maxDate0?.let { it.formatTime12h() }
        // The picker opens on the current start label, or on minTime when no start has been chosen
        // yet.
        val start0 = if (binding.labelThree.text.isNotEmpty()) binding.labelThree.text.toString() else minTime
        showTimePicker(minTime, max, start0, ::setStartTime)
    }

    private fun setStartTime(it: String) {
        binding.labelThree.text = it
    }

    /**
     * Mirrors onStartTimeClick: the lower bound is the chosen start, or minTime, plus 15 minutes,
     * so a 9:00 AM start gives 9:15 AM. LocalTime wraps past midnight, so 11:50 PM gives 12:05 AM.
     */
    private fun onEndTimeClick(minTime: String?, maxTime: String?, v: View) {
        var minStr = minTime
        if (binding.labelThree.text.length > 0) minStr = binding.labelThree.text.toString()
        val minDate = parseTime12h(minStr)
        val minDate0 = minDate?.plusMinutes(15L)
        val min = minDate0?.let { it.formatTime12h() }
        val end0 = if (binding.labelFour.text.isNotEmpty()) binding.labelFour.text.toString() else maxTime
        showTimePicker(min, maxTime, end0, ::setEndTime)
    }

    private fun setEndTime(it: String) {
        binding.labelFour.text = it
    }

    /**
     * A SUCCESS with null data is ignored and keeps any earlier listingDetail; ERROR only toasts
     * because this handler never opens the progress dialog.
     */
    private fun handleSalonHoursLoaded(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val listingDetails = resource.data as ListingDetail?
                if (listingDetails != null) {
                    listingDetail = listingDetails
                    populateSalonHours(listingDetails)
                }
            }

            Status.ERROR -> {
                showFragmentToast(resource.message)
            }

            Status.LOADING -> {}
            Status.NONE -> {}
        }
    }

    /**
     * Returns the earliest non-empty opening time across opens_at and the seven weekday fields, as
     * 12-hour text, or an empty string when none is set or the listing is not loaded. The is_open
     * flags are not consulted. For example, opens_at 09:00, monday 08:00 and saturday 10:00 yield
     * 08:00. If a value fails to parse while time is still null, time stays null and the next
     * field is tried.
     */
    private fun computeEarliestOpenTime(): String {
        var earliestTime: LocalTime? = null
        listingDetail?.apply {
            var time = if (!TextUtils.isEmpty(opens_at)) parseTime24h(opens_at) else null
            if (!TextUtils.isEmpty(monday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(monday_opens_at))) time = parseTime24h(monday_opens_at)
                } else time = parseTime24h(monday_opens_at)
            }
            if (!TextUtils.isEmpty(tuesday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(tuesday_opens_at))) time = parseTime24h(tuesday_opens_at)
                } else time = parseTime24h(tuesday_opens_at)
            }
            if (!TextUtils.isEmpty(wednesday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(wednesday_opens_at))) time =
                        parseTime24h(wednesday_opens_at)
                } else time = parseTime24h(wednesday_opens_at)
            }
            if (!TextUtils.isEmpty(thursday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(thursday_opens_at))) time =
                        parseTime24h(thursday_opens_at)
                } else time = parseTime24h(thursday_opens_at)
            }
            if (!TextUtils.isEmpty(friday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(friday_opens_at))) time = parseTime24h(friday_opens_at)
                } else time = parseTime24h(friday_opens_at)
            }
            if (!TextUtils.isEmpty(saturday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(saturday_opens_at))) time =
                        parseTime24h(saturday_opens_at)
                } else time = parseTime24h(saturday_opens_at)
            }
            if (!TextUtils.isEmpty(sunday_opens_at)) {
                if (time != null) {
                    if (time.isAfter(parseTime24h(sunday_opens_at))) time = parseTime24h(sunday_opens_at)
                } else time = parseTime24h(sunday_opens_at)
            }
            earliestTime = time
        }
        if (earliestTime != null) {
            return earliestTime!!.formatTime12h() ?: ""
        }
        return ""
    }

    /**
     * Symmetric to computeEarliestOpenTime but keeps the latest non-empty closing time: closes_at
     * 17:00, friday 20:00 and sunday 15:00 yield 20:00, formatted as 12-hour text, or an empty
     * string when nothing is set.
     */
    private fun computeLatestCloseTime(): String {
        var latestTime: LocalTime? = null
        listingDetail?.apply {
            var time = if (!TextUtils.isEmpty(closes_at)) parseTime24h(closes_at) else null
            if (!TextUtils.isEmpty(monday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(monday_closes_at))) time = parseTime24h(monday_closes_at)
                } else time = parseTime24h(monday_closes_at)
            }
            if (!TextUtils.isEmpty(tuesday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(tuesday_closes_at))) time = parseTime24h(tuesday_closes_at)
                } else time = parseTime24h(tuesday_closes_at)
            }
            if (!TextUtils.isEmpty(wednesday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(wednesday_closes_at))) time =
                        parseTime24h(wednesday_closes_at)
                } else time = parseTime24h(wednesday_closes_at)
            }
            if (!TextUtils.isEmpty(thursday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(thursday_closes_at))) time =
                        parseTime24h(thursday_closes_at)
                } else time = parseTime24h(thursday_closes_at)
            }
            if (!TextUtils.isEmpty(friday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(friday_closes_at))) time = parseTime24h(friday_closes_at)
                } else time = parseTime24h(friday_closes_at)
            }
            if (!TextUtils.isEmpty(saturday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(saturday_closes_at))) time =
                        parseTime24h(saturday_closes_at)
                } else time = parseTime24h(saturday_closes_at)
            }
            if (!TextUtils.isEmpty(sunday_closes_at)) {
                if (time != null) {
                    if (time.isBefore(parseTime24h(sunday_closes_at))) time = parseTime24h(sunday_closes_at)
                } else time = parseTime24h(sunday_closes_at)
            }
            latestTime = time
        }
        if (latestTime != null) {
            return latestTime!!.formatTime12h() ?: ""
        }
        return ""
    }

    private fun navController(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * Builds one row per weekday from Monday to Sunday, but only when salon_detail is present;
     * otherwise the list stays empty and the hours section is hidden. A fresh adapter is created
     * on every successful listing load.
     */
    private fun populateSalonHours(listingDetails: ListingDetail?) = with(binding) {
        val salonTimingList: MutableList<SalonTiming?> = ArrayList()
        if (listingDetails != null && listingDetails.salon_detail != null) {
            salonTimingList.add(
                buildSalonTiming(
                    "Monday",
                    listingDetails.monday_opens_at,
                    listingDetails.monday_closes_at,
                    listingDetails.is_open_monday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Tuesday",
                    listingDetails.tuesday_opens_at,
                    listingDetails.tuesday_closes_at,
                    listingDetails.is_open_tuesday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Wednesday",
                    listingDetails.wednesday_opens_at,
                    listingDetails.wednesday_closes_at,
                    listingDetails.is_open_wednesday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Thursday",
                    listingDetails.thursday_opens_at,
                    listingDetails.thursday_closes_at,
                    listingDetails.is_open_thursday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Friday",
                    listingDetails.friday_opens_at,
                    listingDetails.friday_closes_at,
                    listingDetails.is_open_friday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Saturday",
                    listingDetails.saturday_opens_at,
                    listingDetails.saturday_closes_at,
                    listingDetails.is_open_saturday
                )
            )
            salonTimingList.add(
                buildSalonTiming(
                    "Sunday",
                    listingDetails.sunday_opens_at,
                    listingDetails.sunday_closes_at,
                    listingDetails.is_open_sunday
                )
            )
        }
        if (salonTimingList.isNotEmpty()) {
            // The section is also hidden when every row has empty status, salonStatus and time,
            // which is what allSalonHoursClosed tests.
            val allSalonHoursClosed = allSalonHoursClosed(salonTimingList)
            if (!allSalonHoursClosed) {
                // 23 is the data-binding variable id the item layout binds to
                val adapter = AdapterBinder(salonTimingList, BR.item)
                val builder = BindingItemBuilder<SalonTiming?, SalonTimingBindingBase>(R.layout.layout_salon_hours_item, null)
                configureHoursAdapter(builder)
                adapter.register(SalonTiming::class.java, builder).attachTo(secondaryList)
                listLayout.visibility = View.VISIBLE
            } else {
                listLayout.visibility = View.GONE
            }
        } else {
            listLayout.visibility = View.GONE
        }
    }

    private fun configureHoursAdapter(builder: BindingItemBuilder<SalonTiming?, SalonTimingBindingBase>) {
        builder.setOnBind { holder: ItemHolder<SalonTimingBindingBase> ->
        }
    }

    /**
     * Opens the picker in 12-hour mode (the last newInstance argument turns 24-hour mode off),
     * starting at the parsed selectedTime. The chosen time goes to onTimeSet as 12-hour text,
     * after which the save button state is recomputed.
     */
    private fun showTimePicker(
        minTime: String?,
        maxTimeInput: String?,
        selectedTime: String?,
        onTimeSet: (String) -> Unit
    ) {
        val timeSetListener = TimePickerDialog.OnTimeSetListener { dialog: TimePickerDialog?, h: Int, m: Int, s: Int ->
            val then = LocalTime.of(h, m)
            onTimeSet(then.formatTime12h())
            updateSubmitButton()
        }
        val initial = parseTime12h(selectedTime)
        val timePickerDialog: TimePickerDialog = TimePickerDialog.newInstance(
            timeSetListener,
            initial?.hour.nonNull(),
            initial?.minute.nonNull(),
            false
        )
        timePickerDialog.setThemeDark(false)
        // Hour step 1, minute step 15, second step 60, so only quarter-hour minutes can be picked.
        timePickerDialog.setTimeInterval(1, 15, 60)
        timePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.light_blue))
        val selected = parseTime12h(selectedTime)
        if (selected != null) {
            timePickerDialog.setInitialSelection(selected.hour.nonNull(), selected.minute.nonNull())
        }
        timePickerDialog.setOnDismissListener { dialog: DialogInterface? ->
        }
        // Shown in the child fragment manager under a fixed tag, so it belongs to this fragment's
        // lifecycle.
        timePickerDialog.show(childFragmentManager, "Timepickerdialog")
    }

    /**
     * Returns false as soon as one row has any of the three fields non-empty; the rows must be
     * non-null because of !!, which populateSalonHours ensures by adding only built objects. An
     * empty list returns true, but the caller checks for emptiness first.
     */
    private fun allSalonHoursClosed(salonTimingList: MutableList<SalonTiming?>): Boolean {
        for (timing in salonTimingList) {
            if (!TextUtils.isEmpty(timing!!.status) || !TextUtils.isEmpty(timing.salonStatus) || !TextUtils.isEmpty(
                    timing.time
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Reachable only when updateSubmitButton found both labels filled.
     */
    private fun onSaveClick(view: View) {
        submitReservation()
    }

    /**
     * Converts the 12-hour label text back to 24-hour strings; text that does not parse is sent as
     * null. submitPending is set before the request so that the LOADING and result values reach
     * handleReservationUpdate.
     */
    private fun submitReservation() {
        val startTime = parseTime12h(binding.labelThree.text.toString())?.let { it.formatTime24h() }
        val endTime = parseTime12h(binding.labelFour.text.toString())?.let { it.formatTime24h() }
        submitPending = true
        scheduleViewModel.addUpdateReservation(
            AddUpdateReservationRequest(
                reservationItem?.user!!.toLong(),
                reservationItem?.id!!,
                startTime,
                endTime
            ),
            ModuleType.STYLIST.value
        )
    }

    /**
     * On success it reads is_known_customer with !!, so a null profile or flag throws. It then
     * sets the button text and clears the shared profile state, so a later observer does not
     * receive this value again.
     */
    private fun handleProfileLoaded(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                dismissFragmentDialog()
                val profileInfo = resource?.data as ProfileInfoV3?
                knownCustomer = profileInfo?.is_known_customer!!
                binding.button.text = if (knownCustomer) "Introduce Yourself" else "Finish Your Profile"
                scheduleViewModel.clearProfileInfo()
            }

            Status.ERROR -> {
                dismissFragmentDialog()
                showFragmentToast(resource?.message)
            }

            Status.LOADING -> {
                showFragmentProgressDialog(getString(R.string.msg_please_wait))
            }

            Status.NONE -> {
                dismissFragmentDialog()
            }

            null -> {}
        }
    }

    /**
     * Runs only after a save click. A non-empty overtime_hours_alert makes the user confirm before
     * moving on; otherwise it navigates at once. The shared reservation state is cleared after
     * both success and error, but not after LOADING or NONE.
     */
    private fun handleReservationUpdate(resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                dismissFragmentDialog()
                val reservation = resource?.data as ReservationItem?
                if (!TextUtils.isEmpty(reservation?.overtime_hours_alert)) {
                    showOvertimeAlert(reservation?.overtime_hours_alert)
                } else {
                    navigateNext()
                }
                scheduleViewModel.clearReservationState()
            }

            Status.ERROR -> {
                dismissFragmentDialog()
                showFragmentToast(resource?.message)
                scheduleViewModel.clearReservationState()
            }

            Status.LOADING -> {
                showFragmentProgressDialog(getString(R.string.msg_please_wait))
            }

            Status.NONE -> {
                dismissFragmentDialog()
            }

            null -> {}
        }
    }

    /**
     * Called during setup, after the reservation load and after each picker selection; a blank
     * start or end keeps saving disabled.
     */
    private fun updateSubmitButton() = with(binding) {
        button.isEnabled = labelThree.text.isNotEmpty() && labelFour.text.isNotEmpty()
    }

    /**
     * The button labelled Ok proceeds through navigateNext; the one labelled Cancel only dismisses
     * the dialog, so the user stays here and can change the times. userDialog is assigned before
     * show, so the dismiss callback's !! finds it set.
     */
    private fun showOvertimeAlert(overtimeHoursAlert: String?) {
        var userDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("RaldeTo")
            .setMessage(overtimeHoursAlert)
            .setNegativeButton("Ok") { dialog: DialogInterface?, which: Int ->
                navigateNext()
            }
            .setPositiveButton("Cancel") { dialog: DialogInterface?, which: Int -> userDialog!!.dismiss() }
        userDialog = builder.create()
        userDialog!!.show()
    }

    /**
     * Known customers go through the generated directions; others reach the intake form with the
     * id placed in a Bundle under the plain key preBookingId. Both paths use the safe navigation
     * helpers.
     */
    private fun navigateNext() {
        if (knownCustomer) {
            val direction = PreBookingDirections.actionToNext(preBookingArgs.preBookingId)
            navController.navigateDirectionSafely(direction)
        } else {
            val bundle = Bundle()
            bundle.putLong("preBookingId", preBookingArgs.preBookingId)
            navController.navigateSafely(R.id.intakeFormStartFragment, bundle)
        }
    }

    /**
     * Converts a day's 24-hour times into one display string. isOpen must be non-null because of
     * !!. A closed day always shows an empty string. An open day with both times shows a
     * start-to-end range; otherwise only the formatted closing time is shown, which is null when
     * it cannot be parsed.
     */
    private fun buildSalonTiming(dayOfWeek: String, startTimeStr: String?, endTimeStr: String?, isOpen: Boolean?): SalonTiming {
        val startTime = if (!TextUtils.isEmpty(startTimeStr)) {
                parseTime24h(startTimeStr)?.let { it.formatTime12h() } ?: ""
            } else {
                ""
            }

        val timeDisplay = if (isOpen!!) {
            when {
                // Horas completas: "9:00 AM - 5:00 PM"
                !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTimeStr) -> {
                    val endTime = parseTime24h(endTimeStr)?.let { it.formatTime12h() }
                    "$startTime - $endTime"
                }

                // Solo cierre disponible: mostrar solo la hora de cierre
                else -> {
                    parseTime24h(endTimeStr)?.let { it.formatTime12h() }
                }
            }
        } else {
            ""
        }
        return SalonTiming(dayOfWeek, timeDisplay, timeDisplay, "", "", "", "")
    }

    /**
     * Records the screen under the class's simple name each time the fragment resumes, including
     * when it returns from the picker or from a later screen.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(BookingSetScheduleFragment::class.java.simpleName)
    }
}
