/*
 * Binds a mixed list of listing items. It picks a view type from each item's itemType, and a bind
 * method from the class of holder that ItemViewHolders.create returns. Listing rows load a
 * thumbnail with Glide and show rating, review count, a featured or new badge, location, title,
 * and superhost and discount markers. Tapping a listing row opens ListingDetailsActivity. Title
 * cards navigate inside the host activity's container through the Navigation component. All binds
 * read the adapter's own copy of the list passed in.
 */
package app.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.adapters.ItemViewHolders.BindingViewHolder
import app.adapters.ItemViewHolders.CardBindingViewHolder
import app.adapters.ItemViewHolders.CardViewHolder
import app.adapters.ItemViewHolders.ListingViewHolder
import com.raldeto.android.R
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.raldeto.android.utils.navigateSafely

class ListingAdapter(
    private val context: Activity,
    listingItems: List<ListingItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled in init with a copy of the constructor list, so later changes to the caller's list do
     * not alter the rows.
     */
    private var listings: MutableList<ListingItem>
    /**
     * When above 0, getItemCount reports this value instead of the list size.
     */
    private var itemLimit: Int = 0

    init {
        this.listings = ArrayList(listingItems)
    }

    private fun bindListing(position: Int, holder: ListingViewHolder) {
        // URLs ending in .mp4 (any case) get a thumbnail path appended, and all others get a width
        // parameter. For example, "a.mp4" becomes "a.mp4/ik-thumbnail.jpg" and "b.jpg" becomes
        // "b.jpg?tr=w-300".
        val imageUrl = if (listings[position].image_url?.endsWith(".mp4", true) == true) listings[position].image_url + "/ik-thumbnail.jpg" else listings[position].image_url + "?tr=w-300"
        Glide.with(context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.bg_rounded_placeholder)
            .transform(CenterCrop(), RoundedCorners(12))
            .into(holder.shapeImage)

        // With no rating the row still shows "0.0" and "(0)". With a rating, the value is printed
        // with two decimals in the default locale, so 4.5 becomes "4.50", and the review count
        // shows only when it is above 0.
        if (listings[position].rating == null) {
            holder.titleText.setText("0.0")
            holder.subtitleText.setText("(0)")
            holder.iconImage.visibility = View.VISIBLE
            holder.titleText.visibility = View.VISIBLE
            holder.subtitleText.visibility = View.VISIBLE
        } else {
            holder.titleText.setText(String.format("%.2f", listings[position].rating))
            holder.iconImage.visibility = View.VISIBLE
            // labelText is hidden here, but the badge step below runs afterwards and sets its
            // final visibility.
            holder.labelText.visibility = View.GONE
            if (listings[position].total_reviews == null || listings[position].total_reviews == 0) {
                holder.subtitleText.visibility = View.GONE
            } else {
                holder.subtitleText.setText(String.format("(%d)", listings[position].total_reviews))
                holder.subtitleText.visibility = View.VISIBLE
            }
        }

        // A featured listing shows the featured label, and a null or false is_featured falls back
        // to the new badge. So featured wins when both flags are true.
        if (listings[position].is_featured == null) {
            bindNewBadge(position, holder)
        } else {
            if (listings[position].is_featured == true) {
                holder.labelText.text = context.getString(R.string.featured)
                holder.labelText.visibility = View.VISIBLE
            } else {
                bindNewBadge(position, holder)
            }
        }

        // The location shows as "city, state" only when both parts are non-empty: A and B give "A,
        // B".
        if (TextUtils.isEmpty(listings[position].salon__city) || TextUtils.isEmpty(listings[position].salon__state)) {
            holder.priceText.visibility = View.GONE
        } else {
            holder.priceText.setText(String.format("%s, %s", listings[position].salon__city, listings[position].salon__state))
            holder.priceText.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(listings[position].title)) {
            holder.countText.setText(listings[position].title)
            holder.countText.visibility = View.VISIBLE
        } else holder.countText.visibility = View.GONE

        // The superhost and discount markers show only for true, and null or false hides them,
        // which also resets a recycled row.
        if (listings[position].user__is_superhost == null) {
            holder.actionButton.visibility = View.GONE
        } else {
            if (listings[position].user__is_superhost == true) {
                holder.actionButton.visibility = View.VISIBLE
            } else
                holder.actionButton.visibility = View.GONE
        }

        if (listings[position].is_discount == null) {
            holder.statusText.visibility = View.GONE
        } else {
            if (listings[position].is_discount == true) {
                holder.statusText.visibility = View.VISIBLE
            } else
                holder.statusText.visibility = View.GONE
        }

        // The click reads the item at the position given at bind time and passes its public_id to
        // the details screen, with the bottom panel left visible.
        holder.container.setOnClickListener {
            val intent = Intent(context, ListingDetailsActivity::class.java)
            intent.putExtra("publicId", listings[position].public_id)
            intent.putExtra("hideBottomPanel", false)
            context.startActivity(intent)
        }
    }

    /**
     * The new label appears only when is_new is true, and null or false hides it.
     */
    private fun bindNewBadge(position: Int, holder: ListingViewHolder) {
        holder.labelText.visibility = if (listings[position].is_new == null) {
            View.GONE
        } else if (listings[position].is_new == true) {
            holder.labelText.text = context.getString(R.string.newStr)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Image tiles load the URL with the width parameter appended and show the placeholder until
     * the image arrives.
     */
    private fun bindImage(position: Int, holder: BindingViewHolder) {
        Glide.with(context)
            .load(listings[position].image_url + "?tr=w-300")
            .centerCrop()
            .placeholder(R.drawable.bg_rounded_placeholder)
            .into(holder.binding.avatarImage)
    }

    private fun bindEmpty(position: Int, holder: CardBindingViewHolder) {

    }

    /**
     * The title is reset to empty when missing, so a reused card drops its old text.
     */
    private fun bindTitle(position: Int, holder: CardViewHolder) {
        if (!TextUtils.isEmpty(listings[position].title)) {
            holder.titleText.text = listings[position].title
        } else holder.titleText.text = ""

        // The cast requires the Activity to be a FragmentActivity. Book-again cards open one
        // destination with a selectedType string. Other cards open the explore listing with saved
        // and featured flags, where null counts as false.
        holder.card.setOnClickListener {
            if (listings[position].isBookAgain == true) {
                val bundle = Bundle()
                bundle.putString("selectedType", context.getString(R.string.tabs))
                Navigation.findNavController(context as FragmentActivity, R.id.container).navigateSafely(
                    R.id.bottom_text_primary_color,
                    bundle
                )
            } else {
                val bundle = Bundle()
                // A null savedListing or is_featured is treated like false.
                bundle.putBoolean("isSavedListings", listings[position].savedListing == true)
                bundle.putBoolean("isLatLong", false)
                bundle.putBoolean("isFeaturedListings", listings[position].is_featured == true)
                Navigation.findNavController(context as FragmentActivity, R.id.container).navigateSafely(
                    R.id.action_explore_listing,
                    bundle
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (itemLimit > 0) {
            itemLimit
        } else {
            listings.size
        }
    }

    /**
     * Maps itemType to the view type passed to ItemViewHolders.create. "listing" and any unknown
     * or null type both give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listings[position].itemType) {
            "store-item" -> 3
            "promotion-card-item" -> 4
            "horizontal-listing-view-all" -> 2
            "listing" -> 1
            else -> 1
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, and a holder matching none of
     * these classes is left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListingViewHolder -> bindListing(position, holder)
            is CardBindingViewHolder -> bindEmpty(position, holder)
            is BindingViewHolder -> bindImage(position, holder)
            is CardViewHolder -> bindTitle(position, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolders.create(parent, viewType)
    }
}
