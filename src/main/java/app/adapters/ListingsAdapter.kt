/*
 * Shows a list of listings in three row kinds: a header with a result count and a map icon, a
 * listing card, and an empty-results message. Each item's itemType string picks a view-type number
 * in getItemViewType. onCreateViewHolder inflates the layout for that number, and onBindViewHolder
 * sends the holder to the matching bind method by its class. The items list, listingCount and
 * mapAvailable are shared by all bind methods. The two setters don't notify the adapter, so their
 * values appear only when the header is next bound. Tapping a card opens ListingDetailsActivity,
 * and tapping the map icon calls the MapClickListener.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * context loads images with Glide, reads strings and colors, and starts the details activity.
 * listingItems is copied into a new mutable list, so later changes to the caller's list don't
 * reach the adapter. addItems is the only way to add rows after construction.
 */
class ListingsAdapter(
    private val context: Context,
    listingItems: List<ListingItem>,
    private val listener: MapClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /* --------------------------------------------------------
       ----------------  MAP CALLBACK -------------------------
       -------------------------------------------------------- */
    interface MapClickListener {
        /**
         * Called only from the header's map icon, and only while mapAvailable is true.
         */
        fun onMapClick()
    }

    /* --------------------------------------------------------
       ----------------  DATA SOURCE --------------------------
       -------------------------------------------------------- */
    private var items: MutableList<ListingItem> = listingItems.toMutableList()

    /** dynamic properties */
    private var listingCount: Int? = 0
    /**
     * Nullable like listingCount. bindHeader tests it with == true, so null hides the map icon
     * just as false does.
     */
    private var mapAvailable: Boolean? = true

    /**
     * Changes no row on its own; the header picks up the value on its next bind, for example after
     * addItems.
     */
    fun setMapAvailable(isMapAvailable: Boolean?) {
        mapAvailable = isMapAvailable
    }

    fun setListingCount(count: Int?) {
        listingCount = count
    }

    /** Appends items and refreshes the whole list */
    fun addItems(itemsList: List<ListingItem>) {
        // Items are appended to the end, so existing positions keep their rows.
        items.addAll(itemsList)
        // Rebinds every row, including the header, so a count or map flag set just before this
        // call shows up here.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /* --------------------------------------------------------
       ----------------  VIEW-TYPES ---------------------------
       -------------------------------------------------------- */
    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onCreateViewHolder. For example,
        // "listing-header" gives 1, which inflates item_listings_header. A null or unknown
        // itemType gets 2 and is drawn as a listing card.
        return when (items[position].itemType) {
            "listing-header" -> 1
            "empty-results" -> 3
            else -> 2  // listing and unknown types
        }
    }

    /* --------------------------------------------------------
       --------------  CREATE VIEW HOLDERS --------------------
       -------------------------------------------------------- */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            1 -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_listings_header, parent, false)
            )

            3 -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_listings_empty_view, parent, false)
            )

            else -> ListingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_listings_view, parent, false)
            )
        }
    }

    /* --------------------------------------------------------
       --------------  BIND VIEW HOLDERS ----------------------
       -------------------------------------------------------- */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type, so each holder class has to stay paired
        // with its layout in onCreateViewHolder.
        when (holder) {
            is ListingViewHolder -> bindListing(position, holder)
            is HeaderViewHolder -> bindHeader(position, holder)
            is EmptyViewHolder -> bindEmpty(position, holder)
        }
    }

    /* --------------------------------------------------------
       ----------------  BIND-LISTING -------------------------
       -------------------------------------------------------- */
    private fun bindListing(position: Int, holder: ListingViewHolder) {
        val imageUrl = items[position].image_url
        // The .mp4 check ignores case. A video URL ending in "clip.MP4" becomes
        // "clip.MP4/ik-thumbnail.jpg", and any other non-null URL gets "?tr=w-300" appended.
        val finalUrl = if (imageUrl?.contains(".mp4", true) == true)
            items[position].image_url + "/ik-thumbnail.jpg"
        else
            items[position].image_url + "?tr=w-300"

        // The placeholder icon shows until the load finishes. The transform crops the image to
        // fill the view, then rounds its corners with a 12-pixel radius.
        Glide.with(context)
            .load(finalUrl)
            .centerCrop()
            .placeholder(R.drawable.ic_image_icon_svg)
            .transform(CenterCrop(), RoundedCorners(12))
            .into(holder.image)

        /* ------ RATINGS ------ */
        items[position].rating?.let { rating ->
            holder.ratingText.setText(String.format("%.2f", rating))
            // Two decimals are always shown, so a rating of 4.5 displays as "4.50".
            holder.starIcon.visibility = View.VISIBLE
            // The featured/new section below sets newBadge again, so the badge's final state is
            // decided there.
            holder.newBadge.visibility = View.GONE

            // A review count of null or zero hides the "(n)" text. Any other value shows it, e.g.
            // 12 becomes "(12)".
            if (items[position].total_reviews == null || items[position].total_reviews == 0)
                holder.reviewCountText.visibility = View.GONE
            else {
                holder.reviewCountText.setText(String.format("(%d)", items[position].total_reviews))
                holder.reviewCountText.visibility = View.VISIBLE
            }

        } ?: run {
            // A listing with no rating still shows the star, with "0.0" and "(0)" in place of real
            // values.
            holder.ratingText.setText("0.0")
            holder.reviewCountText.setText("(0)")
            holder.starIcon.visibility = View.VISIBLE
            holder.ratingText.visibility = View.VISIBLE
            holder.reviewCountText.visibility = View.VISIBLE
        }

        /* ------ FEATURED / NEW ------ */
        items[position].is_featured?.let { isFeatured ->
            if (isFeatured) {
                // A featured listing gets the featured label, which takes precedence over the
                // "new" label; a null or false is_featured falls through to bindNewBadge.
                holder.newBadge.setText(context.getString(R.string.featured_adventure_title))
                holder.newBadge.visibility = View.VISIBLE
            } else {
                /* fallback to NEW logic */
                bindNewBadge(position, holder)
            }
        } ?: bindNewBadge(position, holder)

        /* ------ CITY / TITLE / PRICE ------ */
        if (!items[position].salon__city.isNullOrEmpty() &&
            !items[position].salon__state.isNullOrEmpty()
        ) {
            // Both city and state must be non-empty. For example, "Denver" and "CO" give "Denver,
            // CO", and a missing part hides the whole line.
            holder.cityText.text = String.format(
                "%s, %s",
                items[position].salon__city,
                items[position].salon__state
            )
            holder.cityText.visibility = View.VISIBLE
        } else holder.cityText.visibility = View.GONE

        if (items[position].title.isNullOrEmpty().not()) {
            holder.titleText.text = items[position].title
            holder.titleText.visibility = View.VISIBLE
        } else holder.titleText.visibility = View.GONE

        // A rate of exactly 0 hides both the price and its per-day label.
        if (items[position].rate != 0f) {
            // %.0f rounds to whole units, so a rate of 89.6 becomes "$90/day".
            holder.priceText.text = String.format("$%.0f/day", items[position].rate)
            // This must run after the text is set, because the highlight reads back the formatted
            // string and replaces it with a colored span.
            highlightSuffix(holder.priceText, holder.priceText.text.toString())
            holder.priceText.visibility = View.VISIBLE
            holder.perDayText.visibility = View.VISIBLE
        } else {
            holder.priceText.visibility = View.GONE
            holder.perDayText.visibility = View.GONE
        }

        /* ------ SUPERHOST ------ */
        items[position].user__is_superhost?.let { isSuper ->
            if (isSuper) holder.superhostBadge.visibility = View.VISIBLE
            else holder.superhostBadge.visibility = View.GONE
        } ?: run {
            // A null superhost flag hides the badge just as false does. The discount badge below
            // follows the same rule.
            holder.superhostBadge.visibility = View.GONE
        }

        /* ------ DISCOUNT ------ */
        items[position].is_discount?.let { isDiscount ->
            if (isDiscount) holder.discountBadge.visibility = View.VISIBLE
            else holder.discountBadge.visibility = View.GONE
        } ?: run {
            holder.discountBadge.visibility = View.GONE
        }

        // The lambdas capture the position at bind time and read items[position] only when tapped.
        // Both the card and the details button open the same screen.
        holder.cardLayout.setOnClickListener { openDetails(position) }
        holder.detailsButton.setOnClickListener { openDetails(position) }
    }

    /* --------------------------------------------------------
       --------------------  HEADER -------------------------
       -------------------------------------------------------- */
    private fun bindHeader(position: Int, holder: HeaderViewHolder) {
        // Null and 0 both hide the count. Otherwise 25 becomes "25 Listings Found".
        if (listingCount == null || listingCount == 0)
            holder.countText.visibility = View.GONE
        else {
            holder.countText.setText(String.format("%d Listings Found", listingCount!!))
            holder.countText.visibility = View.VISIBLE
        }

        if (mapAvailable == true) {
            holder.mapIcon.visibility = View.VISIBLE
            holder.mapIcon.setOnClickListener { listener.onMapClick() }
        } else {
            holder.mapIcon.visibility = View.GONE
            // Clearing the listener keeps a recycled header from calling onMapClick while its icon
            // is hidden.
            holder.mapIcon.setOnClickListener(null)
        }
    }

    /* --------------------------------------------------------
       --------------------  EMPTY --------------------------
       -------------------------------------------------------- */
    private fun bindEmpty(position: Int, holder: EmptyViewHolder) {
        // The empty row reuses the title and subTitle fields of a ListingItem to hold its message
        // text.
        val item = items[position]
        if (item.title.isNullOrEmpty().not()) {
            holder.titleText.setText(item.title)
            holder.titleText.visibility = View.VISIBLE
        } else holder.titleText.visibility = View.GONE

        if (item.subTitle.isNullOrEmpty().not()) {
            holder.subtitleText.setText(item.subTitle)
            holder.subtitleText.visibility = View.VISIBLE
        } else holder.subtitleText.visibility = View.GONE
    }

    /* --------------------------------------------------------
       ----------------------  HELPERS -----------------------
       -------------------------------------------------------- */
    private fun openDetails(position: Int) {
        val intent = Intent(context, ListingDetailsActivity::class.java)
        // The extras are keyed by plain strings: "publicId" carries the listing's public_id, and
        // "hideBottomPanel" is always false.
        intent.putExtra("publicId", items[position].public_id)
        intent.putExtra("hideBottomPanel", false)
        context.startActivity(intent)
    }

    private fun bindNewBadge(position: Int, holder: ListingViewHolder) {
        // Only an explicit true shows the badge; null or false hides it.
        if (items[position].is_new == true) {
            holder.newBadge.setText(context.getString(R.string.new_listing_title))
            holder.newBadge.visibility = View.VISIBLE
        } else {
            holder.newBadge.visibility = View.GONE
        }
    }

    /** Colors the last four characters (the "/day" suffix) of the price text */
    private fun highlightSuffix(tv: AppCompatTextView, text: String) {
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.hint_text_dim, null)),
            text.length - 4, text.length, 0
        )
        tv.setText(span)
    }

    /* --------------------------------------------------------
       --------------------  VIEW HOLDERS -------------------
       -------------------------------------------------------- */
    class ListingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Each view is looked up once, when the holder is created, so rebinding a recycled card
         * skips findViewById.
         */
        val image: ShapeableImageView = itemView.findViewById(R.id.iv_listing)
        val starIcon: AppCompatImageView = itemView.findViewById(R.id.iv_star)
        val ratingText: MaterialTextView = itemView.findViewById(R.id.tv_rating)
        val reviewCountText: MaterialTextView = itemView.findViewById(R.id.tv_rating_count)
        val newBadge: MaterialTextView = itemView.findViewById(R.id.tv_mark_as_new)
        val cityText: MaterialTextView = itemView.findViewById(R.id.tv_city)
        val titleText: MaterialTextView = itemView.findViewById(R.id.tv_listing_title)
        val priceText: MaterialTextView = itemView.findViewById(R.id.tv_price)
        val perDayText: MaterialTextView = itemView.findViewById(R.id.tv_per_Day)
        val superhostBadge: MaterialButton = itemView.findViewById(R.id.btn_superhost)
        val discountBadge: AppCompatTextView = itemView.findViewById(R.id.tv_discount)
        val detailsButton: MaterialButton = itemView.findViewById(R.id.btn_listing_details)
        val cardLayout: ConstraintLayout = itemView.findViewById(R.id.cl_card_place)
    }

    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mapIcon: AppCompatImageView = itemView.findViewById(R.id.iv_map)
        /**
         * The header and the empty layout both use the id tv_title, but each holder searches only
         * its own inflated layout.
         */
        val countText: MaterialTextView = itemView.findViewById(R.id.tv_title)
    }

    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val subtitleText: MaterialTextView = itemView.findViewById(R.id.tv_empty_message)
        val titleText: MaterialTextView = itemView.findViewById(R.id.tv_title)
    }
}
