/*
 * Shows a list of BusinessDetail entries in a RecyclerView, one name row per entry, and passes
 * taps to the listener given at construction. The constructor copies the incoming list into a
 * private mutable list, and every lookup by position reads that copy. onCreateViewHolder inflates
 * the row, and onBindViewHolder writes the name and attaches a click handler that calls
 * onItemClicked, which hands the entry at that position to OnBusinessClickListener.
 */
package app.listing.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBusinessBinding
import com.raldeto.android.screens.business_listing.model.BusinessDetail

class BusinessListAdapter(
    private val context: Context,
    businessList: List<BusinessDetail>,
    private val listener: OnBusinessClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var businesses: MutableList<BusinessDetail> =
        mutableListOf()

    init {
        // toMutableList builds a new list, so later changes to the caller's list do not change
        // what the adapter holds.
        this.businesses = businessList.toMutableList()
    }

    private fun onItemClicked(position: Int, view: View) {
        listener.onBusinessClick(businesses[position])
    }



    override fun getItemCount(): Int {
        return businesses.size
    }

    class BusinessViewHolder(val binding: ItemBusinessBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BusinessViewHolder) {
            // Only a non-empty name is written; for a null or empty name the text view is left as
            // it is.
            if (!TextUtils.isEmpty(businesses[position].name)) {
                holder.binding.nameText.text = businesses[position].name
            }

            holder.binding.root.setOnClickListener { v ->
                onItemClicked(
                    position,
                    v
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemBusinessBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BusinessViewHolder(view)
    }

    interface OnBusinessClickListener {
        fun onBusinessClick(businessDetail: BusinessDetail)
    }
}
