/*
 * Shows a paged list of reservations in a RecyclerView, with an optional button row at the top for
 * the multi-booking header. getItemViewType picks header or card from each item's isHeader flag,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the card and wires
 * its buttons to the OnReservationClickListener. addHeader, addPage and updateItem change the
 * backing list in place and then notify the adapter so RecyclerView rebinds. Which action buttons
 * a card shows depends on the status label from getStatusLabel.
 */
package app.reservation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.ItemCardBinding
import app.databinding.SimpleButtonBinding
import com.raldeto.android.screens.reservation.model.ResStatus
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationStatus
import com.raldeto.android.utils.CommonUtils
import java.util.Locale

class ReservationAdapter(
    private val context: Context,
    private val items: MutableList<ReservationItem>,
    private val itemClickListener: OnReservationClickListener
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder: header is 1
     * and normal card is 2.
     */
    companion object {
        private const val TYPE_NORMAL = 0x02
        private const val TYPE_HEADER = 0x01
    }

    /**
     * Callbacks for card interactions. onReservationAction is raised both by a card tap and by
     * fourthButton, and it gets the bound position and the reservation id.
     */
    interface OnReservationClickListener {
        public fun onHeaderClick(position: Int)
        public fun onReservationAction(position: Int, resId: Long)
        public fun onAcceptClick(resId: Long)
        public fun onLeaveReviewClick(resId: Long)
    }

    /**
     * Nullable copies of the constructor arguments. Methods check ctx before touching the list,
     * and they call listener with ?. so a null listener drops the event.
     */
    private var ctx: Context? = context;
    private var listener: OnReservationClickListener? = itemClickListener

    class ReservationViewHolder(viewBinding: ItemCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemCardBinding = viewBinding
    }

    class HeaderViewHolder(viewBinding: SimpleButtonBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: SimpleButtonBinding = viewBinding
    }

    /**
     * Inserts a header item built from the multi_bookings string at index 0 so it is drawn first.
     * Every existing position shifts by one, hence the full notifyDataSetChanged. Nothing checks
     * for an existing header, so calling it twice adds two; hasHeader can be used to test first.
     */
    fun addHeader() {
        if (ctx != null) {
            val title: String = ctx!!.getString(R.string.multi_bookings)
            val header = ReservationItem(true, false, title)
            items.add(0, header)
            notifyDataSetChanged()
        }

    }

    /**
     * Appends a page to the end of the list and rebinds everything. Does nothing while ctx is
     * null.
     */
    fun addPage(paginationItems: List<ReservationItem>) {
        if (ctx != null) {
            this.items.addAll(paginationItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Linear scan that returns true as soon as any item is flagged as a header. An empty list
     * gives false.
     */
    fun hasHeader(): Boolean {
        for (item in items) {
            if (item.isHeader == true) return true
        }
        return false
    }


    /**
     * isHeader is compared with true, so a null flag counts as a normal card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.get(position).isHeader == true)
            TYPE_HEADER
        else
            TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Maps an item to one of three labels. It gives "pending" when display_status matches
     * ReservationStatus.PENDING ignoring case, otherwise "leave-a-review" when
     * is_stylist_review_eligible is true, otherwise empty. Pending wins over review eligibility,
     * so a pending item never shows the review button.
     */
    private fun getStatusLabel(position: Int): String {
        val item = items.get(position)
        var tag = ""
        if (item.display_status.equals(ReservationStatus.PENDING.toString(),ignoreCase = true)) {
            tag = "pending"
        } else {
            if (item.is_stylist_review_eligible != null && item.is_stylist_review_eligible == true)
                tag = "leave-a-review"
            else
                tag = ""
        }
        return tag

    }

    /**
     * Attached to thirdButton, so a tap on that button does nothing.
     */
    private fun ignoreClick(view: View) {

    }

    /**
     * These handlers read the item at the position captured when the row was bound, and they skip
     * the callback when its id is null.
     */
    private fun handleReviewLeaveClick(position: Int, view: View) {
        if (items.get(position).id != null) {
            listener?.onLeaveReviewClick(items.get(position).id!!)
        }
    }
    private fun handleAcceptClick(position: Int, view: View) {
        if (items.get(position).id != null) {
            listener?.onAcceptClick(items.get(position).id!!)
        }
    }
    private fun handleRejectClick(position: Int, view: View) {
        if (items.get(position).id != null) {
            listener?.onReservationAction(position, items.get(position).id!!)
        }
    }

    /**
     * Header taps need no id, so only the position goes to the listener.
     */
    private fun handleHeaderClick(position: Int, view: View) {
        listener?.onHeaderClick(position)
    }
    private fun handleItemClick(position: Int, view: View) {
        if (items.get(position).id != null) {
            listener?.onReservationAction(position, items.get(position).id!!)
        }
    }

    /**
     * Sets the visibility of rowFour, thirdButton and secondaryButton from the status label on
     * every branch, because recycled holders keep whatever the previous item left. Pending shows
     * rowFour only, leave-a-review shows secondaryButton only, and an empty label hides all three.
     */
    private fun updateActionVisibility(
        position: Int, holder: ReservationViewHolder
    ) {
        val tag = getStatusLabel(position)


        if (TextUtils.isEmpty(tag)) {
            holder.binding.rowFour.visibility = View.GONE
            holder.binding.thirdButton.visibility = View.GONE
            holder.binding.secondaryButton.visibility = View.GONE
        } else {
            if (tag.equals("pending", ignoreCase = true)) {
                holder.binding.rowFour.visibility = View.VISIBLE
            } else if (tag.equals("leave-a-review", ignoreCase = true)) {
                holder.binding.secondaryButton.visibility = View.VISIBLE
                holder.binding.rowFour.visibility = View.GONE
                holder.binding.thirdButton.visibility = View.GONE
                // Returning here keeps the review button visible. Falling through would hide it
                // again.
                return
            } else {
                holder.binding.rowFour.visibility = View.GONE
            }

            holder.binding.thirdButton.visibility = View.GONE
            holder.binding.secondaryButton.visibility = View.GONE

        }
    }

    /**
     * Each view's visibility is set explicitly on every path because a holder may still show the
     * previous item's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReservationViewHolder) {
            // The title starts visible and is hidden only when neither the first name nor the full
            // name is present. The first name is preferred.
            holder.binding.titleText.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(items[position].stylist__first_name))
                holder.binding.titleText.setText(items[position].stylist__first_name)
            else if (TextUtils.isEmpty(items[position].stylist__name) == true)
                holder.binding.titleText.visibility = View.GONE
            else
                holder.binding.titleText.setText(items[position].stylist__name)

            var total_price: String
            // A nonzero total is formatted with two decimals in the default locale, so 45.5 gives
            // "$45.50". A zero total uses a literal pattern with no placeholder, so it always
            // reads "$0.00".
            if (items[position].host_total != 0.0f)
                total_price =
                    String.format(Locale.getDefault(), "$%.2f", items[position].host_total)
            else
                total_price = String.format("$0.00", items[position].host_total)


            holder.binding.dateText.setText(total_price)
            // The price color follows display_status through CommonUtils.
            holder.binding.dateText.setTextColor(
                CommonUtils.getReservationColorDark(
                    context,
                    items[position].display_status
                )
            )
            // The subtitle appears only when status equals ResStatus.PENDING.value and
            // approved_count is known and nonzero. This test reads status, not the display_status
            // used by the label.
            if (items[position].status != null && items[position].status!!.equals(ResStatus.PENDING.value) && items[position].approved_count != null) {
                if (items[position].approved_count == 0)
                    holder.binding.subtitleText.visibility = View.GONE
                else
                    holder.binding.subtitleText.visibility = View.VISIBLE
            } else
                holder.binding.subtitleText.visibility = View.GONE


            if (!TextUtils.isEmpty(items[position].listing__title)) {
                holder.binding.priceText.setText(items[position].listing__title)
                holder.binding.rowOne.visibility = View.VISIBLE
            } else
                holder.binding.rowOne.visibility = View.GONE

            // Shows the largest nonzero unit of display_tte: days when days is nonzero, otherwise
            // hours, then minutes, then seconds. Days 0, hour 0 and mins 15 give "15 Minutes
            // left", and days 2 gives "2 Days left". When days is 0 and every smaller unit is 0,
            // the label stays empty and the footer is hidden.
            if (items[position].display_tte != null) {
                var timeLabel: String = ""
                if (items[position].display_tte != null && items[position].display_tte!!.days == 0) {
                    if (items[position].display_tte!!.hour != 0)
                        timeLabel = "${items[position].display_tte!!.hour} Hours left"
                    else if (items[position].display_tte!!.mins != 0)
                        timeLabel = "${items[position].display_tte!!.mins} Minutes left"
                    else if (items[position].display_tte!!.secs != 0)
                        timeLabel = "${items[position].display_tte!!.secs} Seconds left"
                } else
                    timeLabel = "${items[position].display_tte?.days} Days left"
                if (!TextUtils.isEmpty(timeLabel)) {
                    holder.binding.footerText.text = String.format("%s", timeLabel)
                    holder.binding.footerText.visibility = View.VISIBLE
                } else
                    holder.binding.footerText.visibility = View.GONE
            } else
                holder.binding.footerText.visibility = View.GONE

            if (!TextUtils.isEmpty(items[position].listing__salon__name)) {
                holder.binding.detailText.setText(items[position].listing__salon__name)
                holder.binding.rowTwo.visibility = View.VISIBLE
            } else
                holder.binding.rowTwo.visibility = View.GONE

            // The date line comes from CommonUtils over reservationdate_set, and an empty result
            // hides rowThree.
            val time =
                CommonUtils.getDateListString(items[position].reservationdate_set)
            if (!TextUtils.isEmpty(time)) {
                holder.binding.statusText.setText(time)
                holder.binding.rowThree.visibility = View.VISIBLE
            } else
                holder.binding.rowThree.visibility = View.GONE

            val display_status = items[position].display_status

            if (!TextUtils.isEmpty(display_status)) {
                // Capitalises the first character, so "pending" becomes "Pending".
                var pretty_status = display_status?.replaceFirstChar { it.titlecaseChar() }
                holder.binding.chipGroup.removeAllViews()//reset any existing
                holder.binding.chipGroup.addView(CommonUtils.createChip(ctx!!, pretty_status!!))
                holder.binding.chipGroup.visibility = View.VISIBLE
            } else
                holder.binding.chipGroup.visibility = View.GONE
            updateActionVisibility(position, holder)

            holder.binding.primaryButton.setIcon(ContextCompat.getDrawable(context, R.drawable.thumbs_up))
            holder.binding.primaryButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
            // Listeners are replaced on every bind, so the lambdas carry this bind's position
            // rather than the position a recycled holder had before.
            holder.binding.primaryButton.setOnClickListener { v -> handleAcceptClick(position, v) }
            holder.binding.fourthButton.setOnClickListener { v -> handleRejectClick(position, v) }
            holder.binding.secondaryButton.setOnClickListener { v -> handleReviewLeaveClick(position, v) }
            holder.binding.thirdButton.setOnClickListener { v -> ignoreClick(v) }

            holder.binding.cardView.setOnClickListener { v -> handleItemClick(position, v) }

        } else if (holder is HeaderViewHolder)
        {
            // The header's button text comes from listing__title, and tapping it reports the
            // header's position.
            holder.binding.confirmButton.setText(items[position].listing__title)
            holder.binding.confirmButton.setOnClickListener { v -> handleHeaderClick(position, v) }
        }

    }

    /**
     * Unknown view types fall back to a reservation card, so the method always returns a holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                val binding = SimpleButtonBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
            TYPE_NORMAL -> {
                val binding = ItemCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ReservationViewHolder(binding)
            }
            else -> {
                val binding = ItemCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ReservationViewHolder(binding)
            }
        }
    }

    /**
     * Replaces every item whose id equals data.id and notifies each changed index, so only those
     * rows rebind. When nothing matches, the list and the views stay unchanged.
     */
    fun updateItem(data: ReservationItem) {
        //find index and change and do partial update to adapter
        for ((index, item) in  items.withIndex()){
            if (item.id == data.id) {
                items[index]= data
                notifyItemChanged(index)
            }

        }

    }

}
