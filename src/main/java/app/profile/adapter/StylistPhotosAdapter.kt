/*
 * Shows stylist photos in a RecyclerView, where any item flagged isAddPhoto becomes an add-photo
 * button and every other item becomes a photo tile. Images load through Glide. Delete and add taps
 * go to a PhotoActionListener, whose removal callback gets the tapped position. The list is read
 * as given and never changed here.
 */
package app.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem

class StylistPhotosAdapter(
    private val context: Context,
    private val userPhotosList: List<UserStylistPhotosSetItem>,
    private val listener: PhotoActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Photos only to look at (another user's profile): removing and adding do nothing. */
    constructor(context: Context, userPhotosList: List<UserStylistPhotosSetItem>) : this(context, userPhotosList, object : PhotoActionListener {
        override fun onRemovePhoto(position: Int) {}
        override fun onAddPhoto() {}
    })

    /**
     * Host callbacks: a delete tap on a photo tile, passed with its bound position, and a tap on
     * the add button.
     */
    interface PhotoActionListener {
        fun onRemovePhoto(position: Int)
        fun onAddPhoto()
    }

    companion object {
        private const val TYPE_PHOTO = 1
        private const val TYPE_ADD_PHOTO = 2
    }

    override fun getItemCount(): Int {
        return userPhotosList.size
    }

    /**
     * The type comes from each item's own flag rather than a fixed slot, so add buttons can sit at
     * any position and there can be any number of them.
     */
    override fun getItemViewType(position: Int): Int {
        return if (userPhotosList[position].isAddPhoto) {
            TYPE_ADD_PHOTO
        } else {
            TYPE_PHOTO
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            // A blank URL cancels any Glide load on this view and empties it, so a reused tile
            // does not show an earlier photo.
            if (!TextUtils.isEmpty(userPhotosList[position].image_url)) {
                Glide.with(context).load(userPhotosList[position].image_url)
                    .centerCrop()
                    .into(holder.photoView)
            } else {
                Glide.with(context).clear(holder.photoView)
                holder.photoView.setImageDrawable(null)
            }

            // The listener gets the position captured during this bind.
            holder.deleteButton.setOnClickListener { listener.onRemovePhoto(position) }
        } else if (holder is AddPhotoViewHolder) {
            holder.addButton.setOnClickListener { listener.onAddPhoto() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PHOTO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
                PhotoViewHolder(view)
            }

            TYPE_ADD_PHOTO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_photo, parent, false)
                AddPhotoViewHolder(view)
            }

            else -> {
                // Unknown view types fall back to a photo tile.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
                PhotoViewHolder(view)
            }
        }
    }

    /**
     * Both holders look up their child views once, when created, so binding only sets content and
     * listeners.
     */
    class PhotoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val photoView: AppCompatImageView = itemView.findViewById(R.id.ivPhoto)
        val deleteButton: AppCompatImageButton = itemView.findViewById(R.id.btnDelete)
    }

    class AddPhotoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val addButton: MaterialButton = itemView.findViewById(R.id.btnAddPhoto)
    }

}
