/*
 * Shows a six-month calendar of bookable dates for one listing, lets the user pick dates one by
 * one or as a range, optionally repeats them weekly up to an until date, and submits them as a
 * reservation. After onViewCreated, observeViewModels requests the listing's dates. Each response
 * is stored in availableDatesResource and becomes the local availableDates map of bookable dates,
 * sometimes after the user's open reservation is merged in. Taps copy entries from that map into
 * viewModel.availableDates, which is the selection the calendar, summary and submit flow all read.
 * Submitting creates a draft reservation when viewModel.lastId is zero, then posts the selected
 * dates under that id and navigates to the confirmation screen.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.databinding.BaseFrequencyBinding
import app.databinding.CalendarScreenBinding
import app.databinding.ToggleButtonBinding
import booking.viewmodel.BookingViewModel
import com.raldeto.android.BR
import com.raldeto.android.utils.customviews.calendarview.ui.DayBinder
import calendar.CalendarDayHolder
import com.raldeto.android.utils.customviews.calendarview.model.DayOwner as CalendarDayOwner
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.ChannelType
import com.raldeto.android.data.model.entity.ModuleType
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.AvailableDateV4
import com.raldeto.android.screens.booking.model.AvailableDates
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.Frequency
import com.raldeto.android.screens.booking.model.ReservationDate
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.utils.CalendarUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils.Companion.dismissFragmentDialog
import com.raldeto.android.utils.Utils.Companion.isFragmentDialogShowing
import com.raldeto.android.utils.Utils.Companion.showFragmentProgressDialog
import com.raldeto.android.utils.Utils.Companion.showFragmentToast
import com.raldeto.android.utils.customviews.calendarview.model.CalendarDay
import com.raldeto.android.utils.formatDecimal
import com.raldeto.android.utils.navigateDirectionSafely
import com.raldeto.android.utils.showAutoDismissDialog
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class BookingCalendarFragment : Hilt_BookingCalendarFragment() {
    /**
     * True once applyRepeatBooking has expanded the selection; resetSelection and every day tap
     * set it back to false, and it decides whether savedDates is backed up again.
     */
    private var repeatApplied = false
    /**
     * Set from the listing detail response and read by showDiscountSheet.
     */
    private var listingDetail: ListingDetail? = null
    /**
     * True while tab index 1 is selected; in this mode a second tap later than the first selected
     * date fills the range between them instead of toggling one day.
     */
    private var singleDateMode = false
    private lateinit var binding: CalendarScreenBinding
    /**
     * Lazy so the lookup runs only after onCreateView has assigned binding.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }
    /**
     * preBookingId, listingId, hostId and publicId are read from these arguments.
     */
    val args by navArgs<BookingCalendarFragmentArgs>()
    /**
     * Scoped to the activity, so selection, draft id and week selection outlive this fragment's
     * view; onDestroy and onDestroyView reset parts of that state.
     */
    private val viewModel by activityViewModels<BookingViewModel>()

    /**
     * Indexed like viewModel.weekSelection, where setupRepeatPanel uses dayOfWeek.value % 7, so
     * entry 0 is shown for Sunday and entry 1 for Monday.
     */
    private val weekDayNames by lazy {
        resources.getStringArray(R.array.week_days)
    }
    /**
     * Every Frequency value is offered; the chosen one lives in Frequency.selectedFreq, not in
     * this list.
     */
    private val frequencies = ObservableArrayList<Frequency>().apply { addAll(Frequency.values()) }

    /**
     * Copy of the selection taken before the first repeat is applied; resetSelection(true)
     * restores it and then empties it.
     */
    private var savedDates = HashMap<LocalDate, AvailableDates.AvailableDate>()
    /**
     * Every date the user may pick, keyed by day, with its rate; the selection in
     * viewModel.availableDates holds a subset of these same entries.
     */
    private var availableDates = HashMap<LocalDate, AvailableDates.AvailableDate>()
    private var repeatWarning = ""

    /**
     * While true, the next tab callback only restores the selector to viewModel.selectedIndex
     * instead of clearing the selection.
     */
    private var suppressTabChange = true
    /**
     * Both bounds start at 1 and are overwritten by refreshCalendar; a value of 0 in either turns
     * off the count check on submit.
     */
    private var minReservationDays: Int = 1
    private var maxReservationDays: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so this must run before any listener or observer touches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_screen, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clearing the activity-scoped draft id means a later instance of this screen creates a
        // new reservation on submit unless its arguments carry one.
        viewModel.lastId = 0L
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The new draft's result has been used: the next screen that saves the reservation must not take it for its own.
        viewModel.clearReservationState()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from another screen is tracked again.
        ScreenNameTracker(this.requireContext()).trackScreen(BookingCalendarFragment::class.java.simpleName)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // A non-zero preBookingId argument wins; in every other branch lastId keeps its current
        // value (null stays null, 17 stays 17, 0 stays 0).
        viewModel.lastId = if (args.preBookingId != 0L) args.preBookingId else if (viewModel.lastId == null || viewModel.lastId != 0L) viewModel.lastId else 0L
        // Set again on every view creation so the first tab callback for this view only syncs the
        // selector.
        suppressTabChange = true

        // Listeners and observers are attached before observeViewModels ends by firing the dates
        // request, so the first response is handled.
        bindListeners()
        observeViewModels()

        binding.headerBinding.tvTitle.setText(R.string.reserve_your_spot)

        val startMonth = CalendarUtil.currentMonth
        // The same six-month limit is applied to the until-date picker in setupRepeatPanel.
        val endMonth = startMonth.plusMonths(6)

        binding.calendar.setup(startMonth, endMonth, DayOfWeek.SUNDAY)
        // Each cell is styled from both maps (selection and bookable), and its click listener is
        // set again on every bind.
        binding.calendar.dayBinder = object : DayBinder<CalendarDayHolder> {
            override fun create(view: View) = CalendarDayHolder(view)
            override fun bind(container: CalendarDayHolder, day: CalendarDay) {
                CalendarUtil.bindDay(container, day, viewModel.availableDates, availableDates, singleDateMode, true)
                container.view.setOnClickListener {
                    onDaySelected(container.day)
                }
            }
        }
        binding.calendar.monthHeaderBinder = MonthContainerBinder()
        // The week selection survives in the view model, so a recreated view reopens with the
        // repeat summary when any weekday was chosen.
        updateSummary(viewModel.weekSelection.any { it })
    }


    private fun observeViewModels() {
        viewModel.availableDatesV3.observe(viewLifecycleOwner) { it ->
            when(it.status){
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Kept so refreshCalendar and the reservation list handler read the same
                        // response.
                        availableDatesResource = it
                        val profileInfoPref = ProfileInfoPref
                        // Only with listing id, host id and a stored public id is the user's open
                        // reservation fetched for merging; otherwise the calendar is filled at
                        // once, and refreshCalendar dismisses the loading dialog in both paths.
                        if(args.listingId != 0 && args.hostId != 0 && TextUtils.isEmpty(profileInfoPref.publicId).not()){
                            // Statuses are sent as one comma-joined string, so both inquiry and
                            // prepayment reservations are returned.
                            viewModel.getAllStylistReservations(
                                "${ResStatus.INQUIRY.value},${ResStatus.PREPAYMENT.value}",
                                args.listingId.toLong(),
                                profileInfoPref.publicId!!
                            )
                        }else refreshCalendar()
                    }
                }
                Status.ERROR -> {
                    dismissFragmentDialog()
                    showFragmentToast(it.message)
                }
                Status.LOADING->{
                    showFragmentProgressDialog(getString(R.string.please_wait))
                 }
                Status.NONE->{
                    dismissFragmentDialog()
                }
            }
        }
        // Handles the user's open reservations: the first result becomes the draft, and its future
        // dates are preselected.
        viewModel.reservationList.observe(viewLifecycleOwner) {
            if(it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissFragmentDialog()
                        it.data?.results?.let {
                            if(it.isNullOrEmpty().not()) {
                                // Only the first result is used; its id becomes viewModel.lastId,
                                // so submit adds dates to it instead of creating a reservation.
                                val item = it[0]
                                var preBookingId = 0
                                try {
                                    // Lowest rate among all dates; for rates 80, 60 and 95 this is
                                    // 60. A date with no rate makes the !! throw, and the catch
                                    // leaves 0.
                                    preBookingId =
                                        availableDatesResource?.data?.reservation_dates?.minByOrNull { it.date_rate!! }?.date_rate?:0
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                viewModel.lastId = item.id
                                item.reservationdate_set?.let { listDate->
                                    if(listDate.isNullOrEmpty().not()){
                                        listDate.forEach { reservedDate ->
                                            val availableDate = LocalDate.parse(reservedDate.available_date,isoFormatter)
                                            // Dates before today are skipped and never
                                            // preselected.
                                            if(availableDate.isBefore(CalendarUtil.getToday()).not()) {
                                                var addOnDate = true
                                                // Server dates are matched by substring of the
                                                // reserved date string, and only those with a locked
                                                // quantity are considered.
                                                availableDatesResource?.data?.reservation_dates?.forEach {
                                                    if (it.available_date!!.contains(reservedDate.available_date!!) && it.locked_quantity != null) {
                                                        // An explicit is_available wins; when it is null the
                                                        // template flag is used, and true when both are
                                                        // null.
                                                        val isAvailable = if (it.is_available == null) it.is_available_template ?: true else it.is_available == true
                                                        // Dropping the user's own lock lets refreshCalendar
                                                        // count the date as free: with quantity 2, locked 2
                                                        // and reserved 0 the date is full, but after this
                                                        // step 1 + 0 < 2 keeps it bookable. An unavailable
                                                        // date is not preselected.
                                                        if (isAvailable) it.locked_quantity = it.locked_quantity!! - 1 else addOnDate = false
                                                    }
                                                }
                                                if (addOnDate) {
                                                    val isDateRateEqualToPreBooking = reservedDate.date_rate?.run {
                                                        this.toInt() == preBookingId
                                                    } ?: false
                                                    // The same entry object is stored as bookable and as
                                                    // selected.
                                                    val availableDate =
                                                        AvailableDates.AvailableDate(
                                                            0,
                                                            isDateRateEqualToPreBooking,
                                                            reservedDate.date_rate?.toInt()
                                                        )
                                                    availableDates[LocalDate.parse(
                                                        reservedDate.available_date,
                                                        isoFormatter
                                                    )] = availableDate
                                                    viewModel.availableDates[LocalDate.parse(
                                                        reservedDate.available_date,
                                                        isoFormatter
                                                    )] = availableDate
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when there were no results, so the calendar is always filled
                        // after this response.
                        refreshCalendar()
                    }
                    Status.ERROR->{
                        dismissFragmentDialog()
                        showFragmentToast(it.message)
                    }
                    // No dialog is shown here; the one opened for the dates request is still up.
                    Status.LOADING->{
                    }
                    Status.NONE->{
                        dismissFragmentDialog()
                    }
                }
            }
        }
        // Observers are in place before this request, so its first emission is handled.
        viewModel.getStylistReservationDates(args.listingId)
    }

    /**
     * Posts every selected date to the draft reservation whose id is viewModel.lastId; with a null
     * or zero id nothing is sent.
     */
    private fun callPreBookingReserveDates() {
        Log.e("BookingCalendar","into callPreBookingReserveDates")
        if(viewModel.lastId != null && viewModel.lastId != 0L) {
            val formater = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
            val ad: MutableList<AvailableDateV4> = ArrayList()
            // Only the keys are sent, each formatted as year-month-day; rates stay on the client.
            viewModel.availableDates.forEach { (d, _) ->
                ad.add(
                    AvailableDateV4(
                        "${d.format(formater)}"
                    )
                )
            }

            // On success the dialog closes and the user goes to the confirmation screen for the
            // draft id.
            viewModel.billingResult
                .observe(viewLifecycleOwner) { it ->
                    when (it.status) {
                        Status.SUCCESS -> {
                            Log.e("BookingCalendar","into addStylistReservationDates SUCCESS")
                            dismissFragmentDialog()
                            onBookingSuccess()
                        }
                        Status.ERROR -> {
                            Log.e("BookingCalendar","into addStylistReservationDates ERROR")
                            dismissFragmentDialog()
                            showFragmentToast(it.message)
                        }
                        Status.LOADING -> {
                            Log.e("BookingCalendar","into LOADING")
                            // A dialog may already be open from the create-reservation step in
                            // submitReservation, so a second one is not stacked.
                            if(isFragmentDialogShowing().not()) {
                                Log.e("BookingCalendar","into isDialogVisible")
                                showFragmentProgressDialog(getString(R.string.please_wait))
                            }
                        }
                        Status.NONE -> {
                            dismissFragmentDialog()
                        }
                    }
                }

            val profileInfoPref = ProfileInfoPref
            var reservationDate =
                AddReservationDatesRequest(
                    profileInfoPref.userId,
                    viewModel.lastId!!,
                    ad
                )
            // Sent under the stylist module type, like the create-reservation request.
            viewModel.addStylistReservationDates(
                reservationDate, ModuleType.STYLIST.value
            )
        }
    }

    /**
     * Clears the repeat settings and the selection. resetNormally restores the selection saved
     * before the first repeat (the Reset action), and false leaves it empty (clear and tab
     * switch).
     */
    private fun resetSelection(resetNormally: Boolean) {
        // The placeholder texts are what isBookingReady compares against, so restoring them makes
        // the repeat panel not ready.
        binding.legendBinding.dayLabel5.text = getString(R.string.no_freq_selected)
        Frequency.selectedFreq = null
        binding.legendBinding.slotsList.adapter?.notifyDataSetChanged()

        binding.legendBinding.dayLabel7.text = getString(R.string.select_until_date)
        // The until date goes back to now.
        viewModel.calendar = Calendar.getInstance()

        repeatApplied = false
        viewModel.availableDates.clear()
        binding.titleText.animate().alpha(0f).setDuration(200)
        // The old selection is cleared first, so a restore never mixes old and repeated dates.
        if (resetNormally)
            viewModel.availableDates.putAll(savedDates)
        else if (singleDateMode) {
            binding.titleText.text = getString(R.string.select_single_date)
            binding.titleText.animate().alpha(1f).setDuration(200)
        }
        // Emptied after use so the next repeat backs up the selection as it is then.
        savedDates.clear()
        binding.calendar.notifyCalendarChanged()
        binding.headerBinding.tvClear.visibility = View.GONE
    }


    /**
     * The three legend panels are mutually exclusive; passing null hides all of them.
     */
    private fun showOnly(toShow: View?) {
        binding.legendBinding.eventsList.visibility = View.GONE
        binding.legendBinding.slotsList.visibility = View.GONE
        binding.legendBinding.footerRow.visibility = View.GONE
        toShow?.visibility = View.VISIBLE
    }

    /**
     * Shows the price line, then either the repeat summary row (allowRepeatBooking) or the next
     * button, and enables both action buttons only when enough dates are picked.
     */
    private fun updateSummary(allowRepeatBooking: Boolean) {
        // With nothing selected, the price of the first bookable entry flagged isLowestPrice is
        // shown, or "-" when none is; otherwise the average of the selected prices. A missing
        // price counts as 0 but still divides: prices 80, 100 and none give 180 / 3 = 60.
        val total = if (viewModel.availableDates.isEmpty()) {
            binding.legendBinding.emptyText.visibility = View.VISIBLE
            availableDates.values.firstOrNull { it.isLowestPrice == true }?.price?.toString() ?: "-"
        } else {
            binding.legendBinding.emptyText.visibility = View.INVISIBLE
            (viewModel.availableDates.values.sumOf { it.price ?: 0 }.toFloat() / viewModel.availableDates.size).formatDecimal(2)
        }
        // The first $ is a literal dollar sign, followed by the total.
        binding.legendBinding.monthTitle.text = "$$total"
        binding.legendBinding.container.visibility = View.GONE
        binding.legendBinding.headerRow.visibility = View.GONE
        binding.legendBinding.nextButton.visibility = View.GONE
        val summaryView: View = if (allowRepeatBooking) {
            val f = Frequency.selectedFreq?.let { getString(it.text) } ?: getString(R.string.no_freq_selected)
            val d = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(viewModel.calendar.time)
            binding.legendBinding.dayLabel5.text = f
            binding.legendBinding.dayLabel5.setTextColor(getColor(requireContext(),R.color.background))
            binding.legendBinding.dayLabel7.text = d
            binding.legendBinding.dayLabel7.setTextColor(getColor(requireContext(),R.color.background))
            // The tappable note reads as frequency until date; tapping it reopens the repeat panel
            // in Reset mode.
            binding.legendBinding.noteText.text = "$f until $d"
            binding.legendBinding.headerRow
        } else binding.legendBinding.nextButton
        summaryView.visibility = View.VISIBLE
        // Normal mode needs one picked date and range mode needs two; one date in range mode
        // leaves both buttons disabled.
        val v = viewModel.availableDates.size >= if (!singleDateMode) 1 else 2
        binding.legendBinding.nextButton.text = getString(if (v) R.string.confirm else R.string.repeat)
        binding.legendBinding.nextButton.isEnabled = v
        binding.legendBinding.todayButton.isEnabled = v
    }


    private fun bindListeners() {
        // Always opens the repeat panel in start-over mode, whatever the button's label says.
        binding.legendBinding.nextButton.setOnClickListener {
            setupRepeatPanel(true)
        }
        binding.legendBinding.summaryText.setOnClickListener {
            // The label is Reset only when the panel was opened from the note; then the pre-repeat
            // selection comes back. In both cases the panel closes to the plain summary.
            if (binding.legendBinding.summaryText.text == getString(R.string.reset))
                resetSelection(true)
            updateSummary(false)
        }
        binding.legendBinding.todayButton.setOnClickListener {
            val selectedDays = viewModel.availableDates.size
            // A zero bound skips the check. With min 3, max 5 and 2 dates picked, the user is
            // asked to add 1 more date.
            if(minReservationDays == 0 || maxReservationDays == 0 || (selectedDays >= minReservationDays && selectedDays <= maxReservationDays)){
                submitReservation()
            }else if(selectedDays < minReservationDays){
                ToastHelper.showToast(this, "Host allows minimum ${minReservationDays} date(s) to book. Please add ${minReservationDays - selectedDays} more date(s) to proceed")
            }else if(selectedDays > maxReservationDays){
                ToastHelper.showToast(this, "Host allows maximum ${maxReservationDays} date(s) to book. Please remove ${selectedDays - maxReservationDays} date(s) to proceed")
            }
        }
        binding.headerBinding.tvClear.setOnClickListener {
            resetSelection(false)
            updateSummary(false)
        }
        binding.headerBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // Switching tabs clears the selection and returns to the current month; picking the
        // already active tab does nothing.
        binding.slideSelector.selectedTab = {
            if (suppressTabChange) {
                suppressTabChange = false
                binding.slideSelector.currentSelected = viewModel.selectedIndex
            } else if (viewModel.selectedIndex != it) {
                // Tab index 1 is range mode; any other index is normal mode.
                singleDateMode = it == 1
                resetSelection(false)
                updateSummary(false)

                binding.calendar.scrollToMonth(CalendarUtil.currentMonth)
                if (singleDateMode) {
                    binding.titleText.text = getString(R.string.select_single_date)
                    binding.titleText.animate().alpha(1f).setDuration(200)
                }

                viewModel.selectedIndex = it
            }
        }

        // dayLabel2 and dayLabel3 open the weekday list, dayLabel4 and dayLabel5 the frequency
        // list, and dayLabel6 and dayLabel7 the until-date picker.
        val onWeekDaysTapped: (View) -> Unit = { showOnly(binding.legendBinding.eventsList) }
        binding.legendBinding.dayLabel2.setOnClickListener(onWeekDaysTapped)
        binding.legendBinding.dayLabel3.setOnClickListener(onWeekDaysTapped)

        val onFrequencyTapped: (View) -> Unit = { showOnly(binding.legendBinding.slotsList) }
        binding.legendBinding.dayLabel4.setOnClickListener(onFrequencyTapped)
        binding.legendBinding.dayLabel5.setOnClickListener(onFrequencyTapped)

        val onEditTapped: (View) -> Unit = {
            showOnly(binding.legendBinding.footerRow)
            binding.legendBinding.footerRow.invalidate()
            binding.legendBinding.footerRow.post {
                activity?.setVisible(true)
            }
        }
        binding.legendBinding.dayLabel6.setOnClickListener(onEditTapped)
        binding.legendBinding.dayLabel7.setOnClickListener(onEditTapped)

        // The month arrives zero-based and goes straight into Calendar.MONTH, which uses the same
        // convention.
        binding.legendBinding.calendarView.setOnDateChangeListener { _, y, mo, d ->
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, y)
            selectedDate.set(Calendar.MONTH, mo)
            selectedDate.set(Calendar.DAY_OF_MONTH, d)
            val dateString = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(selectedDate.time)
            binding.legendBinding.dayLabel7.text = dateString
            binding.legendBinding.dayLabel7.setTextColor(getColor(requireContext(),R.color.background))
            // The label always shows the picked date, but viewModel.calendar takes it only when
            // weekdays and a frequency are also chosen; otherwise the old until date stays.
            if (isBookingReady()) {
                binding.legendBinding.previousButton.isEnabled = true
                viewModel.calendar = selectedDate
            }
        }

        // Applies the repeat and shows the summary row with frequency and until date.
        binding.legendBinding.previousButton.setOnClickListener {
            applyRepeatBooking()
            updateSummary(true)
        }

        binding.legendBinding.noteText.setOnClickListener { setupRepeatPanel(false) }

        // The adapter is built on viewModel.weekSelection itself, seven booleans indexed Sunday =
        // 0, so changes to that list redraw the toggles.
        val weekDaysAdapter = AdapterBinder(viewModel.weekSelection, BR.item)
        val weekDayItem = BindingItemBuilder<Boolean, ToggleButtonBinding>(R.layout.toggle_button, null)
        weekDayItem.setOnBind {
            it.binding.button.text = weekDayNames[it.bindingAdapterPosition]
        }
        weekDayItem.setOnClick {
            // Flips one weekday, then rebuilds the label from all chosen names in index order.
            viewModel.weekSelection[it.bindingAdapterPosition] =
                !viewModel.weekSelection[it.bindingAdapterPosition]
            binding.legendBinding.dayLabel3.text =
                viewModel.weekSelection.mapIndexed { i, t -> if (t) weekDayNames[i] else null }
                    .filterNotNull().joinToString()
            if (isBookingReady())
                binding.legendBinding.previousButton.isEnabled = true
        }
        weekDaysAdapter.register(Boolean::class.java, weekDayItem)
        weekDaysAdapter.attachTo(binding.legendBinding.eventsList)
        binding.legendBinding.eventsList.itemAnimator = null

        // A frequency pick is stored globally in Frequency.selectedFreq, and all rows are rebound
        // so each can redraw its selected state.
        val frequencyAdapter = AdapterBinder(frequencies, BR.item)
        val frequencyItem = BindingItemBuilder<Frequency, BaseFrequencyBinding>(R.layout.base_frequency, null)
        frequencyItem.setOnClick {
            val freq = it.binding.frequency
            if (freq != null) {
                binding.legendBinding.dayLabel5.text = getString(freq.text)
                binding.legendBinding.dayLabel5.setTextColor(getColor(requireContext(),R.color.background))
            }
            Frequency.selectedFreq = freq
            frequencyAdapter.notifyDataSetChanged()
            if (isBookingReady())
                binding.legendBinding.previousButton.isEnabled = true
        }
        frequencyAdapter.register(Frequency::class.java, frequencyItem)
        frequencyAdapter.attachTo(binding.legendBinding.slotsList)
        binding.legendBinding.slotsList.itemAnimator = null

        // The discount entry appears only when at least one discount has an active type; otherwise
        // it is hidden.
        viewModel.listingDetail.observe(viewLifecycleOwner) {
            when(it.status){
                Status.SUCCESS -> {
                    it?.data?.let {
                        listingDetail = it
                        var setDiscountDescription=false
                        if (listingDetail?.listingdiscount_set != null && listingDetail?.listingdiscount_set?.isNotEmpty()!!) {
                            if (listingDetail?.listingdiscount_set?.filter {
                                    it.discount_type_detail?.is_active == true
                                }.isNullOrEmpty().not()
                            ) {
                                binding.legendBinding.dayLabel1.setOnClickListener {
                                    showDiscountSheet()
                                }
                                binding.legendBinding.dayLabel1.visibility = View.VISIBLE
                                setDiscountDescription=true
                            }
                        }
                        if(setDiscountDescription.not())
                            binding.legendBinding.dayLabel1.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    showFragmentToast(it.message)
                }
                Status.LOADING, Status.NONE -> {
                }
            }
        }
        // Listing details are fetched only when a public id was passed.
        if(args.publicId.isNullOrEmpty().not())
            viewModel.getHostListingDetail(args.publicId!!)
    }

    private fun onBookingSuccess() {
        // A null draft id is sent as 0.
        val action = BookingCalendarFragmentDirections.actionBookingCalendarToConfirmReservation(viewModel.lastId ?: 0L)
        navController.navigateDirectionSafely(action)
    }

    /**
     * Handles a tap on a day cell. The selection changes only for today or later, in the shown
     * month and not disabled; the title hint and the repeat reset below run on every tap.
     */
    private fun onDaySelected(day: CalendarDay) {
        if (day.owner == CalendarDayOwner.THIS_MONTH && !day.date.isBefore(CalendarUtil.getToday())  && CalendarUtil.isNotDateDisabled(day.date,availableDates)) {
            // Range mode after one date is picked and before any repeat. A later tap fills the
            // range, and an earlier tap or a tap on an existing range starts over from the tapped
            // date.
            if (singleDateMode && viewModel.availableDates.isNotEmpty() && !repeatApplied) {
                var fDate: LocalDate = viewModel.availableDates.keys.first()
                // With the 10th selected and the 13th tapped, the loop walks 11, 12 and 13 and
                // adds each enabled date that is in the bookable map. Tapping the selected date
                // again leaves it selected.
                if (day.date >= fDate && viewModel.availableDates.size <= 1) {
                    if (day.date != fDate) {
                        val set = mutableSetOf<LocalDate>()
                        while (day.date != fDate) {
                            fDate = fDate.plusDays(1)
                            if (CalendarUtil.isNotDateDisabled(fDate,availableDates))
                                set.add(fDate)
                        }

                        set.forEach { date ->
                            val availableDate = availableDates[date]
                            if (availableDate != null) {
                                viewModel.availableDates[date] = availableDate
                            }
                        }

                        val availableDate = availableDates[day.date]
                        if (availableDate != null) {
                            viewModel.availableDates[day.date] = availableDate
                        }
                    }
                } else {
                    viewModel.availableDates.clear()
                    val availableDate = availableDates[day.date]
                    if (availableDate != null) {
                        viewModel.availableDates[day.date] = availableDate
                    }
                }
            } else {
                // Outside range logic a tap toggles: a selected date is removed, and a bookable
                // date is added.
                if (viewModel.availableDates[day.date] != null)
                    viewModel.availableDates.remove(day.date)
                else {
                    val availableDate = availableDates[day.date]
                    if (availableDate != null) {
                        viewModel.availableDates[day.date] = availableDate
                    }
                }
            }
            binding.calendar.notifyCalendarChanged()
            updateSummary(false)
            // Clear is offered only while something is selected.
            if (viewModel.availableDates.isEmpty())
                binding.headerBinding.tvClear.visibility = View.GONE
            else
            binding.headerBinding.tvClear.visibility = View.VISIBLE
        }

        var indicatorAlpha = 1f
        // Range mode with nothing picked prompts for a first date, exactly one picked date prompts
        // for the end date, and any other state fades the hint out.
        val t: ViewPropertyAnimator = if (!repeatApplied && singleDateMode && viewModel.availableDates.isEmpty()) {
            binding.titleText.text = getString(R.string.select_single_date)
            binding.titleText.animate()
        } else if (repeatApplied || !singleDateMode || viewModel.availableDates.size != 1) {
            indicatorAlpha = 0f
            binding.titleText.animate()
        } else {
            binding.titleText.text = getString(R.string.select_from_available_dates)
            binding.titleText.animate()
        }
        t.alpha(indicatorAlpha).setDuration(200)

        // Each true entry is set to false in place, keeping the list instance the weekday adapter
        // is built on.
        while (viewModel.weekSelection.contains(true)) {
            val index = viewModel.weekSelection.indexOf(true)
            viewModel.weekSelection[index] = false
        }

        // Any tap drops the frequency, until date and repeat flag, so a repeat must be set again
        // after the selection changes.
        binding.legendBinding.dayLabel5.text = getString(R.string.no_freq_selected)
        Frequency.selectedFreq = null
        binding.legendBinding.slotsList.adapter?.notifyDataSetChanged()

        binding.legendBinding.dayLabel7.text = getString(R.string.select_until_date)
        viewModel.calendar = Calendar.getInstance()

        repeatApplied = false
    }

    /**
     * Lenient, case-insensitive, English parser for the server's year-month-day strings, used by
     * both response handlers.
     */
    private val isoFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .parseLenient()
        .appendPattern("yyyy-MM-dd")
        .toFormatter(Locale.ENGLISH)

    /**
     * Last successful dates response, read by refreshCalendar and the reservation list handler.
     */
    private var availableDatesResource: Resource<AvailableDatesV3>? = null

    // Fills the calendar with the dates that still have free quantity
    private fun refreshCalendar() {
        // Closes the dialog left open by the dates request or the reservation list request.
        dismissFragmentDialog()
        val calData = availableDatesResource?.data
        var preBookingId=0
        try {
            // Same lowest-rate rule as the reservation handler; a missing rate leaves 0.
            preBookingId =
                calData?.reservation_dates?.minByOrNull { it.date_rate!! }?.date_rate?:0
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Entries are only added or replaced here, never removed from availableDates.
        calData?.reservation_dates?.forEach {
            try {
                // A date is bookable when locked plus reserved is below the listing quantity and
                // the date is available (is_available, or the template flag when it is null). With
                // quantity 3, locked 1 and reserved 1, 2 < 3 passes. A null count or template
                // throws, and that date alone is skipped.
                if (if (it.is_available == null) it.locked_quantity!! + it.reserved_quantity!! < calData.quantity && it.is_available_template!!
                    else it.is_available == true && it.locked_quantity!! + it.reserved_quantity!! < calData.quantity
                )
                    addAvailableDate(it, isoFormatter, preBookingId)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        binding.calendar.notifyCalendarChanged()

        updateSummary(viewModel.weekSelection.any { it })

        // A missing bound falls back to 1.
        minReservationDays = calData?.min_reservation_days ?:1
        maxReservationDays = calData?.max_reservation_days ?:1
    }

    /**
     * Opens the repeat panel prefilled from the selection. reset chooses between a start-over
     * label and a Reset label, which the summary click handler checks.
     */
    private fun setupRepeatPanel(reset: Boolean) {
        while (viewModel.weekSelection.contains(true)) {
            val index = viewModel.weekSelection.indexOf(true)
            viewModel.weekSelection[index] = false
        }
        for ((date, _) in viewModel.availableDates) {
            // dayOfWeek.value runs Monday 1 to Sunday 7, so % 7 gives Sunday 0 and Wednesday 3,
            // matching weekDayNames.
            viewModel.weekSelection[date.dayOfWeek.value % 7] = true
        }
        binding.legendBinding.dayLabel3.text =
            viewModel.weekSelection.mapIndexed { i, t -> if (t) weekDayNames[i] else null }
                .filterNotNull().joinToString()

        binding.legendBinding.calendarView.date = viewModel.calendar.timeInMillis
        // Picker limits are local midnight today to six months ahead, in milliseconds.
        binding.legendBinding.calendarView.minDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        binding.legendBinding.calendarView.maxDate = LocalDate.now().plusMonths(6).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

        if (reset) {
            binding.legendBinding.summaryText.text = getString(R.string.start_over)
            binding.legendBinding.summaryText.setTextColor(getColor(requireContext(),R.color.darkestGrey))
        } else {
            binding.legendBinding.summaryText.text = getString(R.string.reset)
            binding.legendBinding.summaryText.setTextColor(getColor(requireContext(),R.color.warning))
        }

        binding.legendBinding.headerRow.visibility = View.GONE
        binding.legendBinding.nextButton.visibility = View.GONE
        binding.legendBinding.container.visibility = View.VISIBLE

        showOnly(null)
        // Apply stays disabled until weekdays, a frequency and an until date are all chosen.
        binding.legendBinding.previousButton.isEnabled = isBookingReady()

    }

    /**
     * Records one bookable date with its rate and whether that rate equals the minimum; with a
     * minimum of 60, a rate of 60 is flagged and a rate of 75 is not.
     */
    private fun addAvailableDate(
        it: ReservationDate,
        formatter: DateTimeFormatter,
        preBookingId: Int
    ) {
        val availableDate = LocalDate.parse(it.available_date, formatter)
        val isDateRateEqualToPreBooking = it.date_rate?.run {
            this == preBookingId
        } ?: false
        val localDateAvailableDate =
            AvailableDates.AvailableDate(
                0,
                isDateRateEqualToPreBooking,
                it.date_rate
            )
        availableDates[availableDate] = localDateAvailableDate
    }

    private fun applyRepeatBooking() {
        // Only the first application backs up the selection, so Reset after several applies still
        // returns to the dates picked by hand.
        if (!repeatApplied) savedDates.putAll(   viewModel.availableDates)
        // The selection is replaced by CalendarUtil's result, built from the current picks, the
        // bookable map, the chosen weekdays and the until date. Its callback gets the dates it
        // could not add.
        viewModel.availableDates = CalendarUtil.applyRepeatBooking(
            viewModel.availableDates,
            availableDates,
            viewModel.weekSelection,
            viewModel.calendar
        ) { ignoredDates ->
            if (ignoredDates.isNotEmpty()) {
                // Skipped dates are listed as month/day without a year, and the count leads the
                // message.
                val strDate=ignoredDates.joinToString {
                    "${it.monthValue}/${it.dayOfMonth}"
                }
                repeatWarning = "${ignoredDates.size} Repeat Date(s) are unavailable \u2013 $strDate. This won\u2019t effect the rest of your booking."
                activity?.showAutoDismissDialog(repeatWarning)
            }
            else repeatWarning=""
        }
        binding.calendar.notifyCalendarChanged()
        repeatApplied = true
    }

    //Submitting booking when user click on SUBMIT button
    private fun submitReservation() {
        // Any non-zero or null draft id goes straight to posting dates. Zero first creates an
        // inquiry reservation, whose id then becomes the draft before the dates are posted.
        if(viewModel.lastId == null || viewModel.lastId != 0L){
            callPreBookingReserveDates()
        }else {
            viewModel.reservation
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Log.e("BookingCalendar","addUpdateReservation")
                            var flag=false
                            if(it?.data != null) {
                                Log.e("BookingCalendar","it?.data not null")
                                try {
                                    viewModel.lastId = it?.data?.id
                                    callPreBookingReserveDates()
                                    // When the dates request is sent, the dialog stays open for
                                    // it; it closes here only if the id could not be used.
                                    flag=true
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                            if(flag.not())
                                dismissFragmentDialog()
                        }
                        Status.ERROR -> {
                            dismissFragmentDialog()
                            showFragmentToast(it.message)
                        }
                        Status.LOADING -> {
                            showFragmentProgressDialog(getString(R.string.please_wait))
                        }
                        Status.NONE -> {
                            dismissFragmentDialog()
                        }
                    }
                }
            //Update Reservation api
            val profileInfoPref = ProfileInfoPref
            viewModel.addUpdateReservation(
                AddUpdateReservationRequest(
                    profileInfoPref.userId,
                    ResStatus.INQUIRY.value,
                    args.publicId,
                    ChannelType.ANDROID.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                ModuleType.STYLIST.value
            )
        }
    }

    private fun showDiscountSheet() {
        // Hands the discounts to the sheet as a parcelable list with a fixed title; with no
        // discounts nothing opens.
        if (listingDetail?.listingdiscount_set != null&&(listingDetail?.listingdiscount_set?.isNotEmpty()) == true) {
            val args = Bundle()
            args.putParcelableArrayList(
                "listingDiscounts",
                listingDetail?.listingdiscount_set?.toList()?.let { ArrayList(it) })
            args.putString(
                "Title",
                "Available Discounts"
            )
            val sheet = DiscountBottomSheet()
            sheet.arguments = args
            sheet.show(parentFragmentManager, DiscountBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Readiness is read from the UI: at least one weekday, and frequency and until-date labels
     * that differ (ignoring case) from their placeholders.
     */
    private fun isBookingReady() =
        viewModel.weekSelection.any { it } &&
                !binding.legendBinding.dayLabel5.text.toString()
                    .equals(getString(R.string.no_freq_selected), true) &&
                !binding.legendBinding.dayLabel7.text.toString()
                    .equals(getString(R.string.select_until_date), true)
}
