/*
 * Shows a user's licenses in a RecyclerView. Every row but the last is a license card, and the
 * last row is an add-license button, so the list passed in is expected to end with an entry for
 * that button. Pressing a row's drag handle hands its holder to the ViewHolderBinder. Drag moves
 * come back through onItemMoved, which reorders the private list step by step and reports each
 * step to the LicenseActionListener, which also gets remove and add taps.
 */
package app.profile.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.utils.ReorderCallback
import com.raldeto.android.utils.ViewHolderBinder

import java.util.Collections

class LicenseListAdapter(
    licenseList: List<UserLicenseSpecialitiesSetItem>,
    private val listener: LicenseActionListener,
    private val mStartDragListener: ViewHolderBinder,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReorderCallback.ReorderListener {
    /**
     * Own copy of the input, so swaps in onItemMoved never change the caller's list; the item
     * count and view types all read from this copy.
     */
    private val licenses: MutableList<UserLicenseSpecialitiesSetItem> =
        licenseList.toMutableList()


    /**
     * Callbacks to the host: a remove tap on a license row, a tap on the add row, and each
     * single-step swap made while dragging.
     */
    interface LicenseActionListener {
        fun onLicenseSelected(license: UserLicenseSpecialitiesSetItem)
        fun onAddLicense()
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }

    companion object {
        private const val TYPE_LICENSE = 1
        private const val TYPE_ADD_LICENSE = 2
    }

    override fun getItemCount(): Int {
        return licenses.size
    }

    /**
     * Chosen by position alone, not by item content: with a single entry, that entry becomes the
     * add row, and an empty list shows no rows at all.
     */
    override fun getItemViewType(position: Int): Int {
        // The last row holds the add-license button
        return if (position == licenses.size - 1) {
            TYPE_ADD_LICENSE
        } else {
            TYPE_LICENSE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LicenseViewHolder) {
            if (!TextUtils.isEmpty(licenses[position].user_license_type__title)) {
                holder.titleView.text = licenses[position].user_license_type__title
            }
            if (!TextUtils.isEmpty(licenses[position].licence_number)) {
                holder.numberView.text = licenses[position].licence_number
            } else {
                holder.numberView.text = "-"
            }

            // Example: an experience name of "5" shows "5 Years"; a blank name shows "-".
            holder.experienceView.text =
                if (!TextUtils.isEmpty(licenses[position].licensed_professional_exp__name)) {
                    String.format("%s Years", licenses[position].licensed_professional_exp__name)
                } else {
                    "-"
                }

            // The content and hidden sections are hidden only when both number and experience are
            // blank; if either one is present, both sections show.
            val isEmpty = TextUtils.isEmpty(licenses[position].licence_number)
                    && TextUtils.isEmpty(licenses[position].licensed_professional_exp__name)
            val visibility = if (isEmpty) View.GONE else View.VISIBLE
            holder.contentLayout.visibility = visibility
            holder.hiddenLayout.visibility = visibility

            holder.removeButton.setOnClickListener {
                listener.onLicenseSelected(
                    licenses[position]
                )
            }
            // Writes the holder's current adapter position onto the item as its display order on
            // every bind; the item object is the same one the caller's list holds.
            licenses[position].display_order = holder.absoluteAdapterPosition
            // Dragging starts as soon as the handle is pressed
            holder.dragHandle.setOnTouchListener { _: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.bind(holder)
                }
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still receives it.
                false
            }
        } else if (holder is AddLicenseViewHolder) {
            holder.addButton.setOnClickListener { listener.onAddLicense() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LICENSE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_license_row, parent, false)
                LicenseViewHolder(view)
            }

            TYPE_ADD_LICENSE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_license_row, parent, false)
                AddLicenseViewHolder(view)
            }

            else -> {
                // Any unknown view type falls back to a license row.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_license_row, parent, false)
                LicenseViewHolder(view)
            }
        }
    }

    /**
     * Moves one item by swapping neighbours in turn, so the items in between shift one place.
     * Example: [A,B,C,D] moved from 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B], and the
     * listener hears (1,2) and (2,3). Moved from 3 to 1, it gives [A,D,B,C]. Equal positions swap
     * nothing.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(licenses, i, i + 1)
                listener.onItemMoved(i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(licenses, i, i - 1)
                listener.onItemMoved(i, i - 1)
            }
        }
        // One move notification covers the whole shift, sent after the list already matches the
        // new order.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onDragStarted(holder: LicenseViewHolder?) {
    }

    override fun onDragEnded(holder: LicenseViewHolder?) {
    }

    class LicenseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: MaterialTextView = itemView.findViewById(R.id.tvTitle)
        val numberView: MaterialTextView = itemView.findViewById(R.id.tvNumber)
        val experienceView: MaterialTextView = itemView.findViewById(R.id.tvExperience)
        val removeButton: MaterialButton = itemView.findViewById(R.id.btnRemove)
        val dragHandle: AppCompatImageView = itemView.findViewById(R.id.iv_drag_handle)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.layout_content)
        val hiddenLayout: LinearLayout = itemView.findViewById(R.id.ll_hidden_layout)
    }

    class AddLicenseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val addButton: MaterialButton = itemView.findViewById(R.id.btnAddLicense)
    }
}
