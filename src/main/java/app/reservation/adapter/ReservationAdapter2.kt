/*
 * Feeds a RecyclerView from one mutable list of reservation rows, where each row's flags choose
 * one of three layouts: a header text, a reservation card or a footer button. getItemViewType maps
 * the flags to type codes 1, 2 and 3, onCreateViewHolder turns each code into the matching binding
 * and holder, and onBindViewHolder fills that holder from the item at the same position. Card and
 * footer taps go through private handlers that read the item again by position and pass its id,
 * public id or reservation type to the ReservationListener. All these steps share the list, which
 * changes only through appendItems and clearItems.
 */
package app.reservation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonItemBinding
import app.databinding.CardItemBinding2
import app.databinding.TextItemBinding2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.raldeto.android.R
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationStatus
import com.raldeto.android.utils.CommonUtils
import java.util.Locale

/**
 * Keeps the caller's list object itself, so appendItems and clearItems change that same list.
 */
class ReservationAdapter2(
    context: Context,
    private val items: MutableList<ReservationItem>,
    private val listener: ReservationListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var appContext: Context = context
    private var attachedContext: Context? = context
    private var currentListener:ReservationListener? = listener

    override fun getItemCount(): Int = items.size

    /**
     * isHeader is tested before isFooter, so an item with both flags set shows as a header, and an
     * item with neither shows as a card.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position].isHeader) 1 else if(items[position].isFooter) 3 else 2
    }

    /**
     * Adds the page at the end and redraws every row, but only while attachedContext is non-null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(paginationItems: List<ReservationItem>) {
        attachedContext?.let{
            items.addAll(paginationItems)
            notifyDataSetChanged()
        }
    }

    /**
     * The size is read before clearing so that the removal notice covers every old row; on an
     * empty list the range has length 0.
     */
    fun clearItems(){
        val itemCount = items.size
        items.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Nothing is sent if the item's id or the listener is null.
     */
    private fun onReservationClick(position:Int,view: View){
        items[position].id?.let {
            currentListener?.onReservationClick(it)
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither kind of public id reaches the
     * listener.
     */
    private fun onListingClick(position:Int,view: View){
        if(!TextUtils.isEmpty(items[position].listing__public_id)){
            items[position].listing__public_id?.let {
                currentListener?.onListingClick(it)
            }
        }
    }

    /**
     * Sends the adapter position along with the id so the listener knows which row asked to
     * rebook.
     */
    private fun onRebookClick(position:Int,view: View){
        items[position].id?.let {
            currentListener?.onRebook(position,it)
        }
    }

    /**
     * Uses the same null-or-empty check as onListingClick, applied to reservationType.
     */
    private fun onReservationTypeClick(position:Int,view: View){
        if(!TextUtils.isEmpty(items[position].reservationType)){
            items[position].reservationType?.let{
                currentListener?.onReservationTypeClick(it)
            }
        }
    }
    /**
     * Branches on the holder's class rather than on the view type code; the click lambdas capture
     * the position passed in here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemViewHolder){

            Glide.with(appContext)
                .load(items[position].listing__image_url)
                .centerCrop()
                .placeholder(R.drawable.placeholder_image_dark)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(holder.binding.imageView)
            holder.binding.titleText.text = items[position].listing__title
            val date = CommonUtils.getDateListString(items[position].reservationdate_set)
            // An empty date string leaves only the price in the subtitle.
            if(TextUtils.isEmpty(date)){
                // "$%.2f" writes a literal dollar sign and then the total with two decimals, so
                // 12.5 becomes "$12.50"; the default locale picks the decimal mark.
                holder.binding.subtitleText.text = "${String.format(Locale.getDefault(), "$%.2f", items[position].stylist_total)}"
            }else{
                // When there is a date, price and date are joined by a spaced bullet, as in
                // "$12.50 • " followed by the date text.
                holder.binding.subtitleText.text = "${String.format(Locale.getDefault(), "$%.2f", items[position].stylist_total)}${" \u2022 "}${date}"
            }

            // Status text and icon show only when display_status has text; the first letter is
            // title-cased, so "completed" shows as "Completed", and the status selects the dark
            // text color and the light icon tint.
            if(!TextUtils.isEmpty(items[position].display_status)){
                holder.binding.detailText.text = items[position].display_status?.replaceFirstChar(Char::titlecase)
                holder.binding.detailText.setTextColor(CommonUtils.getReservationColorDark(appContext,items[position].display_status))
                holder.binding.iconView.setColorFilter(CommonUtils.getReservationColorLight(appContext,items[position].display_status))
                holder.binding.detailText.visibility = View.VISIBLE
                holder.binding.iconView.visibility = View.VISIBLE
            }else{
                holder.binding.detailText.visibility = View.GONE
                holder.binding.iconView.visibility = View.GONE
            }
            //Set Button Visibility
            if(items[position].is_listing_review_eligible != null){
                items[position].is_listing_review_eligible?.let{flag ->
                    if(flag){
                        holder.binding.firstButton.visibility = View.VISIBLE
                    }else{
                        holder.binding.firstButton.visibility = View.GONE
                    }
                }
            }else{
                holder.binding.firstButton.visibility = View.GONE
            }

            // Compares with the text of ReservationStatus.COMPLETED, ignoring case; a null status
            // is unequal, so the button is hidden.
            if((items[position].display_status.equals(ReservationStatus.COMPLETED.toString(),true))){
                holder.binding.secondButton.visibility = View.VISIBLE
            }else{
                holder.binding.secondButton.visibility = View.GONE
            }

            // The first button sends the reservation id, the second sends the listing's public id,
            // and a tap on the whole card sends the rebook request.
            holder.binding.firstButton.setOnClickListener{
                onReservationClick(position, it)
            }

            holder.binding.secondButton.setOnClickListener{
                onListingClick(position, it)
            }
            holder.binding.cardContainer.setOnClickListener{
                onRebookClick(position, it)
            }


        }else if(holder is HeaderViewHolder){
            // Header and footer rows both use listing__title as their label.
            holder.binding.textView.text = items[position].listing__title
        }else if(holder is FooterViewHolder){
            holder.binding.button.text = items[position].listing__title
            holder.binding.button.setOnClickListener{
                onReservationTypeClick(position, it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:  Int): RecyclerView.ViewHolder {

        when(viewType){
            1 -> {
                val binding = TextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
            2 -> {
                val binding = CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(binding)
            }
            3 -> {
                val binding = ButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FooterViewHolder(binding)
            }
            else -> {
                // Any other type code gets the card layout.
                val binding = CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(binding)
            }
        }
    }

    /**
     * Receives the taps forwarded by the adapter; every value passed in has already been checked
     * for null.
     */
    interface ReservationListener{
        fun onReservationClick(resId: Long)
        fun onListingClick(publicId: String)
        fun onRebook(position: Int,resId: Long)
        fun onReservationTypeClick(reservationType: String)
    }

    class ItemViewHolder(val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: TextItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: ButtonItemBinding) : RecyclerView.ViewHolder(binding.root)




}
