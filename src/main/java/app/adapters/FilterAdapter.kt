/*
 * Shows a list of search filter categories in a RecyclerView and keeps the user's choices in the
 * same FilterData objects it draws from. Each category's categoryId picks the view type,
 * HomeAdapterHolders builds the holder, and onBindViewHolder sends it to a bind method for that
 * holder kind. Click listeners, the calendar listener and the price text watchers write choices
 * back into the shared categories list and mostly redraw with notifyItemChanged. applyFilters
 * copies a Filters object into those categories and redraws everything, and buildFilters reads
 * them back into a new Filters. Calling applyFilters before display pre-selects saved values, and
 * calling buildFilters after editing collects the result.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.home.HomeAdapterHolders
import com.raldeto.android.screens.home.model.FilterData
import com.raldeto.android.screens.home.model.FilterItem
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.view.ContextFilterBottomSheet
import com.raldeto.android.utils.CommonUtils
import java.util.Collections
import org.threeten.bp.LocalDate

/**
 * Categories are bound by position, and every listener captures the position it was bound with, so
 * the list must not be reordered while views are attached.
 */
class FilterAdapter(
    private val context: Context,
    allFiltersList: List<FilterData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the list is copied; the FilterData and FilterItem objects inside are the caller's own,
     * so every selection made here is also visible through allFiltersList.
     */
    private var categories = ArrayList(allFiltersList)
    /**
     * When positive, getItemCount reports this instead of the category count; at 0 every category
     * is shown.
     */
    private var itemCountLimit = 0
    /**
     * The view type equals the categoryId for ids 1 to 10, and any other id falls back to type 1;
     * for example, categoryId 12 gives type 1. Which holder each type produces is decided by
     * HomeAdapterHolders.createViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (categories[position].categoryId) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return if (itemCountLimit > 0) itemCountLimit else categories.size
    }

    /**
     * Holder creation is delegated so the view type to layout mapping lives in HomeAdapterHolders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeAdapterHolders.createViewHolder(parent, viewType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type; a holder of any class not listed here is
        // left unbound.
        when (holder) {
            is HomeAdapterHolders.SimpleHolder -> bindItemList(position, holder)
            is HomeAdapterHolders.CalendarHolder -> bindDateCalendar(position, holder)
            is HomeAdapterHolders.PriceRangeHolder -> bindPriceRange(position, holder)
            is HomeAdapterHolders.NestedRecyclerHolder -> bindNestedList(position, holder)
            is HomeAdapterHolders.ChipGroupHolder -> bindChipGroup(position, holder)
            is HomeAdapterHolders.CheckedHolder -> bindSavedListings(position, holder)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindSavedListings(position: Int, holder: HomeAdapterHolders.CheckedHolder) {
        // The checkbox holder has no expandable header, so bindCategoryTitle is not called for it.
        holder.checkedText.text = categories[position].categoryName

        // The box is shown checked only when the stored flag is exactly true; null and false both
        // show unchecked.
        holder.checkedText.isChecked =  categories[position].isSavedListingsSelected != null && categories[position].isSavedListingsSelected == true

        // The model receives the inverse of the current checked state before the view is flipped,
        // so both end up with the same new value without a rebind.
        holder.checkedText.setOnClickListener {
            categories[position].isSavedListingsSelected = !holder.checkedText.isChecked
            holder.checkedText.isChecked = !holder.checkedText.isChecked
        }
    }


    /**
     * Each bind creates a new FilterGroupAdapter over this category's own FilterItem list, so any
     * selection it makes on those items is what buildFilters and clearAmenitySelections later read
     * through the nested items. The listener passed in overrides nothing.
     */
    private fun bindNestedList(
        position: Int,
        holder: HomeAdapterHolders.NestedRecyclerHolder
    ) {
        bindCategoryTitle(position, holder)

        // With an empty item list, the nested recycler keeps whatever layout manager and adapter
        // it already had.
        if (categories[position].items.isNotEmpty()) {
            holder.nestedRecycler.setHasFixedSize(false)
            holder.nestedRecycler.layoutManager = LinearLayoutManager(context)

            val adapter = FilterGroupAdapter(
                context,
                categories[position].items,
                object : FilterGroupAdapter.FilterListener {}
            )
            holder.nestedRecycler.adapter = adapter
        }
    }

    /**
     * Rebuilds the calendar from the model: it detaches any old listener, clears the selection,
     * restores the stored dates and then attaches a listener that writes changes back for this
     * position.
     */
    private fun bindDateCalendar(position: Int, holder: HomeAdapterHolders.CalendarHolder) {
        bindCategoryTitle(position, holder)
        // Detaching first means no listener from an earlier binding, which may have captured
        // another position, stays attached while the selection is rebuilt.
        holder.calendarView.setOnDateChangedListener(null)
        // A recycled holder may still show dates from another binding, so the selection is reset
        // before the stored dates are applied.
        holder.calendarView.clearSelection()

        // Set minimum date to current date
        holder.calendarView.state().edit()
            .setMinimumDate(LocalDate.now())
            .commit()

        // Handle predefined selected dates
        categories[position].selectedDates?.let { preSelectedDates ->
            if (preSelectedDates.isNotEmpty()) {
                preSelectedDates.forEach { date ->
                    holder.calendarView.setDateSelected(date, true) // Use CalendarDay directly
                }
            }
        }
        // This runs after bindCategoryTitle has already set the subtitle from showSelectedItem, so
        // the date text replaces it.
        showSelectedDates(position, holder)

        // Listen for date selection changes
        holder.calendarView.setOnDateChangedListener { widget, date, selected ->
            Log.e("FilterAdapter", "Selected Date: :$date")
            // The widget's whole current selection, not just the date that changed, replaces the
            // stored list, so removals are saved too.
            categories[position].selectedDates =
                holder.calendarView.selectedDates.toMutableList()
            showSelectedDates(position, holder)

        }
    }

    /**
     * Each stored day is formatted as "MMM dd, yyyy" and the strings are sorted. One day is shown
     * by itself, and several are shown as first and last joined by " to ". With three days
     * selected, the middle one does not appear in the subtitle. A null or empty list shows "None".
     */
    private fun showSelectedDates(
        position: Int,
        holder: HomeAdapterHolders.CalendarHolder
    ) {
        val selectedDates = categories[position].selectedDates
        if (selectedDates.isNullOrEmpty()) {
            holder.subtitleView.text = "None"
        } else {
            val datesAsString = mutableListOf<String>()
            selectedDates.forEach {
                datesAsString.add(
                    CommonUtils.formatLocalDate(
                        it.date,
                        "MMM dd, yyyy"
                    )
                )// Format CalendarDay to String
            }

            // The order comes from ContextFilterBottomSheet.ModifiedDateComparator rather than
            // plain string order, which for these month-name strings would not follow the
            // calendar.
            Collections.sort(datesAsString, ContextFilterBottomSheet.ModifiedDateComparator())

            if (datesAsString.isNotEmpty()) {
                if (datesAsString.size == 1) {
                    holder.subtitleView.text = datesAsString[0]
                } else {
                    val startDate = datesAsString[0]
                    val endDate = datesAsString[datesAsString.size - 1]
                    holder.subtitleView.text = "$startDate to $endDate"
                }
            }
        }
    }

    /**
     * Chips are created only while the group has fewer children than the category has items, so
     * rebinding reuses existing chips and only restyles them. Each chip is then matched to its
     * item by tag and itemId to set its style and build a comma-separated subtitle of the selected
     * names.
     */
    private fun bindChipGroup(
        position: Int,
        holder: HomeAdapterHolders.ChipGroupHolder
    ) {
        bindCategoryTitle(position, holder)

        // For example, with 0 children and 4 items, 4 chips are added; on the next bind there are
        // 4 children, which is not fewer than 4, so none are added.
        if (holder.chipGroup.childCount < categories[position].items.size) {
            categories[position].items.forEachIndexed { _, filter ->
                val chip = createChip(filter, position)
                // This text colour is set again by the style methods, both in createChip and in
                // the loop below.
                val color = if (filter.isSelected) {
                    R.color.white
                } else {
                    R.color.text_gray
                }
                chip.setTextColor(ContextCompat.getColor(context, color))
                // The tag is set after createChip returns; the chip's click listener reads it only
                // when clicked, and the restyle loop below relies on it to find the chip's item.
                chip.tag = filter.itemId
                holder.chipGroup.addView(chip)

            }
        }

        // The subtitle follows chip order; for chips A, B and C with A and C selected, it becomes
        // "A, C".
        holder.chipGroup.children.toList().let { chipList ->
            var subtitleList = ""
            chipList.forEach { view ->
                categories[position].items.forEach { filter ->
                    val chip = view as Chip
                    if (chip.tag == filter.itemId) {

                        if (filter.isSelected) {
                            styleSelectedChip(chip, categories[position].selectionType)
                            subtitleList = if (!TextUtils.isEmpty(subtitleList)) {
                                "$subtitleList, ${filter.itemName}"
                            } else {
                                filter.itemName
                            }
                        } else {
                            styleUnselectedChip(chip, categories[position].selectionType)

                        }
                    }

                }
                // This runs after each chip, so the text left at the end reflects all chips; when
                // the group has no children, the subtitle is not touched here.
                if (!TextUtils.isEmpty(subtitleList)) {
                    holder.subtitleView.text = subtitleList
                } else {
                    holder.subtitleView.text = "None"
                }
            }
        }
    }



    /**
     * Adds one text row per item to holder.layout; bindItemList clears the layout first, so
     * repeated binds do not stack rows.
     */
    private fun addItemViews(filterData: FilterData, position: Int, holder: HomeAdapterHolders.SimpleHolder) {
        for (filter in filterData.items) {
            val view = MaterialTextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dp, so the gap shrinks visually on denser screens.
            layoutParams.setMargins(0, 10, 0, 0)
            view.layoutParams = layoutParams
            view.text = filter.itemName

            // The text appearance is applied first so that the colour and typeface set below
            // override it.
            view.setTextAppearance(R.style.FontH6)
            if (filter.isSelected) {
                view.setTextColor(ContextCompat.getColor(context, R.color.primary))
                view.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
                view.setTypeface(Typeface.DEFAULT)
            }

            // Single choice: every item in the category is cleared, then the clicked one is
            // flipped from false to true. Clicking the already selected row therefore keeps it
            // selected instead of deselecting it.
            view.setOnClickListener {
                categories[position].items.forEach {
                    it.isSelected = false
                }
                filter.isSelected = !filter.isSelected
                // Rebinding this position rebuilds the rows and the header subtitle from the
                // updated flags.
                notifyItemChanged(position)
            }
            holder.layout.addView(view)
        }
    }

    /**
     * Builds a chip styled for its item's current selection, with a click handler that updates the
     * category's items by the chip's tag and redraws the row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createChip(filterItem: FilterItem, position: Int): Chip {
        return Chip(context).apply {
            // Converts 10dp to pixels for all four sides; at density 2.0 this is 20px.
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                context.resources.displayMetrics
            ).toInt()
            setTextAppearance(R.style.FontCaptionBold)
            setPadding(
                horizontalPadding,
                horizontalPadding,
                horizontalPadding,
                horizontalPadding
            )
            text = filterItem.itemName

            if (filterItem.isSelected) {
                styleSelectedChip(this, categories[position].selectionType)
            } else {
                styleUnselectedChip(this, categories[position].selectionType)
            }

            // With selectionType "Multiple" (any letter case), only the item whose itemId equals
            // the tag is toggled. For any other type, each item's flag is set to whether its id
            // matches, so only the clicked item ends up selected, and re-clicking it keeps it
            // selected. If the tag is not an Int, nothing matches, and in single mode every item
            // is deselected.
            setOnClickListener {
                for (filter in categories[position].items) {
                    if (categories[position].selectionType.equals("Multiple", ignoreCase = true)) {
                        if (filter.itemId == tag as? Int) {
                            filter.isSelected = !filter.isSelected // Toggle selection state
                        }
                    } else {
                        // Select only the item whose ID matches
                        filter.isSelected = filter.itemId == tag as? Int
                    }
                }
                // The rebind goes through bindChipGroup, which finds the existing chips and
                // restyles them from the new flags.
                notifyItemChanged(position)
            }

            // This visibility is overridden afterwards by the style method when the chip is
            // restyled during binding.
            isCloseIconVisible = true
            isCheckedIconVisible = false
        }
    }

    /**
     * For "Multiple" the selected chip shows a white close icon; for any other type the icon is
     * hidden. closeIconSize is given in pixels.
     */
    private fun styleSelectedChip(chip: Chip, selectionType: String) {
        chip.apply {
            setChipBackgroundColorResource(R.color.primary) // Selected state color
            setTextColor(ContextCompat.getColor(context, R.color.white)) // Text color
            isCloseIconVisible = selectionType.equals("Multiple", ignoreCase = true) // Show close icon only if multiple
            closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_cross_primary)
            setCloseIconTintResource(R.color.white)
            closeIconSize = 40f // Set close icon size
            isChecked = true // Keep chip marked as checked
            isCheckable = true
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun styleUnselectedChip(chip: Chip, selectionType: String) {
        chip.apply {
            setChipBackgroundColorResource(R.color.tertiary5) // Unselected state color
            setTextColor(ContextCompat.getColor(context, R.color.text_gray)) // Text color
            if (selectionType.equals("Multiple", ignoreCase = true)) {
                closeIcon = ContextCompat.getDrawable(context, R.drawable.add)
                setCloseIconTintResource(R.color.text_gray)
                closeIconSize = 25f // Set close icon size
                isCloseIconVisible = true // Show close icon for multiple selection
            } else {
                isCloseIconVisible = false // Hide close icon for single selection
            }
            isChecked = false // Ensure chip is unchecked
            isCheckable = true
        }
    }


    /**
     * Sets the category title, the selected item subtitle where shown
     * and the expand state of the holder's header
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindCategoryTitle(
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val filterData = categories[position]
        // Only SimpleHolder and CalendarHolder take a subtitle from the first selected item.
        // Price, nested list and chip group subtitles are set by their own bind methods, or not at
        // all.
        when (holder) {
            is HomeAdapterHolders.SimpleHolder -> {
                holder.titleView.text = filterData.categoryName
                showSelectedItem(filterData, holder.subtitleView)
                applyExpandState(
                    position,
                    holder.container,
                    holder.layout,
                    holder.subtitleView,
                    holder.imageView
                )
            }

            is HomeAdapterHolders.CalendarHolder -> {
                holder.titleView.text = filterData.categoryName
                showSelectedItem(filterData, holder.subtitleView)
                applyExpandState(
                    position,
                    holder.container,
                    holder.layout,
                    holder.subtitleView,
                    holder.imageView
                )
            }

            is HomeAdapterHolders.PriceRangeHolder -> {
                holder.titleView.text = filterData.categoryName
                applyExpandState(
                    position,
                    holder.container,
                    holder.layout,
                    holder.subtitleView,
                    holder.imageView
                )
            }

            is HomeAdapterHolders.NestedRecyclerHolder -> {
                holder.titleView.text = filterData.categoryName
                applyExpandState(
                    position,
                    holder.container,
                    holder.layout,
                    holder.subtitleView,
                    holder.imageView
                )
            }

            is HomeAdapterHolders.ChipGroupHolder -> {
                holder.titleView.text = filterData.categoryName
                applyExpandState(
                    position,
                    holder.container,
                    holder.layout,
                    holder.subtitleView,
                    holder.imageView
                )
            }


        }
    }

    /**
     * If any filterList is selected then show that title in subtitle
     */
    private fun showSelectedItem(filterData: FilterData, tvSubTitle: MaterialTextView) {
        // The first selected item's name is shown and the loop stops. Each unselected item before
        // it writes "None", so items [A unselected, B selected] end with "B". An empty item list
        // leaves the text unchanged.
        for (filter in filterData.items) {
            if (filter.isSelected) {
                tvSubTitle.text = filter.itemName
                break
            } else {
                tvSubTitle.text = "None"

            }
        }
    }

    /**
     * Each call returns a new watcher tied to this holder and position; the watcher reads both
     * price fields whichever one it is attached to.
     */
    private fun newPriceWatcher(
        position: Int,
        holder: HomeAdapterHolders.PriceRangeHolder
    ) = PriceTextWatcher(holder, this, position)

    /**
     * The old rows are removed before new ones are added, because a recycled holder still holds
     * rows from its previous binding.
     */
    private fun bindItemList(position: Int, holder: HomeAdapterHolders.SimpleHolder) {
        bindCategoryTitle(position, holder)
        holder.layout.removeAllViews()
        addItemViews(categories[position], position, holder)
    }

    /**
     * The watchers from the previous binding are taken from the tags and removed before setText.
     * Otherwise the programmatic text change would run them and write into whatever position they
     * captured.
     */
    private fun bindPriceRange(position: Int, holder: HomeAdapterHolders.PriceRangeHolder) {
        bindCategoryTitle(position, holder)
        (holder.minPriceEdit.tag as? TextWatcher)?.let { holder.minPriceEdit.removeTextChangedListener(it) }
        (holder.maxPriceEdit.tag as? TextWatcher)?.let { holder.maxPriceEdit.removeTextChangedListener(it) }
        val priceStart = categories[position].selectedStartPrice
        val priceEnd = categories[position].selectedEndPrice

        // Handle the "From" price display
        if (!TextUtils.isEmpty(priceStart)) {
            holder.minPriceEdit.setText(priceStart)
            holder.subtitleView.text = "From $%s".format(priceStart)
        } else {
            if (TextUtils.isEmpty(priceStart) && !TextUtils.isEmpty(priceEnd))
                holder.subtitleView.text =  "$%s".format(priceEnd)
            else
                holder.subtitleView.text = "None"
        }
        // The max field is written only when an end price is stored.
        if (!TextUtils.isEmpty(priceEnd)) {
            holder.maxPriceEdit.setText(priceEnd)
        }
        // Each field gets its own watcher instance, and each instance rereads both fields, so
        // editing either one refreshes both stored prices.
        val minWatcher = newPriceWatcher(position, holder)
        val maxWatcher = newPriceWatcher(position, holder)
        holder.minPriceEdit.addTextChangedListener(minWatcher)
        holder.maxPriceEdit.addTextChangedListener(maxWatcher)
        // The tags keep the watchers so the next bind of this holder can remove exactly these
        // instances.
        holder.minPriceEdit.tag = minWatcher
        holder.maxPriceEdit.tag = maxWatcher

    }

    /**
     * Sets the header from the stored isExpanded flag. Expanded shows the child layout, hides the
     * subtitle and shows the up arrow; collapsed does the reverse. The click handler updates the
     * views and the flag together, so the state survives rebinding.
     */
    private fun applyExpandState(
        position: Int,
        parentLayout: ConstraintLayout,
        childLayout: LinearLayout,
        tvSubTitle: MaterialTextView,
        ivDropDownArrow: AppCompatImageView
    ) {
        if (categories[position].isExpanded) {
            childLayout.visibility = View.VISIBLE
            tvSubTitle.visibility = View.GONE
            ivDropDownArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.up_arrow))
        } else {
            childLayout.visibility = View.GONE
            tvSubTitle.visibility = View.VISIBLE
            ivDropDownArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drop_down))
        }


        // setOnClickListener replaces any earlier handler, so only the latest binding's position
        // is toggled.
        parentLayout.setOnClickListener {
            if (categories[position].isExpanded) {
                childLayout.visibility = View.GONE
                tvSubTitle.visibility = View.VISIBLE
                categories[position].isExpanded = false
                ivDropDownArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drop_down))
            } else {
                childLayout.visibility = View.VISIBLE
                tvSubTitle.visibility = View.GONE
                categories[position].isExpanded = true
                ivDropDownArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.up_arrow))
            }
        }
    }

    /**
     * Copies a saved Filters object into the categories, matching on categoryId, then redraws
     * every row. A null filter or an empty category list changes nothing and does not notify.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun applyFilters(filter: Filters?) {
        if (filter != null) {
            if (categories.isNotEmpty()) {

                for (category in categories) {
                    when (category.categoryId) {
                        1 -> {
                            // Only a non-null, non-empty sort_by replaces the selection; otherwise
                            // the current selection stays. Matching ignores case, so "price"
                            // selects an item named "Price".
                            val selectedSortBy = filter.sort_by
                            if(selectedSortBy != null) {
                                if (selectedSortBy.isNotEmpty()) {

                                    category.items.forEach {
                                        it.isSelected = false
                                    }

                                    category.items.forEach {
                                        if (selectedSortBy.equals(
                                                it.itemName,
                                                true
                                            )
                                        ) {
                                            it.isSelected = true
                                        }
                                    }
                                }
                            }
                        }
                        // A non-empty radius clears the selection and selects items whose
                        // itemValue equals radius.toInt(); null or 0 values are never selected. A
                        // radius that is not an integer string makes toInt throw, and nothing here
                        // catches it.
                        2 -> {
                            val selectedRadius = filter.radius
                            if (!TextUtils.isEmpty(selectedRadius)) {
                                category.items.forEach {
                                    it.isSelected = false
                                }
                                category.items.forEach {
                                    if (it.itemValue != null && it.itemValue != 0 && it.itemValue == filter.radius?.toInt()) {
                                        it.isSelected = true

                                    }
                                }
                            }
                        }
                        3 -> {
                            // Each string is parsed as yyyy-MM-dd into a CalendarDay; a parse
                            // failure throws out of this method. A null or empty date list stores
                            // an empty list, clearing the previous dates.
                            if (filter.datefilter_set != null && filter.datefilter_set != null && filter.datefilter_set!!.isNotEmpty()) {
                                category.selectedDates = ArrayList()
                                for (dateString in filter.datefilter_set!!) {
                                    val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    val calendarDay = CalendarDay.from(LocalDate.parse(dateString, formatter!!))
                                    category.selectedDates?.add(calendarDay)
                                }
                            }
                            else{
                                category.selectedDates = ArrayList()
                            }
                        }
                        // Prices are stored as strings for the text fields, and a null bound keeps
                        // the previously stored value.
                        4 -> {

                            try {
                                if (filter.price_min != null) {
                                    category.selectedStartPrice = filter.price_min.toString()
                                }
                                if (filter.price_max != null) {
                                    category.selectedEndPrice = filter.price_max.toString()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Amenity ids are matched against second-level items (items of each item),
                        // unlike categories 6 to 9, which match top-level items.
                        5 -> {
                            // Check if the selected filters list is not empty
                            val selectedFilters = filter.amenity_set
                            if(selectedFilters != null) {
                                if (selectedFilters.isNotEmpty()) {
                                    // Clear all selections in the category
                                    category.items.forEach { parentFilter ->
                                        parentFilter.items.forEach { nestedFilter ->
                                            nestedFilter.isSelected = false // Deselect all nested filters
                                        }
                                    }

                                    // Set selections for the filters that match the selected values
                                    category.items.forEach { parentFilter ->
                                        parentFilter.items.forEach { nestedFilter ->
                                            selectedFilters.forEach { selectedFilterId ->
                                                if (selectedFilterId == nestedFilter.itemId) {
                                                    nestedFilter.isSelected = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Categories 6 to 9 follow the same rule: a non-empty id list clears the
                        // top-level selection and selects items whose itemId is in the list, while
                        // a null or empty list leaves the selection unchanged.
                        6 -> {
                            // Check if the selected filters list is not empty
                            val selectedFilters = filter.businesstype_set
                            if(selectedFilters != null) {
                                if (selectedFilters.isNotEmpty()) {
                                    // Clear all selections in the category
                                    category.items.forEach { parentFilter ->
                                        parentFilter.isSelected = false
                                    }

                                    // Set selections for the filters that match the selected values
                                    category.items.forEach { parentFilter ->
                                        selectedFilters.forEach { selectedFilterId ->
                                            if (selectedFilterId == parentFilter.itemId) {
                                                parentFilter.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        7 -> {
                            // Check if the selected filters list is not empty
                            val selectedFilters = filter.speciality_set
                            if(selectedFilters != null) {
                                if (selectedFilters.isNotEmpty()) {
                                    // Clear all selections in the category
                                    category.items.forEach { parentFilter ->
                                        parentFilter.isSelected = false
                                    }

                                    // Set selections for the filters that match the selected values
                                    category.items.forEach { parentFilter ->
                                        selectedFilters.forEach { selectedFilterId ->
                                            if (selectedFilterId == parentFilter.itemId) {
                                                parentFilter.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        8 -> {
                            // Check if the selected filters list is not empty
                            val selectedFilters = filter.rentaltype_set
                            if(selectedFilters != null) {
                                if (selectedFilters.isNotEmpty()) {
                                    // Clear all selections in the category
                                    category.items.forEach { parentFilter ->
                                        parentFilter.isSelected = false
                                    }

                                    // Set selections for the filters that match the selected values
                                    category.items.forEach { parentFilter ->
                                        selectedFilters.forEach { selectedFilterId ->
                                            if (selectedFilterId == parentFilter.itemId) {
                                                parentFilter.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        9 -> {
                            // Check if the selected filters list is not empty
                            val selectedFilters = filter.salonbadge_set
                            if(selectedFilters != null) {
                                if (selectedFilters.isNotEmpty()) {
                                    // Clear all selections in the category
                                    category.items.forEach { parentFilter ->
                                        parentFilter.isSelected = false
                                    }

                                    // Set selections for the filters that match the selected values
                                    category.items.forEach { parentFilter ->
                                        selectedFilters.forEach { selectedFilterId ->
                                            if (selectedFilterId == parentFilter.itemId) {
                                                parentFilter.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The flag is copied as is, including null, which the checkbox shows as
                        // unchecked.
                        10 -> {
                            category.isSavedListingsSelected = filter.is_savedlisting
                        }
                    }
                }
                // A full refresh is used because any category may have changed.
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Watches either price field and, after any change, rereads both fields into the stored start
     * and end prices, storing null for an empty field.
     */
    private class PriceTextWatcher(
        private val holder: HomeAdapterHolders.PriceRangeHolder,
        private val adapter: FilterAdapter,
        private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(editable: Editable?) {
            try {
                // Update price values
                if (TextUtils.isEmpty(holder.minPriceEdit.text.toString())) {
                    adapter.categories[position].selectedStartPrice = null
                } else {
                    adapter.categories[position].selectedStartPrice =
                        holder.minPriceEdit.text.toString()
                }

                if (TextUtils.isEmpty(holder.maxPriceEdit.text.toString())) {
                    adapter.categories[position].selectedEndPrice = null
                } else {
                    adapter.categories[position].selectedEndPrice =
                        holder.maxPriceEdit.text.toString()
                }

                // UI update for "From" only
                if (!TextUtils.isEmpty(adapter.categories[position].selectedStartPrice)) {
                    holder.subtitleView.text =
                        "From $%s".format(adapter.categories[position].selectedStartPrice)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Builds a new Filters from the current selections on each call. user_id is set only when the
     * stored profile id is non-zero.
     */
    fun buildFilters(): Filters {
        val filterObj = Filters()
        val appPreferences = ProfileInfoPref
        if (appPreferences.userId != 0L) {
            filterObj.user_id = appPreferences.userId
        }
        for (category in categories) {
            when (category.categoryId) {
                // If several items are selected, the last one in list order wins. With none
                // selected, sort_by becomes an empty string, which applyFilters ignores when read
                // back.
                1 -> {  // Sort By
                    // Handle sortBy filter
                    var sortyBy: String = ""
                    category.items.forEach {
                        if (it.isSelected) {
                            sortyBy = it.itemName
                        }
                    }
                    filterObj.sort_by = sortyBy
                }

                // Only a selected item with a non-null, non-zero itemValue sets the radius, and
                // the last such item wins.
                2 -> {  // Radius
                    // Handle radius filter
                    category.items.forEach {
                        if (it.isSelected) {
                            val radius = it.itemValue
                            try {
                                if (radius != null && radius != 0) {
                                    filterObj.radius = radius.toString()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Dates are formatted as yyyy-MM-dd, so sorting the strings also puts them in
                // calendar order. A null stored list leaves datefilter_set unset, while an empty
                // list assigns an empty list.
                3 -> {  // Category 3
                    // Handle datefilter_set (converting selected dates)
                   val selectedDates = category.selectedDates
                    val dateSet = ArrayList<String>()
                    selectedDates?.let {
                        for (date in it) {
                            val formattedDate = CommonUtils.formatLocalDate(date.date, "yyyy-MM-dd")
                            dateSet.add(formattedDate)
                        }
                        Collections.sort(dateSet)
                        filterObj.datefilter_set =  dateSet
                    }

                }

                // Text that is not an integer makes toInt throw, and the catch then leaves both
                // prices unassigned. Both are assigned when at least one is present, so start "10"
                // with an empty end gives price_min 10 and price_max null.
                4 -> {  // Category 4
                    // Handle price filter
                    try {
                        val startPrice:Int? = if (TextUtils.isEmpty(category.selectedStartPrice)) null else category.selectedStartPrice?.toInt()
                        val endPrice:Int? =  if (TextUtils.isEmpty(category.selectedEndPrice)) null else category.selectedEndPrice?.toInt()
                        if (startPrice != null || endPrice != null) {
                            filterObj.price_min = startPrice
                            filterObj.price_max = endPrice
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Selections live on the second-level items, so they are flattened before
                // collecting ids; an empty result still assigns an empty list.
                5 -> {  // Category 5
                    val selectedNestedFilters = category.items
                        .flatMap { it.items } // Flatten the nested items
                        .filter { it.isSelected } // Filter only selected items

                    filterObj.amenity_set = selectedNestedFilters.map { it.itemId } // Convert to IDs

                }

                // Business types are assigned only when at least one is selected, whereas
                // categories 7 to 9 always assign their list, even an empty one.
                6 -> {  // Category 6
                    val businessTypeIds = category.items
                        .filter { it.isSelected } // Filter selected items
                        .map { it.itemId } // Map to itemIds

                    // Assign to filterObj only if the list isn't empty
                    if (businessTypeIds.isNotEmpty()) {
                        filterObj.businesstype_set = businessTypeIds
                    }
                }

                7 -> {  // Category 7
                     val specialityIds = category.items
                        .filter { it.isSelected } // Filter selected items
                        .map { it.itemId } // Map to itemIds
                        filterObj.speciality_set = specialityIds
                }

                8 -> {  // Category 8
                    val rentalTypeIds = category.items
                        .filter { it.isSelected } // Filter selected items
                        .map { it.itemId } // Map to itemIds
                    filterObj.rentaltype_set = rentalTypeIds
                }

                9 -> {  // Category 9
                    val salonBadgeTypeIds = category.items
                        .filter { it.isSelected } // Filter selected items
                        .map { it.itemId } // Map to itemIds

                    filterObj.salonbadge_set = salonBadgeTypeIds

                }

                10 -> {  // Category 10
                    // Handle saved_listing filter (just copy the boolean value)
                    filterObj.is_savedlisting = category.isSavedListingsSelected
                }
            }
        }
        return filterObj
    }

    /**
     * Clears every second-level amenity selection without calling notify, so views already on
     * screen keep their old state until they are rebound.
     */
    fun clearAmenitySelections() {
        for (category in categories) {
            if (category.categoryId == 5) {  // Check if it's the category where you want to clear selections
                category.items.forEach { parentFilter ->
                    parentFilter.items.forEach { nestedFilter ->
                        nestedFilter.isSelected = false  // Clear the selection
                    }
                }
            }
        }
    }
}
