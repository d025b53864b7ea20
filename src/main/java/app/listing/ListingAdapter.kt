/*
 * Feeds a RecyclerView from its own copy of a ListingItem list. It turns each item's itemType
 * string into a numeric view type and lets RecyclerItems create the holder for that type.
 * onBindViewHolder then picks one of four bind methods by the holder's runtime class, and each
 * method reads items[position] to fill or hide that holder's views. The listing bind sends clicks
 * to openRoute, which builds an Intent through ViewActionRouter. The review bind builds tag chips
 * with createTagChip and adds a read-more toggle. Setting visibleCount limits how many rows are
 * shown and rebinds them all.
 */
package app.listing

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewActionRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.listing.RecyclerItems.DetailViewHolder
import app.listing.RecyclerItems.ImageTitleViewHolder
import app.listing.RecyclerItems.RatingViewHolder
import app.listing.RecyclerItems.TextPairViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ListingItem

class ListingAdapter(
    private val context: Context,
    licenceTypesList: List<ListingItem>,
    private var listener: ListingListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once in init from the constructor list, which is never read again, so later changes
     * to that list do not show here.
     */
    private var items: MutableList<ListingItem> = mutableListOf()
    /**
     * Row limit read by getItemCount; every assignment, even of the same value, calls
     * notifyDataSetChanged, so all visible rows rebind.
     */
    var visibleCount: Int = 0
        set(loadCount) {
            field = loadCount
            notifyDataSetChanged()
        }

    init {
        items.addAll(licenceTypesList)
    }

    interface ListingListener


    /**
     * Builds one chip for a review's tag group. 10dp is turned into pixels for the screen density
     * (20px at density 2.0) and used as padding on all four sides. The last chip, the "more" chip,
     * gets the surface background and grey text style, and the others get the secondary
     * background. The text colour is set after setTextAppearance, so it replaces any colour that
     * appearance sets.
     */
    private fun createTagChip(tagName: String, isLastChip: Boolean): Chip {
        val chip = Chip(context)

        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        ).toInt()
        // Apply different styles for the last chip
        if (isLastChip) {
            chip.setChipBackgroundColorResource(R.color.md_theme_surfaceWhite)
            chip.setTextAppearance(R.style.TertiaryGreyChipText)
        } else {
            chip.setChipBackgroundColorResource(R.color.md_theme_secondary)
            chip.setTextAppearance(R.style.ListingTagText)
        }

        chip.setTextColor(ContextCompat.getColor(context, R.color.md_theme_onTertiaryContainer))

        // Apply padding
        chip.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        chip.text = tagName
        return chip
    }

    /**
     * Each field is written only when it is non-empty, so an empty value leaves the view showing
     * whatever it already holds; the image is scaled with centerInside.
     */
    private fun bindImageTitleItem(@IntRange(from = 0) position: Int, holder: ImageTitleViewHolder) {
        if (!TextUtils.isEmpty(items[position].image))
            Glide.with(context).load(items[position].image).centerInside().into(holder.image)
        if (!TextUtils.isEmpty(items[position].title)) holder.title.text = items[position].title
        if (!TextUtils.isEmpty(items[position].subTitle)) holder.subtitle.text =
            items[position].subTitle
    }

    /**
     * Same rule as bindImageTitleItem: an empty title or subtitle leaves that view as it is.
     */
    private fun bindTextItem(@IntRange(from = 0) position: Int, holder: TextPairViewHolder) {
        if (!TextUtils.isEmpty(items[position].title)) holder.title.text = items[position].title
        if (!TextUtils.isEmpty(items[position].subTitle))
            holder.subtitle.text = items[position].subTitle
    }

    /**
     * Fills a listing card; the image is centre-cropped with 12px rounded corners, and the
     * placeholder shows until it loads. Each text, icon, button and label view touched below gets
     * its visibility set on every path, so nothing carries over from the holder's previous item.
     */
    private fun bindListingItem(@IntRange(from = 0) position: Int, holder: DetailViewHolder) {
        Glide.with(context)
            .load(items[position].image).centerCrop()
            .placeholder(R.drawable.ic_place_holder_cnr)
            .transform(
                CenterCrop(),
                RoundedCorners(12)
            )
            .into(holder.avatar)
        // Handle rating and reviews
        val rating = items[position].rating
        if (rating != null) {
            // Two decimals, so a rating of 4.5 shows "4.50"; tertiaryText is shown only in the
            // isNew branch below.
            holder.primaryText.text = String.format("%.2f", rating)
            holder.primaryText.visibility = View.VISIBLE
            holder.icon.visibility = View.VISIBLE
            holder.tertiaryText.visibility = View.GONE

            val reviewCount = items[position].reviewCount
            // Only an explicit 0 hides the count; a null count still shows "(0)", and 12 shows
            // "(12)".
            if (reviewCount != null && reviewCount == 0) {
                holder.secondaryText.visibility = View.GONE
            } else {
                holder.secondaryText.text = String.format("(%d)", reviewCount ?: 0)
                holder.secondaryText.visibility = View.VISIBLE
            }
        } else {
            // With no rating, new items show only tertiaryText, and all others show a zero rating
            // as "0.0" with "(0)".
            if (items[position].isNew) {
                holder.icon.visibility = View.GONE
                holder.primaryText.visibility = View.GONE
                holder.secondaryText.visibility = View.GONE
                holder.tertiaryText.visibility = View.VISIBLE
            } else {
                holder.primaryText.text = "0.0"
                holder.secondaryText.text = "(0)"
                holder.icon.visibility = View.VISIBLE
                holder.primaryText.visibility = View.VISIBLE
                holder.secondaryText.visibility = View.VISIBLE
                holder.tertiaryText.visibility = View.GONE
            }
        }

        // Handle location text
        if (!TextUtils.isEmpty(items[position].address?.displayAddress)) {
            holder.detailText.text = items[position].address?.displayAddress
            holder.detailText.visibility = View.VISIBLE
        } else {
            holder.detailText.visibility = View.GONE
        }

        // Handle badge text
        if (!TextUtils.isEmpty(items[position].title)) {
            holder.badgeText.text = items[position].title
            holder.badgeText.visibility = View.VISIBLE
        } else {
            holder.badgeText.visibility = View.GONE
        }

        // Handle price and status indicators
        if (items[position].rate == 0f) {
            holder.priceText.visibility = View.GONE
            holder.statusText.visibility = View.GONE
        } else {
            val priceText = String.format("$%.0f/day", items[position].rate)
            holder.priceText.text = priceText
            // Greys out the "/day" ending, because highlightSuffix colours the last four
            // characters, and this format always ends with them.
            highlightSuffix(holder.priceText, holder.priceText.text.toString())
            holder.priceText.visibility = View.VISIBLE
            holder.statusText.visibility = View.VISIBLE
        }

        // Handle features
        if (items[position].isSuperhost != null) {
            if (items[position].isSuperhost!!) {
                holder.primaryButton.visibility = View.VISIBLE
            } else {
                holder.primaryButton.visibility = View.GONE
            }
        } else {
            holder.primaryButton.visibility = View.GONE
        }
        if (items[position].isDiscount != null) {
            if (items[position].isDiscount!!) {
                holder.actionLabel.visibility = View.VISIBLE
            } else {
                holder.actionLabel.visibility = View.GONE
            }
        } else {
            holder.actionLabel.visibility = View.GONE
        }

        // Both lambdas capture the position passed to this bind, so a click looks up
        // items[position] as it was at binding.
        holder.container.setOnClickListener { openRoute(position) }
        holder.secondaryButton.setOnClickListener { openRoute(position) }
    }

    /**
     * Fills a review row, with priceText acting as the read-more/read-less toggle; the image is
     * circle-cropped, and the image and name are written only when non-empty.
     */
    private fun bindReviewItem(@IntRange(from = 0) position: Int, holder: RatingViewHolder) {
        if (!TextUtils.isEmpty(items[position].image))
            Glide.with(context).load(items[position].image).circleCrop().into(holder.thumbnail)
        if (!TextUtils.isEmpty(items[position].name)) holder.title.text = items[position].name
        if (!TextUtils.isEmpty(items[position].review)) {
            holder.detailText.text = items[position].review
            holder.detailText.visibility = View.VISIBLE
            // lineCount is only known after layout, so the check is posted; text over three lines
            // shows the toggle in its read-more state.
            holder.detailText.post {
                if (holder.detailText.lineCount > 3) {
                    showReadMore(holder.priceText)
                    holder.priceText.visibility = View.VISIBLE
                } else {
                    holder.priceText.visibility = View.GONE
                }
            }
        } else {
            holder.detailText.visibility = View.GONE
            holder.priceText.visibility = View.GONE
        }

        // A null or zero rating leaves the bar at its current value.
        if (items[position].rating != null && items[position].rating != 0f) holder.ratingBar.rating =
            items[position].rating!!
        if (!TextUtils.isEmpty(items[position].reviewAge)) {
            holder.subtitle.text = items[position].reviewAge
            holder.subtitle.visibility = View.VISIBLE
        } else {
            holder.subtitle.visibility = View.GONE
        }
        // Acts only when the text has more than three lines: if maxLines is above 3 it collapses
        // to 3 and offers read more, otherwise it expands to Int.MAX_VALUE and offers read less.
        holder.priceText.setOnClickListener {
            if (holder.detailText.lineCount > 3) {
                if (holder.detailText.maxLines > 3) {
                    holder.detailText.maxLines = 3
                    showReadMore(holder.priceText)
                } else {
                    holder.detailText.maxLines = Int.MAX_VALUE
                    showReadLess(holder.priceText)
                }
            }
        }

        // This local hides the items field; from here on, items means the tag list and items[i] is
        // one tag name.
        val items = items[position].tags
        // Handle tags dynamically
        if (!items.isNullOrEmpty()) {
            // Logic to show chips
            val maxVisibleChips = 2
            // Same as minOf(size, 2): one tag gives one chip, and five tags give two.
            val visibleChipCount =
                if (items.size < maxVisibleChips) items.size else maxVisibleChips

            // A recycled group may still hold another item's chips, so it is cleared before chips
            // are added.
            holder.tagGroup.removeAllViews()
            holder.tagGroup.visibility = View.VISIBLE
            // Add visible chips
            for (i in 0 until visibleChipCount) {
                val chip = createTagChip(items[i], false)// Passing false for regular tags
                holder.tagGroup.addView(chip)
            }

            // Add extra chip if there are more than 2 items
            if (items.size > maxVisibleChips) {
                // With five tags, two chips plus "+ 3 More" are shown; tapping it clears the group
                // and adds all five as regular chips, so the more chip goes away and the list
                // stays full until the row rebinds.
                val moreCount = items.size - maxVisibleChips
                val moreChip =
                    createTagChip("+ $moreCount More", true) // Passing true for the last chip

                // Add OnClickListener for the "more chip"
                moreChip.setOnClickListener {
                    holder.tagGroup.removeAllViews() // Clear existing chips
                    // Add all items as chips
                    for (j in items.indices) {
                        val regularChip = createTagChip(items[j], false)
                        holder.tagGroup.addView(regularChip)
                    }
                }

                holder.tagGroup.addView(moreChip)
            }
        } else {
            holder.tagGroup.visibility = View.GONE
        }
    }


    /**
     * Starts an activity only when route and defaultRequestParams are both non-null and
     * buildIntent gives a non-null Intent; otherwise the click does nothing. A new
     * ViewActionRouter is made on each call.
     */
    private fun openRoute(itemPosition: Int) {
        val router = ViewActionRouter()
        val intent: Intent? =
            if (items[itemPosition].route == null || items[itemPosition].defaultRequestParams == null) null
            else router.buildIntent(
                context, items[itemPosition].route!!, items[itemPosition].defaultRequestParams!!
            )

        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Colours the last four characters of text grey and sets the result on tv; text needs at least
     * four characters, or the span start is negative.
     */
    private fun highlightSuffix(tv: AppCompatTextView, text: String) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.md_theme_graySecondary, null)),
            text.length - 4, text.length, 0
        )
        tv.text = spannableString
    }

    /**
     * showReadLess and showReadMore set the toggle's label and put an up or down arrow as its end
     * drawable.
     */
    private fun showReadLess(tvReadMore: TextView) {
        tvReadMore.text = context.resources.getString(R.string.read_less)
        tvReadMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0, R.drawable.arrow_up_grey, 0
        )
    }

    private fun showReadMore(tvReadMore: TextView) {
        tvReadMore.text = context.resources.getString(R.string.read_more)
        tvReadMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0, R.drawable.arrow_down_grey, 0
        )
    }

    /**
     * Zero or negative means no limit: with 10 items, visibleCount 0 gives 10, 3 gives 3 and 20
     * gives 10.
     */
    override fun getItemCount(): Int {
        // A positive visibleCount is capped to the list size.
        return if (visibleCount <= 0) this.items.size else minOf(visibleCount, this.items.size)
    }

    /**
     * Maps itemType to the numbers RecyclerItems.createViewHolder receives;
     * "listing-additional-detail" and any other unlisted value both map to 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].itemType) {
            "review-item" -> {
                2
            }

            "badge-item" -> {
                3
            }

            "hours-of-operation" -> {
                4
            }

            "listing" -> {
                5
            }

            "listing-additional-detail" -> {
                1
            }

            else -> {
                1
            }
        }

    }

    /**
     * Picks the bind by the holder's class rather than the view type, so what runs depends on the
     * class the factory returned; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageTitleViewHolder -> {
                bindImageTitleItem(position, holder)
            }

            is RatingViewHolder -> {
                bindReviewItem(position, holder)
            }

            is TextPairViewHolder -> {
                bindTextItem(position, holder)
            }

            is DetailViewHolder -> {
                bindListingItem(position, holder)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // RecyclerItems' factory chooses the holder class for each view type.
        return RecyclerItems.createViewHolder(parent, viewType)
    }
}
