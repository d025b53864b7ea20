/*
 * Shows a list of amenity entries in a RecyclerView, each row inflated from the amenities_options
 * layout with an icon and a title. The constructor copies the given list, getItemCount reports its
 * size, and onBindViewHolder fills a recycled AmenityViewHolder from the entry at that position,
 * loading the icon URL with Glide.
 */
package app.listing

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import com.bumptech.glide.Glide
import com.raldeto.android.screens.business_listing.model.ListingamenitySet

class AmenityAdapter(private val context: Context , licenceTypesList: List<ListingamenitySet>) :
    RecyclerView.Adapter<AmenityAdapter.AmenityViewHolder>() {
    private val amenities: MutableList<ListingamenitySet>

    init {
        // Copying means later changes to the caller's list do not change what this adapter shows
        // or counts.
        this.amenities = ArrayList<ListingamenitySet>(licenceTypesList)


    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        val set = amenities[position]
        val amenity_detail = set.amenity_detail

        if (!TextUtils.isEmpty(amenity_detail?.iconurl)){
            Glide.with(context).load(set.amenity_detail?.iconurl).into(holder.icon)
        } else {
            // Clearing cancels any pending load on a recycled holder, so a previous entry's icon
            // cannot arrive late and show up here.
            Glide.with(context).clear(holder.icon)
            holder.icon.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(set.amenity_detail?.name)){
            holder.title.text=set.amenity_detail?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.amenities_options, parent, false)



        return AmenityViewHolder(view)
    }

    override fun getItemCount(): Int {
        return amenities.size
    }


    class AmenityViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon: AppCompatImageView
        val title: AppCompatTextView

        init {
            icon = v.findViewById<AppCompatImageView>(R.id.icon)
            title = v.findViewById<AppCompatTextView>(R.id.title)
        }
    }
}
