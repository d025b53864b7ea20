/*
 * Renders a chat conversation in a RecyclerView, giving each message one of three row layouts: the
 * current user's own messages, messages from others, and header messages. getItemViewType sorts
 * each entry by its messageType and messageFrom, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder hands the holder to the bind method for its type. The bind methods,
 * addMessages and computeDateVisibility all read the same mutable items list, and the day label of
 * each row depends on the row after it. Tapping a message image opens ImageViewerActivity with a
 * shared-element transition, and tapping the other party's avatar calls the optional
 * ActionListener.
 */
package chat.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import com.raldeto.android.screens.chat.model.MessageOld
import com.raldeto.android.screens.chat.model.MessageType
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ImageViewerActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * items is kept by reference and appended to by addMessages, so the caller's list grows as well.
 * userId decides which messages count as the user's own, while hostName and hostImageUrl are shown
 * on every other-user row whatever its messageFrom is.
 */
class MessageAdapter(
    private val context: Activity,
    private val items: MutableList<MessageOld>,
    private val userId: Long,
    private val hostName: String?,
    private val hostImageUrl: String?,
    private val actionListener: ActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type that matches none of these falls back to the self layout, both when
     * classifying and when inflating.
     */
    companion object {
        private const val VIEW_SELF = 1
        private const val VIEW_OTHER = 2
        private const val VIEW_HEADER = 3
    }

    /**
     * A fun interface, so a lambda can be passed. The only caller is the avatar tap on other-user
     * rows.
     */
    fun interface ActionListener {
        fun onAction()
    }

    /**
     * The fields are nullable because findViewById returns null when the inflated layout lacks
     * that id.
     */
    class SelfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_date_item)
        val messageText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_message_item)
        val timeText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_item_time)
        val infoText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_status_item_time)
        val messageImage: ShapeableImageView? = itemView.findViewById(R.id.chat_supporting_image_item)
        val imageContainer: LinearLayout? = itemView.findViewById(R.id.chat_supporting_image_item_layout)
        val textContainer: LinearLayout? = itemView.findViewById(R.id.chat_supporting_text_item_layout)
    }

    /**
     * senderNameText is looked up by the same id as timeText in SelfViewHolder; in this layout it
     * shows the host name together with the time.
     */
    class OtherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_date_item)
        val messageText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_message_item)
        val avatarView: ShapeableImageView? = itemView.findViewById(R.id.chat_supporting_text_message_image_other)
        val senderNameText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_item_time)
        val infoText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_status_item_time)
        val messageImage: ShapeableImageView? = itemView.findViewById(R.id.chat_supporting_image_item)
        val imageContainer: LinearLayout? = itemView.findViewById(R.id.chat_supporting_image_item_layout)
        val textContainer: LinearLayout? = itemView.findViewById(R.id.chat_supporting_text_item_layout)
    }

    /**
     * The header message is read from a different id than the message text in the other two
     * holders.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: AppCompatTextView? = itemView.findViewById(R.id.chat_supporting_text_date_item)
        val messageText: AppCompatTextView? = itemView.findViewById(R.id.chat_support_header_message_item_other)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Comparisons ignore case. For example, "Message" with messageFrom equal to userId gives
     * VIEW_SELF, "MESSAGE" from another id gives VIEW_OTHER, "headerMessage" gives VIEW_HEADER,
     * and any other value such as "system" also gives VIEW_SELF.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].messageType.equals("message", true) &&
                items[position].messageFrom == userId -> VIEW_SELF
            items[position].messageType.equals("message", true) -> VIEW_OTHER
            items[position].messageType.equals("headerMessage", true) -> VIEW_HEADER
            else -> VIEW_SELF
        }
    }

    /**
     * New messages go at the end. Redrawing every row also recomputes the date label of the row
     * that was last before the append: it always showed its label, but may now need to hide it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addMessages(documents: List<MessageOld>) {
        items.addAll(documents)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_SELF -> SelfViewHolder(inflater.inflate(R.layout.chat_supporting_viewholder_selfuser, parent, false))
            VIEW_OTHER -> OtherViewHolder(inflater.inflate(R.layout.chat_supporting_viewholder_otheruser, parent, false))
            VIEW_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.chat_supporting_viewholder_header, parent, false))
            else -> SelfViewHolder(inflater.inflate(R.layout.chat_supporting_viewholder_selfuser, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelfViewHolder -> bindSelf(holder, position)
            is OtherViewHolder -> bindOther(holder, position)
            is HeaderViewHolder -> bindHeader(holder, position)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, position: Int) {
        holder.dateText?.text = CommonUtils.getWeekDay(items[position].messageDate)
        holder.dateText?.visibility = computeDateVisibility(position)
        holder.messageText?.text = items[position].message?.trim()
    }

    private fun bindOther(holder: OtherViewHolder, position: Int) {
        holder.dateText?.text = CommonUtils.getWeekDay(items[position].messageDate)
        holder.dateText?.visibility = computeDateVisibility(position)

        // Every other-user row loads the same hostImageUrl as a circle, with user_avatar shown
        // until it loads.
        Glide.with(context)
            .load(hostImageUrl)
            .placeholder(R.drawable.user_avatar)
            .circleCrop()
            .into(holder.avatarView!!)

        // A UI type that is neither text nor image hides both containers.
        if (items[position].messageUIType.equals(MessageType.TEXT.toString(), true)) {
            holder.textContainer?.visibility = View.VISIBLE
            holder.imageContainer?.visibility = View.GONE
            holder.messageText?.text = items[position].message?.trim()
        } else if (items[position].messageUIType.equals(MessageType.IMAGE.toString(), true)) {
            holder.textContainer?.visibility = View.GONE
            holder.imageContainer?.visibility = View.VISIBLE
            Glide.with(context)
                .load(items[position].mediaURL)
                .placeholder(R.drawable.ic_image_placeholder)
                .transform(CenterCrop(), RoundedCorners(24))
                .into(holder.messageImage!!)
        } else {
            holder.textContainer?.visibility = View.GONE
            holder.imageContainer?.visibility = View.GONE
        }

        // The click listener is set on each bind, even when the image container is hidden. It
        // captures the position of this bind, and a later bind replaces it.
        holder.messageImage?.setOnClickListener { view ->
            openImageViewer(this, position, holder, view)
        }

        // For example, with hostName "Host" this gives "Host  •  " followed by the formatted date.
        // messageDate must be non-null here.
        val info = "$hostName  •  ${CommonUtils.getFormattedDateMessages(items[position].messageDate!!)}"
        holder.senderNameText?.text = info
        holder.infoText?.text = info
        holder.avatarView?.setOnClickListener { view ->
            notifyActionClicked(this, view)
        }
    }

    private fun bindSelf(holder: SelfViewHolder, position: Int) {
        holder.dateText?.text = CommonUtils.getWeekDay(items[position].messageDate)
        holder.dateText?.visibility = computeDateVisibility(position)

        if (items[position].messageUIType.equals(MessageType.TEXT.toString(), true)) {
            holder.textContainer?.visibility = View.VISIBLE
            holder.imageContainer?.visibility = View.GONE
            holder.messageText?.text = items[position].message?.trim()
        } else if (items[position].messageUIType.equals(MessageType.IMAGE.toString(), true)) {
            holder.textContainer?.visibility = View.GONE
            holder.imageContainer?.visibility = View.VISIBLE
            Glide.with(context)
                .load(items[position].mediaURL)
                .placeholder(R.drawable.ic_image_placeholder)
                .transform(CenterCrop(), RoundedCorners(24))
                .into(holder.messageImage!!)
        } else {
            holder.textContainer?.visibility = View.GONE
            holder.imageContainer?.visibility = View.GONE
        }

        holder.messageImage?.setOnClickListener { view ->
            openImageViewer(this, position, holder, view)
        }

        // A read status of "unread", in any case, gives "Sent", and every other value gives
        // "Delivered". messageReadStatus must be non-null.
        val readLabel = if (items[position].messageReadStatus!!.equals("unread", true)) {
            "Sent"
        } else {
            "Delivered"
        }
        // The same text goes to both the time view and the status view.
        val info = "$readLabel  •  ${CommonUtils.getFormattedDateMessages(items[position].messageDate!!)}"
        holder.timeText?.text = info
        holder.infoText?.text = info
    }

    /**
     * There are two overloads because the two holder types share no common type that declares
     * messageImage. This one sends the message's mediaURL under the viewer's extra key and
     * animates from the tapped image under the transition name "chatImage".
     */
    private fun openImageViewer(
        adapter: MessageAdapter,
        position: Int,
        holder: SelfViewHolder,
        view: View
    ) {
        val intent = Intent(adapter.context, ImageViewerActivity::class.java)
        intent.putExtra(ImageViewerActivity.getImageExtraKey(), adapter.items[position].mediaURL)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            adapter.context,
            holder.messageImage!!,
            "chatImage"
        )
        adapter.context.startActivity(intent, options.toBundle())
    }

    /**
     * This overload is the same as the self-row version, only for other-user rows.
     */
    private fun openImageViewer(
        adapter: MessageAdapter,
        position: Int,
        holder: OtherViewHolder,
        view: View
    ) {
        val intent = Intent(adapter.context, ImageViewerActivity::class.java)
        intent.putExtra(ImageViewerActivity.getImageExtraKey(), adapter.items[position].mediaURL)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            adapter.context,
            holder.messageImage!!,
            "chatImage"
        )
        adapter.context.startActivity(intent, options.toBundle())
    }

    /**
     * When no listener was passed in, the avatar tap does nothing.
     */
    private fun notifyActionClicked(adapter: MessageAdapter, view: View) {
        adapter.actionListener?.onAction()
    }

    // The date label is hidden when the following message falls on the same day.
    private fun computeDateVisibility(position: Int): Int {
        // With dates [Mon, Mon, Tue], row 0 matches row 1 and is hidden, row 1 differs from row 2
        // and shows, and row 2 is last and shows. So the label appears on the last message of each
        // day.
        val size = items.size
        return when {
            // The size > 1 check comes before reading items[position + 1], so a single-item list
            // shows its label instead of indexing past the end.
            position <= 0 -> if (
                size > 1 && CommonUtils.isSameDate(
                    items[position].messageDate,
                    items[position + 1].messageDate
                )
            ) View.GONE else View.VISIBLE
            // The last row has no row after it to compare with, so its label always shows.
            position == size - 1 -> View.VISIBLE
            CommonUtils.isSameDate(
                items[position].messageDate,
                items[position + 1].messageDate
            ) -> View.GONE
            else -> View.VISIBLE
        }
    }
}
