/*
 * Shows city tiles with an image, a city name and a listing count, and reports taps to a
 * CityClickListener. onBindViewHolder fills each tile from items by position. A tap sends the city
 * string held at the position captured during binding.
 */
package app.adapters

import com.raldeto.android.R
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import com.raldeto.android.screens.home.model.PopularLists
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

class PopularListsAdapter(
    private var context: Context,
    private var items: List<PopularLists>,
    mListener: CityClickListener
) :
    RecyclerView.Adapter<PopularListsAdapter.CityViewHolder>() {

    private var listener: CityClickListener = mListener

    class CityViewHolder(viewBinder: CardItemBinding) : RecyclerView.ViewHolder(viewBinder.root) {
        val binding = viewBinder
    }

    /**
     * Implemented by the host to react to a tile tap. It receives only the city string, not the
     * whole item.
     */
    interface CityClickListener {
        fun onCityClick(title: String)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // Same Glide setup as the listing rows, but with 24 px corners.
        Glide.with(context)
            .load(items[position].image_url)
            .centerCrop()
            .placeholder(R.drawable.ic_square_placeholder)
            .transform(CenterCrop(), RoundedCorners(24))
            .into(holder.binding.image)

        // City title
        if (!TextUtils.isEmpty(items[position].city)) {
            holder.binding.title.text = items[position].city
            holder.binding.title.visibility = View.VISIBLE
        } else {
            holder.binding.title.visibility = View.GONE
        }

        // Listing count
        val count = items[position].listing_count
        // Zero and null counts both hide the subtitle. For example 12 gives "12 Listings", and 1
        // gives "1 Listings" because there is no singular form.
        if (count != null && count != 0) {
            holder.binding.subtitle.text = String.format("%d Listings", items[position].listing_count)
            holder.binding.subtitle.visibility = View.VISIBLE

        } else {
            holder.binding.subtitle.visibility = View.GONE
        }

        // The bound position is captured here and used to index items when the tile is tapped.
        holder.binding.cardView.setOnClickListener { onCityClicked(position) }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {

        // All rows share one layout, so viewType is ignored.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    private fun onCityClicked(i: Int) {
        // A tap on a tile whose city is null is ignored.
        items[i].city?.let { listener.onCityClick(it) }
    }
}
