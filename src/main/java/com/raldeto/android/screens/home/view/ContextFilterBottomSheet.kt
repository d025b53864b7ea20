/*
 * A bottom sheet that filters listings either by calendar dates or by speciality chips, and hands
 * the choice to the activity-scoped HomeViewModel. onViewCreated reads the argument flag, then
 * setupViews sets the calendar range and observes the view model's license types, search results
 * and filters. The flag picks the starting mode: true shows the calendar, false shows the chips
 * and loads license types. In chip mode the button switches the same sheet to calendar mode. In
 * calendar mode the button sends the sorted dates and the ids of the chips selected earlier to
 * applySpecialityAndDateFilters, then dismisses.
 */
package com.raldeto.android.screens.home.view

import tracking.ScreenPart
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.raldeto.android.R
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponseItem
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import app.databinding.CalendarBinding
import java.text.SimpleDateFormat
import java.util.Collections
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.analytics.ScreenNameTracker

class ContextFilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by updateListingCount, and only when the search count is non-null and non-zero.
     */
    private var listingCount: Int? = 0

    /**
     * Resolved from binding.root on first access, so it can only be read after onCreateView has
     * assigned binding.
     */
    private val rootWrapper: NavController by lazy { buildRootWrapper() }

    /**
     * Filled from the "isSpecialitiesSelected" argument; true starts the sheet in calendar mode,
     * false or a missing argument starts it in chip mode.
     */
    private var specialitiesSelected: Boolean? = false
    private lateinit var binding: CalendarBinding
    /**
     * Kept from the last successful, non-empty license type emission. Chip clicks change the
     * isSelected fields of these items in place, and onApplyClicked later reads them, so selection
     * state lives in these objects rather than in the chips.
     */
    private var licenseTypes: List<MdUserLicenseTypesResponseItem>? = null

    /**
     * Converts 10 dp to pixels with the screen density; at density 2.0 the padding is 20 px. The
     * caller sets the tag to the item id, which onChipClicked uses to match chips to items.
     */
    private fun createChip(chipData: MdUserLicenseTypesResponseItem): Chip {
        val chip = Chip(requireContext())
        val paddingDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10F, requireContext().resources.displayMetrics
        ).toInt()
        chip.setTextAppearance(R.style.ChipAppearance)
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
        chip.text = chipData.title
        // A null isSelected is styled as unselected.
        if (chipData.isSelected != null && chipData.isSelected == true) {
            styleSelectedChip(chip, "Multiple")
        } else {
            styleUnselectedChip(chip, "Multiple")
        }
        chip.setOnClickListener { v -> onChipClicked(chip, v) }
        chip.isCloseIconVisible = true
        chip.isCheckedIconVisible = false
        return chip
    }

    /**
     * Flips isSelected on the item whose id equals the chip's tag, with null becoming true, so
     * null → true → false. It then restyles every chip whose tag matches an item. licenseTypes is
     * non-null here because chips are only created after it is set.
     */
    private fun onChipClicked(chip: Chip, v: View) {
        licenseTypes!!.forEach {
            if (it.id == chip.tag) {
                it.isSelected = it.isSelected?.not() ?: true
            }
        }
        binding.chips.children.forEach { dView ->
            licenseTypes!!.forEach { licenseTypeItem ->
                dView as Chip
                if (dView.tag == licenseTypeItem.id) {
                    if (licenseTypeItem.isSelected != null && licenseTypeItem.isSelected == true) {
                        styleSelectedChip(dView, "Multiple")
                    } else {
                        styleUnselectedChip(dView, "Multiple")
                    }
                }
            }
        }
    }

    /**
     * With no arguments bundle, the flag keeps its default of false.
     */
    private fun readArguments() {
        arguments?.let { args ->
            specialitiesSelected = args.getBoolean("isSpecialitiesSelected", false)
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    private val rootViewModel: HomeViewModel
        get() = homeViewModel

    /**
     * A value of 0 means no known price, and the footer is hidden in that case.
     */
    private var startPrice: Float? = 0.0f

    /**
     * The calendar accepts dates from one month before today to six months after.
     */
    private fun setupViews() {
        binding.calendar
            .state()
            .edit()
            .setMinimumDate(LocalDate.now().minusMonths(1))
            .setMaximumDate(LocalDate.now().plusMonths(6))
            .commit()

        rootViewModel.licenseTypes.observe(viewLifecycleOwner) { st ->
            when (st?.status) {
                Status.SUCCESS -> {
                    if (st.data != null && st.data.isNotEmpty()) {
                        licenseTypes = st.data
                        // New chips are added only while the group holds fewer chips than there
                        // are items, so a repeat emission onto an already filled group adds
                        // nothing.
                        if (binding.chips.childCount < licenseTypes!!.size) {
                            licenseTypes!!.forEach { it ->
                                val cVal = this.createChip(it)
                                cVal.tag = it.id
                                binding.chips.addView(cVal)
                            }
                        }
                    }
                }
                Status.ERROR -> Utils.showMessage(this, st.message)
                else -> {}
            }
        }
        rootViewModel.searchResults.observe(viewLifecycleOwner) { st ->
            if (st?.status == Status.SUCCESS) {
                updateListingCount(st)
            }
        }

        // Each yyyy-MM-dd string is marked on the calendar. A null or empty set clears the
        // selection, and any other date format makes LocalDate.parse throw.
        rootViewModel.filters.observe(viewLifecycleOwner) { st ->
            if (st?.datefilter_set != null && st.datefilter_set!!.isNotEmpty()) {
                //Highlight_dates
                st.datefilter_set!!.forEach { date ->
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    binding.calendar.setDateSelected(CalendarDay.from(LocalDate.parse(date, formatter)), true)
                }
            } else {
                //Clear_Calender_dates
                binding.calendar.clearSelection()
            }
        }
        if (specialitiesSelected == true) {
            ScreenNameTracker(requireContext()).apply {
                trackScreenWithName(
                    className = "ContextFilterBottomSheet",
                    screenName = "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_calendar_filter")
            }
            binding.weekdayText.text = getString(R.string.sunday_saturday_chip)
            binding.monthText.text = getString(R.string.select_a_date)
            binding.chips.visibility = GONE
            binding.calendar.visibility = VISIBLE
            // %.0f rounds the price, so 45.6 is shown as "From $46/day".
            if (startPrice != 0.0f) {
                binding.footerText.text = String.format("%s $%.0f%s", "From", startPrice, "/day")
                binding.footerText.visibility = VISIBLE
            } else {
                binding.footerText.visibility = View.GONE
            }
            binding.button.text = getString(R.string.show_available_listings)
            binding.button.icon = null
        } else {
            ScreenNameTracker(requireContext()).apply {
                trackScreenWithName(
                    className = "ContextFilterBottomSheet",
                    screenName = "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_speciality_filter")
            }
            binding.weekdayText.text = getString(R.string.filter_by_speciality)
            binding.monthText.text = getString(R.string.speciality)
            binding.chips.visibility = VISIBLE
            binding.calendar.visibility = GONE
            binding.footerText.setText(R.string.show_available_listings)
            binding.button.text = getString(R.string.apply_schedule)
            binding.button.icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow)
            // The licenseTypes observer registered above turns the loaded result into chips.
            rootViewModel.loadAllLicenseTypes()
        }
        binding.button.setOnClickListener { v ->
            onApplyClicked(v)
        }
        binding.icon.setOnClickListener { v ->
            onCloseClicked(v)
        }
    }

    /**
     * The mode is read from the button's label, compared without regard to case. The calendar-mode
     * label applies the filters; any other label switches the sheet to calendar mode without
     * dismissing it.
     */
    private fun onApplyClicked(v: View) {
        if (binding.button.text.toString().equals(getString(R.string.show_available_listings), true)) {
            val modifiedDate = mutableListOf<String>()
            val specialityIds= mutableListOf<Int>()

            binding.calendar.selectedDates.forEach {
                modifiedDate.add(CommonUtils.formatLocalDate(it.date, "yyyy-MM-dd"))
            }
            // yyyy-MM-dd strings sort chronologically in natural order
            Collections.sort(modifiedDate)
            licenseTypes?.let {
                if(it.isNotEmpty()) {
                    it.forEach { lisType ->
                        if (lisType.isSelected ?: false) {
                            specialityIds.add(lisType.id!!.toInt())
                        }
                    }
                }
            }

            // Dates and ids are sent together, so chips chosen before the switch to calendar mode
            // are applied along with the dates.
            rootViewModel.applySpecialityAndDateFilters(specialityIds, modifiedDate)
            dismiss()
        } else {

            // This branch repeats the calendar-mode setup from setupViews but uses a different
            // tracked screen name.
            ScreenNameTracker(requireContext()).apply {
                trackScreenWithName(
                    className = "ContextFilterBottomSheet",
                    screenName = "calendar_filter_page")
            }
            binding.weekdayText.text = getString(R.string.sunday_saturday_chip)
            binding.monthText.text = getString(R.string.select_a_date)
            binding.chips.visibility = GONE
            binding.calendar.visibility = VISIBLE
            if (startPrice != 0.0f) {
                binding.footerText.text = String.format("%s $%.0f%s", "From", startPrice, "/day")
                binding.footerText.visibility = VISIBLE
            } else {
                binding.footerText.visibility = View.GONE
            }
            binding.button.text = getString(R.string.show_available_listings)
            binding.button.icon = null
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun buildRootWrapper(): NavController {
        return Navigation.findNavController(binding.root)
    }

    /**
     * Looks up the standard Material sheet container and forces it expanded, so the whole content
     * shows without dragging. The cast fails if that view is absent.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val sheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(sheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs on show, because the sheet container view exists only once the dialog is displayed.
        dialog.setOnShowListener { di -> configureBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Every other method reaches views through this lateinit binding, so none of them may run
        // before this line.
        binding = CalendarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews, which branches on the flag this sets.
        readArguments()
        setupViews()
    }

    /**
     * A count of 12 gives the header "12 Listings Available"; a null or zero count hides the
     * header. A null or zero start_price leaves the previous startPrice unchanged, and the footer
     * is only rewritten in calendar mode.
     */
    private fun updateListingCount(it: Resource<SearchResponse>?) {
        it?.data?.let { d ->
            if (d.count != null && d.count != 0) {
                listingCount = d.count
                binding.headerText.text = "$listingCount Listings Available"
                binding.headerText.visibility = VISIBLE
            } else {
                binding.headerText.visibility = GONE
            }
            if (d.start_price != null && d.start_price != 0F) {
                startPrice = d.start_price
                if (specialitiesSelected == true) {
                    if (startPrice != 0.0f) {
                        binding.footerText.text =
                            String.format("%s $%.0f%s", "From", startPrice, "/day")
                        binding.footerText.visibility = VISIBLE
                    } else {
                        binding.footerText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Parses both strings as MM-dd-yyyy and compares them as dates, so the year outweighs month
     * and day, unlike a plain string comparison. A string that does not fit the pattern makes
     * parse throw.
     */
    class DashedDateComparator : Comparator<String> {
        private val dateFormat = SimpleDateFormat("MM-dd-yyyy")
        override fun compare(lhs: String, rhs: String): Int {
            return dateFormat.parse(lhs)!!.compareTo(dateFormat.parse(rhs))
        }
    }

    /**
     * Same approach as DashedDateComparator, but for "MMM dd, yyyy", where the month abbreviation
     * is parsed in the default locale.
     */
    class ModifiedDateComparator : Comparator<String> {
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy")
        override fun compare(lhs: String, rhs: String): Int {
            return dateFormat.parse(lhs)!!.compareTo(dateFormat.parse(rhs))
        }
    }


    /**
     * The "Multiple" type shows a 25-size add icon; any other type hides the close icon. The chip
     * stays checkable but unchecked.
     */
    private fun styleUnselectedChip(chip: Chip, selectionType: String) {
        chip.setChipBackgroundColorResource(R.color.amethyst_haze)
        chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.rebecca_purple))

        if (selectionType.equals("Multiple", ignoreCase = true)) {
            chip.closeIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.baseline_add_circle_24)
            chip.setCloseIconTintResource(R.color.rebecca_purple)
            chip.closeIconSize = 25f
            chip.isCloseIconVisible = true
        } else {
            chip.isCloseIconVisible = false
        }

        chip.isChecked = false
        chip.isCheckable = true
    }

    /**
     * The cancel icon is always assigned, but it is visible only for the "Multiple" type, at size
     * 40.
     */
    private fun styleSelectedChip(chip: Chip, selectionType: String) {
        chip.setChipBackgroundColorResource(R.color.deep_orchid)
        chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.zircon))

        chip.isCloseIconVisible = selectionType.equals("Multiple", ignoreCase = true)
        chip.closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.round_cancel_24)
        chip.setCloseIconTintResource(R.color.zircon)
        chip.closeIconSize = 40f

        chip.isChecked = true
        chip.isCheckable = true
    }

    companion object {

    }

}
