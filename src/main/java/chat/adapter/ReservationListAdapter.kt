/*
 * Shows reservations in a RecyclerView that mixes header rows and reservation rows.
 * getItemViewType returns 1 for items flagged isHeader and 2 otherwise. onCreateViewHolder builds
 * a binding-based HeaderViewHolder for type 1 and a ReservationViewHolder for any other type.
 * onBindViewHolder fills the title, status chip, dates, image and click handler; an exception
 * while binding a row is printed and that row's content layout is hidden. Taps go to
 * ReservationListener, with the reservation id for rows and with no argument for header labels.
 */
package chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.SingleTextBinding
import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.utils.CommonUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ReservationListAdapter(private val activity: Activity, private val reservations: List<ReservationItem>?, private val listener: ReservationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        // A null list shows no rows at all.
        return reservations?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // isHeader true gives type 1; false or null gives type 2.
        return if (reservations?.get(position)?.isHeader == true) 1 else 2
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holderView is ReservationViewHolder) {
                try {
                    // The layout is made visible first because a failed bind earlier on this
                    // recycled holder may have hidden it in the catch block.
                    holderView.contentLayout?.visibility = View.VISIBLE
                    // Title
                    val title = reservations?.get(position)?.listing__title
                    if (!TextUtils.isEmpty(title)) {
                        holderView.titleView?.text = title
                        holderView.titleView?.visibility = View.VISIBLE
                    } else {
                        holderView.titleView?.visibility = View.GONE
                    }

                    // Status
                    val tag = reservations?.get(position)?.display_status
                    if (!tag.isNullOrEmpty()) {
                        // Only the first character is title-cased, so "confirmed" becomes
                        // "Confirmed"; the chip group is cleared first so a recycled row shows
                        // exactly one chip.
                        val label = tag.replaceFirstChar { it.titlecase() }
                        holderView.chipGroup?.removeAllViews()
                        val chip = CommonUtils.createChip(this.activity, label)
                        chip.chipStrokeWidth = 0F
                        holderView.chipGroup?.addView(chip)
                        holderView.chipGroup?.visibility = View.VISIBLE
                    } else {
                        holderView.chipGroup?.visibility = View.GONE
                    }

                    // Date
                    val dates = reservations?.get(position)?.reservationdate_set
                    // The date list is turned into one string by CommonUtils.getDateListString,
                    // and an empty result hides the date view.
                    val finalDate = CommonUtils.getDateListString(dates)
                    if (!TextUtils.isEmpty(finalDate)) {
                        holderView.dateView?.text = finalDate
                        holderView.dateView?.visibility = View.VISIBLE
                    } else {
                        holderView.dateView?.visibility = View.GONE
                    }

                    // Image
                    val imageUrl = reservations?.get(position)?.listing__image_url
                    // The placeholder is shown while the URL loads, and transforms applies a
                    // center crop followed by rounded corners with radius 10. The !! throws if
                    // imageView is missing, which the catch block below turns into a hidden row.
                    Glide.with(activity)
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.shape_circle_default)
                        .transforms(CenterCrop(), RoundedCorners(10))
                        .into(holderView.imageView!!)

                    // The handler is set only when the item has an id; otherwise it is cleared so
                    // a recycled holder does not keep the previous reservation's handler.
                    if (reservations?.get(position)?.id != null) {
                        holderView.contentLayout?.setOnClickListener {
                            listener.onReservationClick(reservations[position]?.id!!)
                        }
                    } else {
                        holderView.contentLayout?.setOnClickListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    holderView.contentLayout?.visibility = View.GONE
                }
            } else if (holderView is HeaderViewHolder) {
                try {
                    holderView.binding.contentLayout.visibility = View.VISIBLE
                    val title = reservations?.get(position)?.title
                    if (!TextUtils.isEmpty(title)) {
                        // An empty or null title leaves the header label blank rather than hidden.
                        holderView.binding.labelText.text = reservations?.get(position)?.title
                    } else {
                        holderView.binding.labelText.text = ""
                    }

                    // Only the label text is clickable, and onHeaderClick is given no position.
                    holderView.binding.labelText.setOnClickListener {
                        listener.onHeaderClick()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    holderView.binding.contentLayout.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_list, parent, false)
        // viewType 1 builds a header from SingleTextBinding; any other value uses the inflated
        // reservation layout.
        return if (viewType == 1) {
            val bindingView: SingleTextBinding =
                SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(bindingView)
        } else {
            ReservationViewHolder(layoutView)
        }
    }

    class ReservationViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: AppCompatTextView? = rootView.findViewById(R.id.titleView)
        var chipGroup: ChipGroup? = rootView.findViewById(R.id.chipGroup)
        var dateView: MaterialTextView? = rootView.findViewById(R.id.dateView)
        var imageView: ShapeableImageView? = rootView.findViewById(R.id.imageView)
        var contentLayout: LinearLayout? = rootView.findViewById(R.id.contentLayout)
    }

    /**
     * The whole binding is kept so onBindViewHolder can reach contentLayout and labelText
     * directly.
     */
    class HeaderViewHolder(var binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * onReservationClick receives the non-null id of the tapped reservation.
     */
    interface ReservationListener {
        fun onReservationClick(reservationId: Long)
        fun onHeaderClick()
    }
}
