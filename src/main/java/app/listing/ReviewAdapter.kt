/*
 * Shows a list of ListingReview records as review cards, each inflated from one layout into a
 * ReviewCardHolder that finds its views once. Binding fills the avatar, name, review text, rating
 * and a formatted date, and hides the text and date views when their values are empty. Long
 * reviews start collapsed at three lines, and a read-more view switches them between collapsed and
 * full length through showReadMore and showReadLess.
 */
package app.listing

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.openWebProfile

class ReviewAdapter(private val context: Context, listingReviews: List<ListingReview>) :
    RecyclerView.Adapter<ReviewAdapter.ReviewCardHolder>() {
    /**
     * Copy of the constructor list; getItemCount and the bind read only this copy.
     */
    private val reviews: MutableList<ListingReview> = ArrayList(listingReviews)
    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: ReviewCardHolder, position: Int) {
        val product = reviews[position]
        Glide.with(context).load(product.reviewer__image_url).circleCrop().placeholder(R.drawable.user_profile)
            .into(holder.imageView)
        // Opens the reviewer's web profile only when reviewer__public_id is non-empty; the
        // listener reads reviews[position] with the position captured at bind time.
        holder.imageView.setOnClickListener { view ->
            if (!TextUtils.isEmpty(reviews[position].reviewer__public_id)) view.openWebProfile(
                context,
                reviews[position].reviewer__public_id!!
            )
        }
        if (!TextUtils.isEmpty(product.reviewer__name)) holder.nameView.setText(product.reviewer__name)
        if (!TextUtils.isEmpty(product.review)) {
            holder.reviewView.setText(product.review)
            holder.reviewView.visibility = View.VISIBLE
            // Starts collapsed at three lines; the posted check runs after layout, when lineCount
            // is known, and shows read-more only for text over three lines.
            holder.reviewView.maxLines = 3
            holder.reviewView.post {
                if (holder.reviewView.lineCount > 3) {
                    showReadMore(holder.readMoreView)
                    holder.readMoreView.visibility = View.VISIBLE
                    holder.reviewView.visibility = View.VISIBLE
                } else {
                    holder.readMoreView.visibility = View.GONE
                }
            }
        } else {
            holder.reviewView.visibility = View.GONE
            holder.readMoreView.visibility = View.GONE
        }

        // A null or zero rating leaves the bar unchanged.
        if (product.rating != null && product.rating != 0f) holder.ratingBar.rating = product.rating!!

        // Turns created_at from the input pattern into a month-name form; any exception is printed
        // and binding goes on, leaving dateView's visibility as it was.
        try {
            if (!TextUtils.isEmpty(product.created_at)) {
                val simpledateformat = "yyyy-MM-dd'T'HH:mm:ss"
                val dateformat = "MMMM dd, yyyy"
                holder.dateView
                    .setText(CommonUtils.formatStringDate(product.created_at!!, simpledateformat, dateformat))
                holder.dateView.visibility = View.VISIBLE
            } else holder.dateView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Acts only above three lines: it collapses to 3 when maxLines is over 3, and otherwise
        // expands to Int.MAX_VALUE.
        holder.readMoreView.setOnClickListener {
            if (holder.reviewView.lineCount > 3) {
                if (holder.reviewView.maxLines > 3) {
                    holder.reviewView.maxLines = 3
                    showReadMore(holder.readMoreView)
                } else {
                    holder.reviewView.maxLines = Int.MAX_VALUE
                    showReadLess(holder.readMoreView)
                }
            }
        }
    }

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewCardHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_listing_review, parent, false)

        return ReviewCardHolder(view)
    }

    /**
     * Holds the views of one item_listing_review card, each found by id once when the holder is
     * created.
     */
    class ReviewCardHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)
        val nameView: MaterialTextView = itemView.findViewById(R.id.reviewer_name)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        val dateView: MaterialTextView = itemView.findViewById(R.id.ratingPeriodText)
        val reviewView: MaterialTextView = itemView.findViewById(R.id.reviewText)
        val readMoreView: MaterialTextView = itemView.findViewById(R.id.read_more)
        private val chipGroup: ChipGroup = itemView.findViewById(R.id.chipGroup)
    }
}
