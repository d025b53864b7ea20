/*
 * Shows ListingItem rows, each with a thumbnail, a rating and review count, a featured or new
 * badge, a location, a title and a daily rate, and opens the detail screen on tap.
 * onBindViewHolder fills each row from listings by position. It hands the badge fallback to
 * updateFeaturedLabel, the rate coloring to applyColorToSuffix and navigation to
 * openListingDetails. The list is the same object the caller passed in, so changes to it show only
 * after a RecyclerView notify call.
 */
package app.adapters

import com.raldeto.android.R
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListingDetailBinding2
import com.bumptech.glide.Glide
import com.raldeto.android.screens.home.model.ListingItem
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ListingAdapter2(
    mContext: Context,
    salonListing: ArrayList<ListingItem>
) : RecyclerView.Adapter<ListingAdapter2.ListingItemHolder>() {

    /**
     * Used for Glide requests, for string and color lookups, and for starting the detail activity.
     */
    private var context: Context = mContext
    private var listings: ArrayList<ListingItem> = salonListing

    class ListingItemHolder(viewBinding: ListingDetailBinding2) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }


    override fun onBindViewHolder(holder: ListingItemHolder, position: Int) {

        val rawImageUrl = listings[position].image_url

        // URLs ending in .mp4 (any case) get a thumbnail path appended, and all others get a query
        // suffix. For example, "clip.MP4" becomes "clip.MP4/ik-thumbnail.jpg", and "a.jpg" becomes
        // "a.jpg?tr=w-300".
        val imageUrl = if (rawImageUrl?.endsWith(".mp4", ignoreCase = true) == true) {
            listings[position].image_url + "/ik-thumbnail.jpg"
        } else {
            listings[position].image_url + "?tr=w-300"
        }


        // transform crops first and then rounds the corners by 12 px, so the rounding lands on the
        // cropped edges. The placeholder shows until the load finishes.
        Glide.with(context)
            .load(imageUrl).centerCrop()
            .placeholder(R.drawable.ic_square_placeholder)
            .transform(CenterCrop(), RoundedCorners(12))
            .into(holder.binding.imageAvatar)

        if(listings[position].rating != null){
            // Formats to two decimals, for example 4.5 becomes "4.50". It uses the default locale,
            // so the decimal separator can vary by device.
            holder.binding.text1.text = String.format("%.2f",listings[position].rating)
            holder.binding.imageLeft.visibility = View.VISIBLE
            // The count is hidden when total_reviews is null or zero.
            if(listings[position].total_reviews != null && listings[position].total_reviews != 0){
                holder.binding.text2.text = String.format("(%d)",listings[position].total_reviews)
                holder.binding.text2.visibility = View.VISIBLE
            }else{
                holder.binding.text2.visibility = View.GONE
            }

        }
        else{
            // With no rating, zeros are shown instead of hiding the block. All three views are set
            // visible because a recycled holder may have had text2 hidden by an earlier row.
            holder.binding.text1.text = "0.0"
            holder.binding.text2.text = "(0)"
            holder.binding.imageLeft.visibility = View.VISIBLE
            holder.binding.text1.visibility = View.VISIBLE
            holder.binding.text2.visibility = View.VISIBLE
        }

        // Featured takes priority over new. Only a false or null is_featured falls through to the
        // is_new check.
        if(listings[position].is_featured != null){
            if(listings[position].is_featured!!){
                holder.binding.text3.text = context.getString(R.string.listing_featured)
                holder.binding.text3.visibility = View.VISIBLE
            } else {
                updateFeaturedLabel(position, holder)
            }
        }
        else{
            updateFeaturedLabel(position, holder)
        }

        // Both city and state must be non-empty, giving text like "City, ST". If either is
        // missing, the location is hidden instead of showing half the pair.
        if (!TextUtils.isEmpty(listings[position].salon__city) && !TextUtils.isEmpty(
                listings[position].salon__state)){
            holder.binding.text4.text = String.format("%s, %s", listings[position].salon__city, listings[position].salon__state)
            holder.binding.text4.visibility = View.VISIBLE
        }
        else{
            holder.binding.text4.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(listings[position].title)){
            holder.binding.text5.text = listings[position].title
            holder.binding.text5.visibility = View.VISIBLE
        }
        else{
            holder.binding.text5.visibility = View.GONE
        }

        // A rate of exactly zero hides both rate views, and text7 is always shown or hidden
        // together with text6.
        if(listings[position].rate != 0f){
            // %.0f rounds to whole dollars, for example 45.6 becomes "$46/day".
            holder.binding.text6.text = String.format("$%.0f/day", listings[position].rate)
            applyColorToSuffix(holder.binding.text6, holder.binding.text6.text.toString())
            holder.binding.text6.visibility = View.VISIBLE
            holder.binding.text7.visibility = View.VISIBLE
        }
        else{
            holder.binding.text6.visibility = View.GONE
            holder.binding.text7.visibility = View.GONE
        }


        // Both the top area and the action button open the same details. The position captured
        // here is used when the tap happens.
        holder.binding.layoutTop.setOnClickListener { openListingDetails(position) }
        holder.binding.actionButton.setOnClickListener { openListingDetails(position) }
    }

    /**
     * Badge fallback for rows that are not featured. It shows the new label only when is_new is
     * true. Otherwise it hides text3 so a recycled row does not keep an old badge.
     */
    private fun updateFeaturedLabel(position: Int, holder: ListingItemHolder) {
        if (listings[position].is_new != null) {
            if (listings[position].is_new!!) {
                holder.binding.text3.text = context.getString(R.string.listing_new)
                holder.binding.text3.visibility = View.VISIBLE
            } else {
                holder.binding.text3.visibility = View.GONE
            }
        } else {
            holder.binding.text3.visibility = View.GONE  // Hide if is_new is null
        }
    }

    /**
     * Sends the listing's public_id under "publicId" and false under "hideBottomPanel" to
     * ListingDetailsActivity.
     */
    private fun openListingDetails(position: Int) {
        val intent = Intent(context, ListingDetailsActivity::class.java)
        intent.putExtra("publicId", listings[position].public_id)
        intent.putExtra("hideBottomPanel", false)
        context.startActivity(intent)
    }

    /**
     * Greys the last four characters, which under the "$%.0f/day" format are "/day". For "$46/day"
     * (length 7) the span covers indices 3 to 7. The shortest possible text, "$0/day", is still
     * long enough.
     */
    private fun applyColorToSuffix(tv: AppCompatTextView,time: String) {
        val spannable = SpannableString(time)
        val color = ResourcesCompat.getColor(context.resources, R.color.textHintTint, null)
        spannable.setSpan(ForegroundColorSpan(color), time.length - 4, time.length, 0)
        tv.text = spannable
    }

    override fun getItemCount(): Int {
        return listings.size
    }

    /**
     * Every row uses the same binding, so viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListingItemHolder {
        val binding = ListingDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListingItemHolder(binding)
    }
}
