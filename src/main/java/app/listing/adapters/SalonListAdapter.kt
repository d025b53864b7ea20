/*
 * Shows the user's salons as image-and-text rows with a status line, and turns a tapped salon into
 * a SalonList summary for OnSalonClickListener. The constructor copies the given list into a
 * private mutable list, which clearSalons can later empty. onBindViewHolder fills the name, the
 * rounded image and a subtitle chosen by salon status. onSalonClicked builds the summary from the
 * salon at the tapped position.
 */
package app.listing.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.AbstractImageTextBinding
import com.bumptech.glide.Glide
import com.raldeto.android.screens.business_listing.model.SalonList
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class SalonListAdapter(
    private val context: Context,
    salonList: List<SalonDetail>,
    private val listener: OnSalonClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var salons: MutableList<SalonDetail> =
        mutableListOf()

    init {
        // toMutableList builds a new list, so clearSalons empties only the adapter's copy and
        // never the caller's list.
        this.salons = salonList.toMutableList()
    }

    private fun onSalonClicked(position: Int, view: View) {
        listener.onSalonClick(
            SalonList(
                salons[position].id!!,salons[position].name,
                salons[position].image_url,salons[position].status.toString(),
                salons[position].salonlisting_set?.size,
                salons[position].user_detail?.business))
    }

    fun clearSalons() {
        this.salons.clear()
        // notifyDataSetChanged tells the RecyclerView to redraw every row, so the emptied list
        // shows at once.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return salons.size
    }

    class SalonViewHolder(val binding: AbstractImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SalonViewHolder) {
            // A null or empty name clears the title, so a recycled row does not keep an earlier
            // salon's name.
            if (!TextUtils.isEmpty(salons[position].name)) {
                holder.binding.titleView.text = salons[position].name
            } else {
                holder.binding.titleView.text = ""
            }

            // CenterCrop runs first, then RoundedCorners rounds the cropped image with a 12 pixel
            // radius; the placeholder shows until loading finishes.
            Glide.with(context)
                .load(salons[position].image_url)
                .placeholder(R.drawable.ic_salon_place_holder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12))
                .into(holder.binding.imageView)

            // A status that matches none of the four branches leaves the subtitle text unchanged.
            when (salons[position].status) {
                SalonStatus.SUBMITTED.value -> {
                    holder.binding.subtitleView.text = context.getString(R.string.sbm_review_msg)
                }
                SalonStatus.VERIFIED.value -> {
                    // A null or zero count shows the published string; a count of 4 shows "Active
                    // . 4 Listings".
                    if (salons[position].active_listing_count == null) {
                        holder.binding.subtitleView.text = context.getString(R.string.published)
                    } else {
                        if (salons[position].active_listing_count != 0) {
                            holder.binding.subtitleView.text = java.lang.String.format("Active . %d Listings", salons[position].active_listing_count)
                        } else {
                            holder.binding.subtitleView.text = context.getString(R.string.published)
                        }
                    }
                }
                SalonStatus.INCOMPLETE.value -> holder.binding.subtitleView.text = context.getString(R.string.incomplete)
                SalonStatus.REJECTED.value -> holder.binding.subtitleView.text = context.getString(R.string.rejected)
            }



            // The click handler hands the tapped position to onSalonClicked, which builds the
            // summary passed to the listener.
            holder.binding.root.setOnClickListener { v -> onSalonClicked(position, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AbstractImageTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SalonViewHolder(view)
    }

    interface OnSalonClickListener {
        fun onSalonClick(salonList: SalonList)
    }
}
