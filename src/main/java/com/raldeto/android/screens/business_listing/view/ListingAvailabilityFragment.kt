/*
 * Loads one listing's detail through a view model shared with the host activity, shows its open
 * weekdays and calendar-window setting, and writes edits back with updateHostListingsDetail.
 * onViewCreated binds the layout, then bindViews wires the listeners, observes the load and update
 * streams and starts the load; a successful load runs bindDetail, which keeps the ListingDetail
 * that every save path changes in place. Checkbox taps, spinner changes, radio clicks and date
 * picks save at once with saveRequested false, so their update success only dismisses the progress
 * dialog. The save and cancel buttons set saveRequested, so the next successful update resets
 * state and leaves the screen. Nothing is sent until listingDetail has been loaded.
 */
package com.raldeto.android.screens.business_listing.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.PhotosFormBinding
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpinnerBaseAdapter
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint
import extensions.orFalse
import extensions.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The layout id is passed to the superclass constructor, so super.onCreateView inflates
 * photos_form and onViewCreated only binds it.
 */
@AndroidEntryPoint(Fragment::class)
class ListingAvailabilityFragment : Hilt_ListingAvailabilityFragment(R.layout.photos_form) {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PhotosFormBinding
    private val navArgsDelegate: ListingAvailabilityFragmentArgs by navArgs()
    /**
     * Lazy, so it is resolved from binding.root on first use and must not be touched before
     * binding is assigned.
     */
    private val rootHostDelegate: NavController by lazy { Navigation.findNavController(binding.root) }
    /**
     * Activity-scoped, so the same instance and its LiveData outlive this fragment's view.
     */
    private val viewModelDelegate: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Display and round-trip format for selectedDate: abbreviated month, two-digit day, four-digit
     * year, in the device locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * Holds the end date in display form; bindViews pre-fills it two months ahead, so it is
     * normally non-empty.
     */
    private var selectedDate: String? = null
    private var minDate: String? = null
    /**
     * These three fields hold the last date given to or picked in the dialog and are reset each
     * time it opens.
     */
    private var year = 0
    private var month = 0
    private var dayOfMonth = 0
    private var listingDetail: ListingDetail? = null
    /**
     * True only after save or cancel is pressed; the update observer reads it to decide whether to
     * navigate.
     */
    private var saveRequested = false
    /**
     * Window length used when calendar_type is 1; 30 matches spinner position 0.
     */
    private var relativeDays: Int? = 30

    /**
     * Copies checkbox state into listingDetail with checkTwo Monday, checkSix Tuesday, checkSeven
     * Wednesday, checkFive Thursday, checkOne Friday, checkThree Saturday and checkFour Sunday;
     * populateOpenDays must use the same pairing.
     */
    private fun collectOpenDays() {
        listingDetail?.apply {
            is_open_monday = binding.checkTwo.isChecked
            is_open_tuesday = binding.checkSix.isChecked
            is_open_wednesday = binding.checkSeven.isChecked
            is_open_thursday = binding.checkFive.isChecked
            is_open_friday = binding.checkOne.isChecked
            is_open_saturday = binding.checkThree.isChecked
            is_open_sunday = binding.checkFour.isChecked
        }
    }

    /**
     * Reverse of collectOpenDays; each nullable flag, or a missing detail, goes through orFalse
     * before it sets a box.
     */
    private fun populateOpenDays() {
        binding.checkTwo.isChecked = listingDetail?.is_open_monday.orFalse()
        binding.checkSix.isChecked = listingDetail?.is_open_tuesday.orFalse()
        binding.checkSeven.isChecked = listingDetail?.is_open_wednesday.orFalse()
        binding.checkFive.isChecked = listingDetail?.is_open_thursday.orFalse()
        binding.checkOne.isChecked = listingDetail?.is_open_friday.orFalse()
        binding.checkThree.isChecked = listingDetail?.is_open_saturday.orFalse()
        binding.checkFour.isChecked = listingDetail?.is_open_sunday.orFalse()
    }

    private fun bindViews() {
        // Cleared so a recreated view does not navigate on a flag left from an earlier save.
        saveRequested = false
        binding.toolbarInclude.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // From the menu the cancel button shows and rowFirst is hidden; otherwise the reverse.
        if (navArgsDelegate.isFromMenu) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.rowFirst.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.GONE
            binding.rowFirst.visibility = View.VISIBLE
        }


