/*
 * Shows a salon's listings mixed with section header rows, and decides for each row whether it can
 * be opened and whether its published state is shown. Rows whose id is -1, -2 or -3 are headers
 * drawn with the text layout; every other row uses the summary layout. The optional salonDetail
 * drives the rules: canEdit gates the published or unpublished label, while onListingClicked and
 * the edit label in onBindViewHolder apply one shared rule for which rows reach
 * OnListingClickListener.
 */
package app.listing.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.FragmentTextBinding
import app.databinding.SummaryItemBinding
import com.bumptech.glide.Glide
import com.raldeto.android.screens.business_listing.model.ListingStatus
import com.raldeto.android.screens.business_listing.model.SalonListingLean
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.reservation.model.SalonDetail

class ListingAdapter(
    private val context: Context,
    salonList: List<SalonListingLean>,
    private val salonDetail: SalonDetail?,
    private val listener: OnListingClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a reference to the caller's list rather than a copy.
     */
    private var listings: List<SalonListingLean> =
        listOf()
    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val ITEM_TYPE_PUBLISHED = 1
        const val ITEM_TYPE_LISTING = 2
    }

    init {
        this.listings = salonList
    }

    /**
     * True only when salonDetail exists, is VERIFIED and the listing is APPROVED; a VERIFIED salon
     * with an INCOMPLETE listing gives false, as does any listing when salonDetail is null.
     */
    private fun canEdit(listingStatus: Int): Boolean {
        if (salonDetail != null)
            if ((salonDetail.status == SalonStatus.VERIFIED.value)) {
                if (listingStatus == ListingStatus.APPROVED.value) {
                    return true
                }
            }
        return false
    }

    private fun onListingClicked(position: Int, view: View) {
        /**
         * If the salon is VERIFIED, every listing except a PENDING_APPROVAL one opens.
         * Otherwise only a listing without a status or with an INCOMPLETE status opens.
         */
        salonDetail?.let {
            if ((salonDetail.status == SalonStatus.VERIFIED.value)) {
                if (listings[position].status != ListingStatus.PENDING_APPROVAL.value) {
                    listener.onListingClick(listings[position])
                }
                // Returning here keeps a VERIFIED salon from falling through to the stricter rule
                // below, even when no click is sent for a PENDING_APPROVAL listing.
                return
            }
        }

        // Reached when there is no salonDetail or the salon is not VERIFIED.
        if ((listings[position].status != null)) {
            if (listings[position].status == ListingStatus.INCOMPLETE.value) {
                listener.onListingClick(listings[position])
            }
        } else {
            listener.onListingClick(listings[position])
        }

    }
    override fun getItemCount(): Int {
        return listings.size
    }

    override fun getItemViewType(position: Int): Int {
        // These three ids mark header rows; each maps to its own header text in onBindViewHolder.
        return if (listings[position].id == -1 || listings[position].id == -2 || listings[position].id == -3) {
            ITEM_TYPE_PUBLISHED
        } else {
            ITEM_TYPE_LISTING
        }
    }

    class ListingViewHolder(val binding: SummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
    class PublishedStatusViewHolder(val binding: FragmentTextBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListingViewHolder) {
            if (!TextUtils.isEmpty(listings[position].title)) {
                holder.binding.amountText.text = listings[position].title
            }
            // Cleared first so a recycled row does not keep the type title of an earlier listing
            // when this one has none.
            holder.binding.dateText.text = ""
            if (!TextUtils.isEmpty(listings[position].space_type_detail?.title)) {
                holder.binding.dateText.text = listings[position].space_type_detail?.title
            }

            if ((listings[position].status != null)) {
                // The label shows only when canEdit holds; is_available true picks the published
                // string, while false or null picks the unpublished one.
                if (canEdit(listings[position].status!!)) {
                    val statusMsg =
                        if (listings[position].is_available == true) R.string.published else R.string.un_published
                    holder.binding.titleText.text = context.getString(statusMsg)
                    holder.binding.titleText.visibility = View.VISIBLE
                } else {
                    holder.binding.titleText.visibility = View.GONE
                }
            } else {
                holder.binding.titleText.visibility = View.GONE
            }
            // Cleared first for the same reason; for example, quantity 3 with type title "Chair"
            // gives "3 Chair", while a null quantity or no title leaves it empty.
            holder.binding.statusText.text = ""
            if(listings[position].quantity != null){
                if (!TextUtils.isEmpty(listings[position].space_type_detail?.title)) {
                    holder.binding.statusText.text = String.format("%d %s", listings[position].quantity!!, listings[position].space_type_detail?.title)
                }
            }

            // Glide loads the listing image cropped to a circle, with the placeholder drawable
            // shown until the image is ready.
            Glide.with(context)
                .load(listings[position].image_url)
                .placeholder(R.drawable.ic_salon_place_holder)
                .circleCrop().into(holder.binding.iconView)

            // The edit label follows the same rules as onListingClicked, so a row shows Edit exactly when
            // tapping it reaches the listener.
            if (salonDetail != null && salonDetail.status == SalonStatus.VERIFIED.value) {
                holder.binding.subtitleText.visibility =
                    if (listings[position].status == ListingStatus.PENDING_APPROVAL.value) View.GONE else View.VISIBLE
            } else {
                holder.binding.subtitleText.visibility =
                    if (listings[position].status == null || listings[position].status == ListingStatus.INCOMPLETE.value) View.VISIBLE else View.GONE
            }
            holder.binding.root.setOnClickListener { v -> onListingClicked(position, v) }
        } else if (holder is PublishedStatusViewHolder) {
            try {
                // -1 and -2 get their own texts, and every other header id, which by
                // getItemViewType can only be -3, falls to the else branch.
                holder.binding.textView.text =
                    when {
                        listings[position].id == -1 -> {
                            //Published
                            "PUBLISHED"
                        }
                        listings[position].id == -2 -> {
                            //Pending Approval
                            "PENDING APPROVAL BY ACME"
                        }
                        else -> {
                            //In-progress
                            "IN-PROGRESS BY YOU"
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType; any value other than ITEM_TYPE_PUBLISHED gets the
        // summary layout.
        if (viewType == ITEM_TYPE_PUBLISHED) {
            val view = FragmentTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PublishedStatusViewHolder(view)
        } else {
            val view = SummaryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ListingViewHolder(view)
        }
    }

    /**
     * Declared as a fun interface so a caller can pass a lambda as the listener.
     */
    fun interface OnListingClickListener {
        fun onListingClick(salonList: SalonListingLean)
    }
}
