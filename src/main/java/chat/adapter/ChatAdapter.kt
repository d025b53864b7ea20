/*
 * Feeds a RecyclerView with chat messages and draws each one as one of three rows: the user's own
 * message, the other party's message with the host's avatar and name, or a header row.
 * getItemViewType picks the row kind from each message's payload_type and author_id.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. All three row
 * kinds use one rule for when to show the date label. The adapter reads the caller's mutable
 * message list and a lastSeen timestamp, and addMessages and setLastSeen change that state and
 * then redraw every row. On the user's own rows, lastSeen decides whether the status reads "Sent"
 * or "Delivered".
 */
package chat.adapter

import com.google.firebase.Timestamp
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.raldeto.android.R
import com.raldeto.android.screens.chat.model.Message
import com.raldeto.android.screens.chat.model.MessageType
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ImageViewerActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Date

/**
 * items is kept as the same list object the caller passed in and is read at every bind. userId is
 * compared with author_id to choose the side a message is drawn on. hostName and hostImageUrl
 * label and picture every other-party row.
 */
class ChatAdapter(
    private val context: Activity,
    private val items: MutableList<Message>,
    private val userId: Long,
    private val hostName: String?,
    private val hostImageUrl: String?,
    private val actionListener: ActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called when the host avatar is tapped on an other-party row; with a null listener the tap
     * does nothing.
     */
    interface ActionListener {
        fun onHostClick()
    }
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so they
     * must stay distinct.
     */
    companion object {
        private val TYPE_MESSAGE_SELF = 1
        private val TYPE_MESSAGE_OTHER = 2
        private val TYPE_HEADER_DATE = 3
    }

    /**
     * Other party's last-seen time. While it is null, own rows show only the time, with no Sent or
     * Delivered status.
     */
    private var lastSeen: Timestamp? = null

    /**
     * Redrawing everything is needed because the old last item's date label depends on the item
     * after it, and that item changes when new messages are appended.
     */
    fun addMessages(documents: List<Message>) {
        items.addAll(documents)
        notifyDataSetChanged()
    }

    /**
     * The comparison is strict, so a lastSeen exactly equal to the message time returns false and
     * that message shows "Sent".
     */
    private fun isLastSeenAfter(messageDate: Date, lastSeenDate: Date): Boolean =
        lastSeenDate > messageDate

    // Self Message View Holder (Yours)
    class SelfMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binding reaches most of these through safe calls, so a layout that lacks one of these
         * ids leaves that view unset.
         */
        val dateText = view.findViewById<AppCompatTextView>(R.id.tv_date)
        val messageText = view.findViewById<AppCompatTextView>(R.id.tv_message)
        val nameText = view.findViewById<AppCompatTextView>(R.id.tv_name)
        val timeText = view.findViewById<AppCompatTextView>(R.id.tv_time)
        val imageView: ShapeableImageView? = view.findViewById(R.id.siv_img)
        val imageContainer = view.findViewById<LinearLayout>(R.id.ll_img_container)
        val textContainer = view.findViewById<LinearLayout>(R.id.ll_txt_container)
    }

    // Other Chat View Holder (Their)
    class OtherMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * headerText is the same tv_date label that the own-message holder calls dateText.
         */
        val headerText = view.findViewById<AppCompatTextView>(R.id.tv_date)
        val messageText = view.findViewById<AppCompatTextView>(R.id.tv_message)
        val avatar = view.findViewById<ShapeableImageView>(R.id.siv_avatar)
        val nameText = view.findViewById<AppCompatTextView>(R.id.tv_name)
        val timeText = view.findViewById<AppCompatTextView>(R.id.tv_time)
        val imageView: ShapeableImageView? = view.findViewById<ShapeableImageView>(R.id.siv_img)
        val textContainer = view.findViewById<LinearLayout>(R.id.ll_txt_container)
        val imageContainer = view.findViewById<LinearLayout>(R.id.ll_img_container)
    }

    // Date View Holder
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * dateText receives the weekday label, and messageText receives the header message's own
         * payload text.
         */
        val dateText = view.findViewById<AppCompatTextView>(R.id.tv_date)
        val messageText = view.findViewById<AppCompatTextView>(R.id.tv_header)

    }

    /**
     * Shows the date label only on the last item of each run of same-date messages. For example,
     * with dates [Mon, Mon, Tue], position 0 has a same-day neighbour and returns GONE, position 1
     * is followed by Tue and returns VISIBLE, and position 2 is the last item and returns VISIBLE.
     */
    private fun getDateVisibility(position: Int): Int {
        val count = items.size
        if (position <= 0)
            // At position 0, a list of one item always shows the label; otherwise the item is
            // compared with the next one, exactly as later positions are.
            return if (count <= 1 || !CommonUtils.isSameDate(items[position].created_at, items[position + 1].created_at)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The last item has no next item to compare with, so it always shows its label.
        return if (position == (count - 1) || !CommonUtils.isSameDate(
                items[position].created_at,
                items[position + 1].created_at
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Passes the message payload, the same value Glide loads as the picture, to the viewer. The
     * row's image view is the shared element, so it must be non-null here.
     */
    private fun openSelfImage(position: Int, holder: SelfMessageViewHolder, v: View?) {
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra(ImageViewerActivity.getImageExtraKey(), items[position].payload)

        // The viewer screen's image needs the transition name "chatImage" for the scene transition
        // to pair the two views.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, holder.imageView!!, "chatImage")
        context.startActivity(intent, options.toBundle())
    }

    private fun openOtherImage(position: Int, holder: OtherMessageViewHolder, v: View?) {
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra(ImageViewerActivity.getImageExtraKey(), items[position].payload)

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, holder.imageView!!, "chatImage")
        context.startActivity(intent, options.toBundle())
    }
    /**
     * Header rows count too, since they are Message items with a HEADER payload type.
     */
    override fun getItemCount(): Int = items.size

    /**
     * TEXT and IMAGE messages are split by author, and HEADER maps to the header row. For example,
     * an IMAGE message with author_id equal to userId returns TYPE_MESSAGE_SELF. The payload_type
     * comparisons ignore case.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].payload_type.equals(
                MessageType.TEXT.toString(),
                true
            ) || items[position].payload_type.equals(MessageType.IMAGE.toString(), true)
        ) {
            if (items[position].author_id != userId) {
                TYPE_MESSAGE_OTHER
            } else {
                TYPE_MESSAGE_SELF
            }
        } else {
            if (items[position].payload_type.equals(MessageType.HEADER.toString(), true)) {
                TYPE_HEADER_DATE
            } else {
                // Any other payload type falls back to the own-message layout.
                TYPE_MESSAGE_SELF
            }
        }
    }

    /**
     * A null value is stored without a redraw, so rows already on screen keep their old status
     * until something else refreshes them.
     */
    fun setLastSeen(lastSeen: Timestamp?) {
        this.lastSeen = lastSeen
        if (lastSeen != null) {
            Log.e("ChatAdapter", "OtherUserLastSeen" + lastSeen!!.toDate().toString())
            notifyDataSetChanged()
        }
    }

    /**
     * Holders are reused for other rows, so each branch sets the visibility of both the text and
     * image containers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelfMessageViewHolder) {
            bindSelfDate(holder, position)
            if (items[position].payload_type.equals(MessageType.TEXT.toString(), true)) {
                holder.textContainer?.visibility = View.VISIBLE
                holder.imageContainer?.visibility = View.GONE
                holder.messageText?.text = items[position].payload?.trim()
            } else if (items[position].payload_type.equals(MessageType.IMAGE.toString(), true)) {
                holder.textContainer?.visibility = View.GONE
                holder.imageContainer?.visibility = View.VISIBLE

                // CenterCrop runs before RoundedCorners(24), so the corners are rounded on the
                // already cropped bitmap. RoundedCorners takes its radius in pixels.
                Glide.with(context)
                    .load(items[position].payload)
                    .placeholder(R.drawable.bg_transparent)
                    .transform(CenterCrop(), RoundedCorners(24))
                    .into(holder.imageView!!)
            }

            // The listener is attached on text rows as well, but there the image container is
            // hidden.
            holder.imageView?.setOnClickListener { v ->
                openSelfImage(position, holder, v)
            }

            val date: String?
            if (items[position].created_at != null && lastSeen != null) {
                val lastMsgTimestamp = items[position].created_at!!
                val otherUserLastSeen = lastSeen!!.toDate()
                date = if (isLastSeenAfter(lastMsgTimestamp, otherUserLastSeen)) {
                    "Delivered"
                } else {
                    "Sent"
                }
                val formattedText =
                    String.format("%s  •  %s", date, CommonUtils.getFormattedDateMessages(items[position].created_at!!))
                // The same text goes to both nameText and timeText, whichever of them the layout
                // contains.
                holder.nameText?.text = formattedText
                holder.timeText?.text = formattedText
            } else {
                // Without lastSeen no status is shown. created_at must still be non-null here
                // because it is unwrapped with !!.
                val formattedText = String.format("%s", CommonUtils.getFormattedDateMessages(items[position].created_at!!))
                holder.nameText?.text = formattedText
                holder.timeText?.text = formattedText
            }

        } else if (holder is OtherMessageViewHolder) {
            bindOtherDate(holder, position)

            // The avatar is reloaded from hostImageUrl on every other-party bind and cropped to a
            // circle.
            Glide.with(context)
                .load(hostImageUrl)
                .placeholder(R.drawable.ic_h2h_logo)
                .circleCrop()
                .into(holder.avatar!!)

            if (items[position].payload_type.equals(MessageType.TEXT.toString(), true)) {
                holder.textContainer?.visibility = View.VISIBLE
                holder.imageContainer?.visibility = View.GONE
                holder.messageText?.text = items[position].payload?.trim()
            } else if (items[position].payload_type.equals(MessageType.IMAGE.toString(), true)) {
                holder.textContainer?.visibility = View.GONE
                holder.imageContainer?.visibility = View.VISIBLE

                Glide.with(context)
                    .load(items[position].payload)
                    .placeholder(R.drawable.bg_transparent)
                    .transform(CenterCrop(), RoundedCorners(24))
                    .into(holder.imageView!!)
            }

            holder.imageView?.setOnClickListener { v ->
                openOtherImage(position, holder, v)
            }

            // Other-party rows label the message with hostName instead of a delivery status.
            val formattedText =
                String.format("%s  •  %s", hostName, CommonUtils.getFormattedDateMessages(items[position].created_at!!))
            holder.nameText?.text = formattedText
            holder.timeText?.text = formattedText

            holder.avatar?.setOnClickListener {
                onHostClick(it)
            }

        } else if (holder is HeaderViewHolder) {
            // Header rows show their payload text, and their weekday label follows the same
            // visibility rule as message rows.
            bindHeader(holder, position)
            holder.messageText?.text = items[position].payload?.trim()
        }
    }

    private fun onHostClick(v: View) {
        actionListener?.onHostClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layouts are inflated against parent without attaching, because RecyclerView adds the
        // views itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_MESSAGE_SELF -> {
                val view = layoutInflater.inflate(R.layout.layout_message_self, parent, false)
                SelfMessageViewHolder(view)
            }

            TYPE_MESSAGE_OTHER -> {
                val view = layoutInflater.inflate(R.layout.layout_message_other, parent, false)
                OtherMessageViewHolder(view)
            }

            TYPE_HEADER_DATE -> {
                val view = layoutInflater.inflate(R.layout.layout_date_header, parent, false)
                HeaderViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.layout_message_self, parent, false)
                SelfMessageViewHolder(view)
            }

        }
    }

    /**
     * The three date helpers differ only in which holder field receives the weekday text and its
     * visibility.
     */
    private fun bindHeader(holder: HeaderViewHolder, position: Int) {
        // Configure text
        holder.dateText?.text = CommonUtils.getWeekDay(items[position].created_at)
        // Set date header visibility
        val dateVisibility: Int = getDateVisibility(position)
        holder.dateText?.visibility = dateVisibility
    }

    private fun bindOtherDate(holder: OtherMessageViewHolder, position: Int) {
        // Configure text
        holder.headerText?.text = CommonUtils.getWeekDay(items[position].created_at)
        // Set date header visibility
        val dateVisibility: Int = getDateVisibility(position)
        holder.headerText?.visibility = dateVisibility
    }

    private fun bindSelfDate(holder: SelfMessageViewHolder, position: Int) {
        // Configure text
        holder.dateText?.text = CommonUtils.getWeekDay(items[position].created_at)
        // Set date header visibility
        val dateVisibility: Int = getDateVisibility(position)
        holder.dateText?.visibility = dateVisibility
    }
}
