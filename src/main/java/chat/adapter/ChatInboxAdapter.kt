/*
 * Shows a list of chat conversations in a RecyclerView, or a single empty-state row when there are
 * none. getItemCount and getItemViewType work together so that an empty list yields exactly one
 * item of type 2, which onCreateViewHolder inflates as the empty-state holder; otherwise every row
 * is type 1 and gets a ChatInboxViewHolder. onBindViewHolder fills each row from its
 * ChatInboxFirestore item. The unread count decides the text colour, avatar elevation, badge,
 * count label and read/unread action label. Taps on the row, delete area and archive area are
 * forwarded to the optional ChatInboxListener.
 */
package chat.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.screens.chat.model.ChatInboxFirestore
import com.raldeto.android.screens.chat.model.MessageType
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.SwipeLayout
import com.raldeto.android.utils.loadImageWithBorder

class ChatInboxAdapter(private val context: Context, private val items: MutableList<ChatInboxFirestore>, private val fromScreen: String?, private val listener: ChatInboxListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned from context in init; onBindViewHolder binds nothing unless it is non-null.
     */
    private val resourceContext: Context?

    companion object {}

    init {
        this.resourceContext = context
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the empty-state row can be shown: 0 items gives
        // 1, 3 items gives 3.
        return if (items.isEmpty()) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 is returned only when the list is empty and pairs with the empty-state holder in
        // onCreateViewHolder; any non-empty list makes every row type 1.
        return if (items.isEmpty()) 2 else 1
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        if (resourceContext != null) {
            if (holderView is ChatInboxViewHolder) {
                // A null count and a count of 0 are both treated as read. For example, 3 gives
                // black text, elevation 5, a visible badge and the count "3"; null or 0 gives gray
                // text, no elevation and a hidden count.
                val unreadCount: Int? = items[position].unread_count
                val textColor = ContextCompat.getColor(resourceContext, if (unreadCount!=null && unreadCount > 0) R.color.black else R.color.gray)

                val otherUserDetails = items[position].otherUserDetails
                // The name is hidden when the other user's details are missing or their first_name
                // is empty, and the colour is applied only when it is shown.
                if (otherUserDetails!=null && !TextUtils.isEmpty(otherUserDetails.first_name)) {
                    holderView.nameView?.text = otherUserDetails.first_name
                    holderView.nameView?.setTextColor(textColor)
                    holderView.nameView?.visibility = View.VISIBLE
                } else {
                    holderView.nameView?.visibility = View.GONE
                }

                val createdTime = items[position].last_message?.created_at
                if (createdTime!=null) {
                    // The timestamp is formatted by CommonUtils.formatDate with a month-name, day,
                    // year pattern; a missing last message or created_at hides the time view.
                    holderView.timeView?.text = CommonUtils.formatDate(createdTime, "MMMM dd, yyyy")
                    holderView.timeView?.visibility = View.VISIBLE
                } else {
                    holderView.timeView?.visibility = View.GONE
                }

                val lastMsgType: String? = items[position].last_message?.payload_type
                // lastMsgType can be null; Kotlin's nullable String.equals then compares against a
                // non-null enum name and returns false, so null types fall through to the branch
                // that hides the preview.
                if (lastMsgType.equals(MessageType.TEXT.toString(), ignoreCase = true)) {
                    val text = items[position].last_message?.payload
                    if (TextUtils.isEmpty(text)) {
                        holderView.lastMessageView?.visibility = View.GONE
                    } else {
                        holderView.lastMessageView?.text = text
                        holderView.lastMessageView?.visibility = View.VISIBLE
                    }
                } else if (lastMsgType.equals(MessageType.IMAGE.toString(), ignoreCase = true)) {
                    // Image messages show this fixed label instead of the payload.
                    holderView.lastMessageView?.text = "\uD83D\uDCF7 Photo"
                    holderView.lastMessageView?.visibility = View.VISIBLE
                } else {
                    holderView.lastMessageView?.visibility = View.GONE
                }

                // These two views are hidden on every bind whatever the item holds, so a recycled
                // row cannot keep an earlier visibility.
                holderView.tagGroup?.visibility = View.GONE
                holderView.unreadLabel?.visibility = View.GONE

                // Elevation 5 marks unread chats and 0 read ones; it is passed with the
                // colorSecondary border colour to loadImageWithBorder together with the possibly
                // null image URL.
                val elevation = if (unreadCount!=null && unreadCount > 0) 5.0f else 0f
                val imageUrl = items[position].otherUserDetails?.image_url
                val imageView = holderView.avatarView
                imageView?.let {
                    it.loadImageWithBorder(
                        imageUrl,
                        elevation,
                        ContextCompat.getColor(resourceContext, R.color.colorSecondary)
                    )
                }


                if (unreadCount!=null && unreadCount > 0) {
                    holderView.badgeIcon?.visibility = View.VISIBLE
                    holderView.actionLabel?.text = resourceContext.getString(R.string.read)
                    holderView.actionLabel?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_read_24,
                        0,
                        0,
                        0
                    )

                    holderView.unreadCountView?.text = unreadCount.toString()
                    holderView.unreadCountView?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout, so read
                    // and unread rows line up the same.
                    holderView.badgeIcon?.visibility = View.INVISIBLE
                    holderView.actionLabel?.text = resourceContext.getString(R.string.unread)
                    holderView.actionLabel?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_unread_24,
                        0,
                        0,
                        0
                    )
                    holderView.unreadCountView?.visibility = View.GONE
                }

                // Listeners are set again on every bind, and each lambda uses the position passed
                // to this bind call.
                holderView.rootLayout?.setOnClickListener {
                    listener?.onChatClick(
                        position
                    )
                }
                // Delete passes the position while archive passes the item itself; both close the
                // swipe layout, and only when a listener is present.
                holderView.deleteLayout?.setOnClickListener {
                    if (listener!=null) {
                        listener.onDeleteChat(position)
                        holderView.swipeLayout?.close()
                    }
                }
                holderView.archiveLayout?.setOnClickListener {
                    if (listener!=null) {
                        listener.onArchiveChat(items[position])
                        holderView.swipeLayout?.close()
                    }
                }
            } else if (holderView is EmptyStateViewHolder) {
                holderView.titleView?.text = context.getString(R.string.chats_message)
            }
        }
    }

    /**
     * viewType 2 inflates the empty-state layout; any other value inflates a chat row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_no_items, parent, false)
            EmptyStateViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_chat_inbox, parent, false)
            ChatInboxViewHolder(view)
        }
    }

    class EmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView? = view.findViewById(R.id.message)
    }

    /**
     * Implemented by the screen hosting the list; onChatClick and onDeleteChat receive adapter
     * positions and onArchiveChat receives the chat item.
     */
    interface ChatInboxListener {
        fun onChatClick(position: Int)
        fun onDeleteChat(position: Int)
        fun onArchiveChat(chatItem: ChatInboxFirestore)
    }

    /**
     * Views are looked up by id once per holder; findViewById returns null for an id missing from
     * the layout, so every field is nullable and used with safe calls.
     */
    class ChatInboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootLayout: LinearLayout? = view.findViewById(R.id.rowRoot)
        var avatarView: AppCompatImageView? = view.findViewById(R.id.avatarView)
        var badgeIcon: AppCompatImageView? = view.findViewById(R.id.badgeIcon)
        var unreadLabel: AppCompatTextView? = view.findViewById(R.id.unreadLabel)
        var timeView: AppCompatTextView? = view.findViewById(R.id.timeView)
        var nameView: AppCompatTextView? = view.findViewById(R.id.nameView)
        var lastMessageView: AppCompatTextView? = view.findViewById(R.id.lastMessageView)
        var unreadCountView: AppCompatTextView? = view.findViewById(R.id.countView)
        var tagGroup: ChipGroup? = view.findViewById(R.id.tagGroup)
        var unreadLabelSecondary: AppCompatTextView? = view.findViewById(R.id.unreadLabelSecondary)
        var deleteLayout: LinearLayout? = view.findViewById(R.id.deleteLayout)
        var archiveLayout: LinearLayout? = view.findViewById(R.id.archiveLayout)
        var actionLabel: MaterialTextView? = view.findViewById(R.id.actionLabel)
        var secondaryLabel: MaterialTextView? = view.findViewById(R.id.secondaryLabel)
        var swipeLayout: SwipeLayout? = view.findViewById(R.id.swipeLayout)
    }
}
