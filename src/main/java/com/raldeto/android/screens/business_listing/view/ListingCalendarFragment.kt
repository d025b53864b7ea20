/*
 * Shows a listing's booking calendar, where the host taps days to switch them on or off. After the
 * view is created, setupCalendar sets the visible month range and the day and month renderers.
 * Then observeCalendarDates asks the activity-scoped view model for the listing's dates. Each
 * successful load fills availableDatesByDate, keyed by day, and this map is what the day renderer
 * reads. A tap on a day changes that map first, sends one ReservationDate to the view model, and
 * redraws the calendar.
 */
package com.raldeto.android.screens.business_listing.view

import toast.ToastHelper.showFragmentToast
import calendar.CalendarDayHolder
import com.raldeto.android.utils.customviews.calendarview.model.DayOwner as CalendarDayOwner
import calendar.CalendarMonthHolder
import com.raldeto.android.utils.customviews.calendarview.utils.yearMonth
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.CalendarPanelBinding
import com.raldeto.android.utils.customviews.calendarview.ui.DayBinder
import com.raldeto.android.utils.customviews.calendarview.ui.MonthHeaderFooterBinder
import com.raldeto.android.R
import com.raldeto.android.screens.booking.model.AvailableDates
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.ReservationDate
import com.raldeto.android.utils.CalendarUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.customviews.calendarview.model.CalendarDay
import com.raldeto.android.utils.customviews.calendarview.model.CalendarMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class ListingCalendarFragment : Hilt_ListingCalendarFragment() {
    /**
     * Available days keyed by calendar date, read by the day binder. It is a var so onDestroyView
     * can swap in an empty map.
     */
    private var availableDatesByDate: HashMap<LocalDate, AvailableDates.AvailableDate> = HashMap()

    private val viewModel : CreateBusinessListingViewModel by activityViewModels()

    /**
     * Raw date strings from every loaded reservation date, whether enabled or not. After loading
     * they are sorted ascending, so the last entry marks the calendar end date that toggleDay
     * enforces.
     */
    private val reservedDates = mutableListOf<String?>()

    private val navArgs: ListingCalendarFragmentArgs by navArgs()
    private val bindingLazy = lazy { createRootBinding() }
    /**
     * Assigned in onCreateView, so setupCalendar and any later use must run after the view is
     * inflated.
     */
    private lateinit var binding : CalendarPanelBinding

    /**
     * The load is started here, and the results arrive through onAvailableDatesLoaded. A null
     * listing id throws at the !! below.
     */
    private fun observeCalendarDates(){
        val listingID = navArgs.listingInfo?.id?.toLong()
        // The listing id is taken from the navigation arguments.
        viewModel.loadListingDates(listingID!!)
        viewModel.getAvailableDates().observe(viewLifecycleOwner) { resource ->
            onAvailableDatesLoaded(resource)
        }
    }

    /**
     * Turns the status of the available-dates request into progress, toast or calendar updates.
     * The null branch covers a missing resource.
     */
    private fun onAvailableDatesLoaded(resource: Resource<*>?){
        when(resource?.status){
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.in_progress))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                val format = "yyyy-MM-dd"
                val formatter = DateTimeFormatter.ofPattern(format, Locale.getDefault())
                val list = resource.data as AvailableDatesV3?
                val reservationDates = list?.reservation_dates
                // Entries with no available_date are skipped entirely, so they neither change the
                // map nor enter reservedDates.
                reservationDates?.forEach { date ->
                    val dateStringV3 = date.available_date ?: return@forEach
                    // Only the first ten characters are parsed, so a full timestamp string keeps
                    // just its yyyy-MM-dd part.
                    val d = LocalDate.parse(dateStringV3.take(10), formatter)
                    reservedDates.add(date.available_date)
                    val existingAvailableDate = availableDatesByDate[d]
                    // A day counts as available when is_available is true, or when it is null and
                    // the template flag is true. For example, is_available false with the template
                    // true removes the day, while null with the template true adds it.
                    if ((date.is_available == true) || ((date.is_available == null || date.is_available == true)&& (date.is_available_template == true))) {
                       putAvailableDate(d, date, existingAvailableDate)
                    } else {
                        availableDatesByDate.remove(d)
                    }
                }
                if(reservedDates.isNotEmpty()){
                    Collections.sort(
                        reservedDates,
                        CommonUtils.DateStringComparator("yyyy-MM-dd")
                    )
                }
                // Redraws every day so the binder picks up the rebuilt map.
                binding.calendar.notifyCalendarChanged()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, resource.message)
            }
            Status.NONE -> Utils.dismissFragmentDialog(this)
            null -> {}
        }
    }

    /**
     * Takes the id and rate from the reservation date but keeps isLowestPrice from any entry
     * already stored for that day, or null if there is none.
     */
    private fun putAvailableDate(date: LocalDate, reservationDate: ReservationDate, availableDate: AvailableDates.AvailableDate?){
        availableDatesByDate[date] = AvailableDates.AvailableDate(
            reservationDate.id, availableDate?.isLowestPrice, reservationDate.date_rate
        )
    }

    /**
     * The calendar always starts at the current month, with weeks beginning on Sunday.
     */
    private fun setupCalendar() {
        binding.toolbar.backButton.setOnClickListener(this::navigateBack)
        if (navArgs.listingInfo.calendar_type == 1) {
            // A relative calendar of 30/60/90 days is shown as 1/2/3 months ahead
            val relativeDate : Int = when (navArgs.listingInfo.calendar_date_relative) {
                30 -> 1
                60 -> 2
                90 -> 3
                else -> 2
            }
            binding.calendar.setup(CalendarUtil.currentMonth, CalendarUtil.currentMonth.plusMonths(relativeDate.toLong()), DayOfWeek.SUNDAY)
        } else if (!TextUtils.isEmpty(navArgs.listingInfo.calendar_date_absolute)) {
            // The absolute end is parsed as an ISO date, and the calendar runs through that date's
            // whole month.
            val dateAbsolute = LocalDate.parse(navArgs.listingInfo.calendar_date_absolute!!)
            binding.calendar.setup(
                CalendarUtil.currentMonth,
                dateAbsolute.yearMonth,
                java.time.DayOfWeek.SUNDAY
            )
        } else {
            // With neither a relative type nor an absolute date, the range is the current month
            // plus two.
            binding.calendar.setup(CalendarUtil.currentMonth, CalendarUtil.currentMonth.plusMonths(2), DayOfWeek.SUNDAY)
        }

        binding.calendar.dayBinder = object : DayBinder<CalendarDayHolder> {
            override fun create(view: View): CalendarDayHolder = CalendarDayHolder(view)
            override fun bind(container: CalendarDayHolder, day: CalendarDay) {
                // The price label is hidden after bindDay runs, so no price is shown here whatever
                // bindDay sets.
                CalendarUtil.bindDay(container, day, HashMap(), availableDatesByDate, false, true)
                container.binding.calPriceText.visibility = View.GONE
                container.containerView.setOnClickListener {
                    toggleDay(container.day)
                }
            }

        }

        binding.calendar.monthHeaderBinder = object : MonthHeaderFooterBinder<CalendarMonthHolder> {
            override fun create(view: View) = CalendarMonthHolder(view)
            override fun bind(container: CalendarMonthHolder, month : CalendarMonth) {
                // The enum month name is lowercased and its first letter title-cased, so MARCH
                // becomes March, followed by a space and the year.
                val format = buildString {
                    append(month.yearMonth.month.name.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(
                            Locale.getDefault()
                        ) else char.toString()
                    })
                    append(' ')
                    append(month.year)
                }
                container.monthText.text = format
            }
        }
        // Reports progress and errors from the reservation-date updates that toggleDay triggers.
        viewModel.getReservationDates().observe(viewLifecycleOwner) { resource ->
            onStatusChanged(resource)
        }
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View?) {
        activity?.onBackPressed()
    }

    /**
     * The when has no null branch because the resource here is non-null.
     */
    private fun onStatusChanged(resourceData: Resource<*>){
        when (resourceData.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(
                    this, resourceData.message
                )
            }
            Status.LOADING -> Utils.showFragmentProgressDialog(this, getString(R.string.in_progress))
            Status.NONE -> Utils.dismissFragmentDialog(this)
        }
    }

    private fun createRootBinding(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * Only days of the shown month can be toggled. Days that spill over from the previous or next
     * month only warn when they are past, and otherwise nothing happens.
     */
    private fun toggleDay(day: CalendarDay) {
        when(day.owner) {
            CalendarDayOwner.THIS_MONTH -> {
                if(day.date.isBefore(CalendarUtil.getToday())){
                    showFragmentToast(this, "You can't enable dates before today!")
                    return
                }
                // The last entry of reservedDates is taken as the calendar end date, which holds
                // only because the list is sorted ascending after loading. When no date has
                // loaded, the end-date check is skipped.
                val lastDate = reservedDates.lastOrNull()?.let { LocalDate.parse(it.take(10)) }
                if(lastDate != null && day.date.isAfter(lastDate)){
                    showFragmentToast(this, "You can't enable dates after your calendar end date!")
                    return
                }

                // The formatted date is the string sent in the ReservationDate.
                val calendarDateFormat = "yyyy-MM-dd"
                val dateFormat = DateTimeFormatter.ofPattern(calendarDateFormat, Locale.getDefault())
                val date = day.date.format(dateFormat)
                var reservationDate: ReservationDate? = null
                // A day already in the map is disabled: its entry is removed and a ReservationDate
                // with no id and false is sent.
                if (availableDatesByDate.containsKey(day.date)) {
                    val removed = availableDatesByDate.remove(day.date)
                    if (removed != null) {
                        reservationDate = ReservationDate(null, date, false, navArgs.listingInfo.id!!.toLong())
                    }
                } else {
                    // Because the key is absent here, the lookup gives null, so the new entry and
                    // the ReservationDate both get a null id. The day is stored with price 0 and
                    // sent as enabled.
                    val existingDate = availableDatesByDate[day.date]
                    val createdDate =
                        AvailableDates.AvailableDate(id = existingDate?.id, isLowestPrice = false, price = 0)
                    availableDatesByDate[day.date] = createdDate
                    reservationDate = ReservationDate(createdDate.id, date, true, navArgs.listingInfo.id!!.toLong())
                }
                // The local map is changed before the save, so the redraw shows the new state
                // without waiting for the request.
                viewModel.saveHostSalonListingDate(reservationDate!!)
                binding.calendar.notifyCalendarChanged()
            }
            CalendarDayOwner.PREVIOUS_MONTH -> {
                if(day.date.isBefore(CalendarUtil.getToday())){
                    showFragmentToast(this, "You can't enable dates before today!")
                    return
                }
            }
            CalendarDayOwner.NEXT_MONTH -> {
                if(day.date.isBefore(CalendarUtil.getToday())){
                    showFragmentToast(this, "You can't enable dates more than 6 months!")
                    return
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // The layout is inflated without attaching it to the container; the fragment returns the
        // root view instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_panel, container, false)
        return binding.root
    }

    /**
     * The view model outlives this view, and LiveData hands its latest value to a new observer.
     * Clearing it and resetting the map keeps a recreated view from starting with old dates.
     */
    override fun onDestroyView() {
        availableDatesByDate = HashMap()
        viewModel.clearAvailableDates()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged by class name each time the fragment resumes.
        ScreenNameTracker(requireContext()).trackScreen(ListingCalendarFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleView.text = "Manage Calendar"
        // setupCalendar must run before observeCalendarDates, because loaded dates call
        // notifyCalendarChanged on the calendar it sets up.
        setupCalendar()
        observeCalendarDates()
    }
}
