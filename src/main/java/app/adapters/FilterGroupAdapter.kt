/*
 * Shows filter categories as rows. Each row has a header that expands or collapses a group of
 * chips, with one chip per filter option. The FilterItem list passed in is the shared state: a
 * chip click changes the options' isSelected flags in place, and a header tap changes the
 * category's isExpanded flag in place. A chip click then rebinds every row through
 * notifyDataSetChanged, and onBindViewHolder rebuilds and restyles the chips from the updated
 * flags. A header tap is applied straight to that row's views and stored in the model, so later
 * binds show the same state.
 */
package app.adapters

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.home.model.FilterItem

class FilterGroupAdapter(
    private val mContext: Context,
    private val items: List<FilterItem>,
    private val listener: FilterListener
) :
    RecyclerView.Adapter<FilterGroupAdapter.FilterGroupViewHolder>() {

    interface FilterListener {

    }

    /**
     * Builds one chip for an option, with padding converted from 10dp to pixels using the screen
     * density (20px at density 2.0). The close icon serves as the add or remove marker and the
     * check mark stays hidden. The click listener keeps the row position it was given at creation.
     */
    private fun createChip(filterItem: FilterItem, position: Int): Chip {
        return Chip(mContext).apply {
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                mContext.resources.displayMetrics
            ).toInt()

            setTextAppearance(R.style.ChipTextAppearance)
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

            text = filterItem.itemName
            if (filterItem.isSelected) {
                styleSelectedChip(this)
            } else {
                styleUnselectedChip(this)
            }
            setOnClickListener { onChipClicked(position, this, it) }
            isCloseIconVisible = true
            isCheckedIconVisible = false
        }
    }

    /**
     * Sets the unselected look: plain background, add icon and unchecked state. Every bind applies
     * this or styleSelectedChip, so a reused chip keeps no style from its earlier option.
     */
    private fun styleUnselectedChip(chip: Chip) {
        chip.apply {
            // Background
            setChipBackgroundColorResource(R.color.colorSystem)
            // Text color
            setTextColor(ContextCompat.getColor(mContext, R.color.textPrimary))
            // Close icon
            closeIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_add)
            setCloseIconTintResource(R.color.textPrimary)
            setCloseIconSize(25f)
            isChecked = false
            isCheckable = true
        }
    }

    /**
     * Sets the selected look: primary background, white text and a delete icon, drawn at a larger
     * icon size than in the unselected style.
     */
    private fun styleSelectedChip(chip: Chip) {
        chip.apply {
            // Background
            setChipBackgroundColorResource(R.color.colorPrimary)
            // Text color
            setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
            // Close icon
            closeIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_delete_data_sources)
            setCloseIconTintResource(R.color.colorWhite)
            setCloseIconSize(40f)
            isChecked = true
            isCheckable = true
        }
    }

    /**
     * The type check passes only for FilterGroupViewHolder, the one holder type this adapter
     * creates.
     */
    private fun bindGroupHeader(position: Int, holder: RecyclerView.ViewHolder) {
        val item = items[position]
        if (holder is FilterGroupViewHolder) {
            holder.categoryText.text = item.categoryName
            bindExpandToggle(
                position,
                holder.header,
                holder.childContainer,
                holder.toggleText
            )
        }
    }

    /**
     * Shows or hides the chip container from the stored isExpanded flag, so a recycled row matches
     * its own category. It then wires the header tap to onToggleExpand for this position.
     */
    private fun bindExpandToggle(
        position: Int,
        parentLayout: LinearLayout,
        childLayout: LinearLayout,
        tvDropDown: MaterialTextView
    ) {
        if (items[position].isExpanded) {
            childLayout.visibility = View.VISIBLE
            tvDropDown.text = mContext.getString(R.string.hide)
            tvDropDown.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_new),
                null
            )
        } else {
            childLayout.visibility = View.GONE
            tvDropDown.text = mContext.getString(R.string.show_more)
            tvDropDown.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_new),
                null
            )
        }

        parentLayout.setOnClickListener { onToggleExpand(position, childLayout, tvDropDown, it) }
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        bindGroupHeader(position, holder)

        // Chips from a previous bind are removed, because a recycled holder may still hold another
        // category's chips. The chips are then created again and restyled through the tag match below.
        holder.chipGroup.removeAllViews()
        // After removeAllViews the child count is 0, so chips are built whenever the category has
        // at least one option. Each chip is tagged with its itemId so the loop below can find its
        // option.
        if (holder.chipGroup.childCount < items[position].items.size) {
            items[position].items.forEach { item ->
                val chip = createChip(item, position)

                // The text colour is also set here from isSelected, and the restyle loop below
                // sets it again along with the rest of the style.
                chip.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (item.isSelected) R.color.colorWhite else R.color.textPrimary
                    )
                )
                chip.tag = item.itemId
                holder.chipGroup.addView(chip)
            }
        }

        // Update state for selected/deselected chips
        var selectedTextItems: String = ""
        // Each chip is matched to its option by comparing its tag with itemId, then styled as
        // selected or unselected.
        holder.chipGroup.children.toList().forEach { v ->
            items[position].items.forEach { item ->
                val chip = v as Chip

                // If this chip belongs to the item
                if (chip.tag == item.itemId) {
                    // Update selected chip
                    if (item.isSelected) {
                        styleSelectedChip(chip)
                        if (TextUtils.isEmpty(selectedTextItems))
                            selectedTextItems = item.itemName
                        else selectedTextItems = "$selectedTextItems, ${item.itemName}"
                    } else {
                        styleUnselectedChip(chip)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        return FilterGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_group, parent, false)
        )
    }

    /**
     * categoryText and toggleText are looked up inside header, and the other views in the whole
     * row.
     */
    class FilterGroupViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val header = v.findViewById<LinearLayout>(R.id.header)
        val categoryText = header.findViewById<MaterialTextView>(R.id.tvTitle)
        val toggleText = header.findViewById<MaterialTextView>(R.id.tvToggle)
        val childContainer = v.findViewById<LinearLayout>(R.id.childContainer)
        val chipGroup = v.findViewById<ChipGroup>(R.id.chipGroup)
    }

    /**
     * In "Multiple" mode (any letter case) only the tapped option flips. In any other mode, each
     * option of the category is set selected only if its id equals the chip's tag, so the tapped
     * option stays or becomes the selected one even if it was already selected. The whole list is
     * then rebound so every chip shows its new style.
     */
    private fun onChipClicked(position: Int, chip: Chip, v: View) {
        items[position].items.forEach { item ->
            if (items[position].selectionType.equals("Multiple", ignoreCase = true)) {
                if (item.itemId == chip.tag) {
                    item.isSelected = !item.isSelected
                }
            } else {
                item.isSelected = item.itemId == chip.tag
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Flips isExpanded and updates this row's container, label and arrow directly, without
     * notifying the adapter, so no other row is rebound. Storing the flag lets bindExpandToggle
     * restore the state when the row is bound again.
     */
    private fun onToggleExpand(position: Int, childLayout: LinearLayout, tvDropDown: MaterialTextView, it: View) {
        if (items[position].isExpanded) {
            childLayout.visibility = View.GONE
            items[position].isExpanded = false
            tvDropDown.text = mContext.getString(R.string.show_more)
            tvDropDown.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_new), null)
        } else {
            childLayout.visibility = View.VISIBLE
            items[position].isExpanded = true
            tvDropDown.text = mContext.getString(R.string.hide)
            tvDropDown.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_new), null)
        }
    }
}
