/*
 * Inflates list-row layouts and wraps each in a view holder that looks up its child views once, so
 * rows can be rebound without searching the view tree again. A caller passes an integer item type
 * to createViewHolder, which picks one of four layouts and the matching holder. Filling the
 * exposed fields with data is left to the caller. Each holder resolves its fields in its
 * constructor, so every listed id must exist in the layout it is given.
 */
package app.listing

import com.raldeto.android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * Holds no state of its own; it only groups the holder classes and the factory.
 */
class RecyclerItems {

    /**
     * Serves item types 1 and 3, and any unrecognised type, all with the same item_image_title
     * layout.
     */
    class ImageTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These fields have non-null types, so if the layout lacks an id, Kotlin's null check
         * throws NullPointerException when the holder is built, not later at bind time.
         */
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val title: MaterialTextView = view.findViewById(R.id.title)
        val subtitle: MaterialTextView = view.findViewById(R.id.subtitle)
    }

    class TextPairViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The property names do not match the ids: title reads pair1 and subtitle reads pair2.
         */
        val title: MaterialTextView = view.findViewById(R.id.pair1)
        val subtitle: MaterialTextView = view.findViewById(R.id.pair2)
    }

    class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.thumbnail)
        val title: MaterialTextView = view.findViewById(R.id.ratingTitle)
        val ratingBar: RatingBar = view.findViewById(R.id.rating)
        val subtitle: MaterialTextView = view.findViewById(R.id.ratingSubtitle)
        val detailText: MaterialTextView = view.findViewById(R.id.ratingDetail)
        val priceText: MaterialTextView = view.findViewById(R.id.ratingPrice)
        val tagGroup: ChipGroup = view.findViewById(R.id.tags)
    }

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ShapeableImageView = view.findViewById(R.id.avatarImage)
        val icon: AppCompatImageView = view.findViewById(R.id.iconImage)
        val primaryText: MaterialTextView = view.findViewById(R.id.primary)
        val secondaryText: MaterialTextView = view.findViewById(R.id.secondary)
        val tertiaryText: MaterialTextView = view.findViewById(R.id.tertiary)
        val detailText: MaterialTextView = view.findViewById(R.id.detail)
        val badgeText: MaterialTextView = view.findViewById(R.id.badge)
        val priceText: MaterialTextView = view.findViewById(R.id.price)
        val statusText: MaterialTextView = view.findViewById(R.id.status)
        val primaryButton: MaterialButton = view.findViewById(R.id.buttonPrimary)
        val secondaryButton: MaterialButton = view.findViewById(R.id.buttonSecondary)
        val actionLabel: AppCompatTextView = view.findViewById(R.id.actionLabel)
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }

    /**
     * Because the companion is named, it can be called as RecyclerItems.createViewHolder or
     * RecyclerItems.Factory.createViewHolder.
     */
    companion object Factory {
        // Unknown item types fall back to the image/title layout.
        fun createViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
            return when (itemType) {
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // but leaves attaching the row to the RecyclerView.
                1 -> ImageTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_image_title, parent, false)
                )

                2 -> RatingViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_rating, parent, false)
                )

                // Returns exactly what type 1 returns, so types 1 and 3 produce identical holders.
                3 -> ImageTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_image_title, parent, false)
                )

                4 -> TextPairViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_text_pair, parent, false)
                )

                // This holder looks up thirteen views, so item_detail must contain every one of
                // those ids.
                5 -> DetailViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)
                )

                else -> ImageTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_image_title, parent, false)
                )
            }
        }
    }
}