        // Only user taps trigger an auto-save, not programmatic changes
        val daysAutoSaveListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed()) {
                // All seven boxes are gathered, not only the tapped one, because the whole detail
                // object is sent.
                collectOpenDays()
                // Auto-saves never navigate, even if a button save is still pending.
                saveRequested = false

                listingDetail?.let {
                    viewModelDelegate.updateHostListingsDetail(it)
                }
            }
        }

        binding.checkTwo.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkSix.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkSeven.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkFive.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkOne.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkThree.setOnCheckedChangeListener(daysAutoSaveListener)
        binding.checkFour.setOnCheckedChangeListener(daysAutoSaveListener)

        // Opens the calendar screen and passes it the current, possibly edited, detail object.
        binding.subtitleText.setOnClickListener {
            listingDetail?.let {
                rootHostDelegate.navigateDirectionSafely(
                    ListingAvailabilityFragmentDirections.toListingCalendar(
                        it
                    )
                )
            }
        }


        // Label order must match positions 0 to 2, which map to 30, 60 and 90 here and in
        // bindDetail.
        val listSortBy: MutableList<String?> = mutableListOf("30 Days Rolling", "60 Days Rolling", "90 Days Rolling")
        val adapterSpinner = SpinnerBaseAdapter<String?, ViewDataBinding>(requireContext(), listSortBy, R.layout.spinner_item_secondary_small, false)
        binding.sortSpinner.adapter = adapterSpinner
        binding.sortSpinner.setSelected(false)
        binding.sortSpinner.setSelection(0, true)
        binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Any other position leaves relativeDays as it was.
                when (position) {
                    0 -> {
                        relativeDays = 30
                    }
                    1 -> {
                        relativeDays = 60
                    }
                    2 -> {
                        relativeDays = 90
                    }
                }

                // Saves only in relative mode and only on a real change: if a stored 60 makes
                // bindDetail select position 1, relativeDays becomes 60, equals the stored value,
                // and nothing is sent.
                if (binding.radioNo.isChecked) {
                    if(listingDetail?.calendar_date_relative != relativeDays) {
                        saveRequested = false
                        saveCalendarSelection()
                    }

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // The update stream drives the progress dialog and, when saveRequested is set, navigation
        // after success.
        viewModelDelegate.getUpdateHostListingDetail().observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)

                    if (saveRequested) {
                        viewModelDelegate.resetState()
                        // From the menu the screen goes back; otherwise it moves forward with the
                        // same listingId.
                        if (navArgsDelegate.isFromMenu) {
                            activity?.onBackPressed();
                        } else {
                            rootHostDelegate.navigateDirectionSafely(
                                ListingAvailabilityFragmentDirections.listingAvailabilityAction(
                                    navArgsDelegate.listingId
                                )
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it?.message)
                }
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                }
                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
                else -> {}
            }
        }

        // The two radios are kept exclusive by hand, then the new mode is saved at once.
        binding.radioNo.setOnClickListener {
            binding.radioYes.isChecked = false
            binding.radioNo.isChecked = true
            saveRequested = false
            saveCalendarSelection()
        }

        binding.radioYes.setOnClickListener {
            binding.radioNo.isChecked = false
            binding.radioYes.isChecked = true
            saveRequested = false
            saveCalendarSelection()
        }

        // The picker opens on the stored absolute date (yyyy-MM-dd) when it parses; otherwise, or
        // on a parse failure, it opens on today.
        binding.rowSecond.setOnClickListener {
            val c = Calendar.getInstance()

            try {
                if (!TextUtils.isEmpty(listingDetail?.calendar_date_absolute)) {
                    val high = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    c.time = high.parse(listingDetail?.calendar_date_absolute)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH)

            // A pick always updates the shown date but is saved only when absolute mode is on.
            val datePickerDialog = DatePickerDialog(requireContext(), R.style.DatePickerTheme, { _, mYear, mMonth, mDay ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = mYear
                calendar[Calendar.MONTH] = mMonth
                calendar[Calendar.DAY_OF_MONTH] = mDay
                year = mYear
                month = mMonth
                dayOfMonth = mDay
                selectedDate = dateFormat.format(calendar.time)
                Log.e("AddPersonal", "Selected Date : $selectedDate")
                binding.emptyText.text = selectedDate

                if(binding.radioYes.isChecked) {
                    saveRequested = false
                    saveCalendarSelection()
                }
            }, year, month, dayOfMonth)
            // The latest allowed day is three months after the opening date; the earliest is now
            // minus one second, so today stays selectable.
            c.add(Calendar.MONTH, 3)
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.datePicker.maxDate = c.time.time

            // A non-empty minDate in ISO form with a numeric zone replaces the lower bound; a
            // parse failure keeps the earlier bound.
            if (!TextUtils.isEmpty(minDate)) {
                try {
                    val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    datePickerDialog.datePicker.minDate = format1.parse(minDate!!)!!.time
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            datePickerDialog.show()
        }

        // Default end date, two months from today, shown before any load; bindDetail replaces it
        // only when an absolute date is stored.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 2)
        selectedDate = dateFormat.format(calendar.time)
        binding.emptyText.setText(selectedDate)

        // A load success with data fills the form; a success without data leaves the defaults.
        viewModelDelegate.getHostListingDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if(it.data != null) {
                        bindDetail(it)
                    }
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                }
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.loading))
                }
                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }
            }
        }

        // Started after both observers are registered.
        viewModelDelegate.loadHostListingDetail(navArgsDelegate.listingId)

        // Cancel and save act the same: gather days, mark navigation as wanted, and save.
        binding.cancelButton.setOnClickListener {
            collectOpenDays()
            saveRequested = true
            saveCalendarSelection()
        }
        binding.saveButton.setOnClickListener {
            collectOpenDays()
            saveRequested = true
            saveCalendarSelection()
        }


        binding.titleText.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Writes the mode into listingDetail and sends the whole object: type 1 stores relativeDays,
     * type 2 stores selectedDate as yyyy-MM-dd. With neither radio checked, the calendar fields
     * are sent unchanged.
     */
    private fun saveCalendarSelection() {
        listingDetail?.apply {
            if (binding.radioNo.isChecked) {
                calendar_type = 1
                calendar_date_relative = relativeDays
            } else if (binding.radioYes.isChecked) {
                calendar_type = 2
                // With no end date the form falls back to relative mode and the return leaves the
                // whole method, so nothing is sent and a pending saveRequested gets no update.
                if (TextUtils.isEmpty(selectedDate)) {
                    binding.radioNo.isChecked = true
                    binding.radioYes.isChecked = false
                    calendar_type = 1
                    calendar_date_relative = relativeDays

                    showToast("Please select end date!")
                    return
                } else {
                    // The display string is parsed back with dateFormat and then written as
                    // yyyy-MM-dd, so both formats must use the same locale.
                    val date = dateFormat.parse(selectedDate!!)
                    val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val outputText: String = outputFormat.format(date)
                    calendar_date_absolute = outputText
                }
            }

            // listingDetail here is the same object as the apply receiver.
            viewModelDelegate.updateHostListingsDetail(listingDetail!!)
        }
    }

    /**
     * Stores the loaded detail and restores days, spinner, end date and mode from it.
     */
    private fun bindDetail(it: Resource<ListingDetail>) {
        if(it.data != null) {
            listingDetail = it.data

            populateOpenDays()

            // A type of null or 0 keeps the default spinner position, date text and radio state.
            if(listingDetail?.calendar_type == null || listingDetail?.calendar_type == 0) {
                // No calendar settings stored for this listing yet
            } else {
                // A relative value other than 30, 60 or 90 leaves the spinner where it is.
                when (listingDetail?.calendar_date_relative) {
                    30 -> binding.sortSpinner.setSelection(0)
                    60 -> binding.sortSpinner.setSelection(1)
                    90 -> binding.sortSpinner.setSelection(2)
                }

                if (!TextUtils.isEmpty(listingDetail?.calendar_date_absolute)) {
                    val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // The stored date must be yyyy-MM-dd; unlike the picker path, a parse failure
                    // here is not caught.
                    val date: Date = outputFormat.parse(listingDetail?.calendar_date_absolute!!)!!
                    selectedDate = dateFormat.format(date)
                    binding.emptyText.text = selectedDate
                }

                // Any type other than 1 shows absolute mode; setting isChecked does not fire the
                // radios' click listeners, so restoring does not save.
                if (listingDetail?.calendar_type == 1) {
                    binding.radioNo.isChecked = true
                    binding.radioYes.isChecked = false
                } else {
                    binding.radioNo.isChecked = false
                    binding.radioYes.isChecked = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hides the shared bottom menu by posting to its LiveData, which applies on the main
        // thread later.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, including a return from the calendar screen.
        ScreenNameTracker(requireContext()).trackScreen(ListingAvailabilityFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that super.onCreateView already inflated.
        binding = PhotosFormBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        bindViews()

        binding.toolbarInclude.titleView.text = "Availability";
    }
}
