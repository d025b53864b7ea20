/*
 * Holds RecyclerView view holders for several card layouts, plus a Factory that turns an integer
 * item type into an inflated layout and its matching holder. An adapter calls Factory.create from
 * its view-creation step. The two findViewById-based holders look up their child views once, when
 * they are built. The two binding-based holders keep the generated binding instead.
 */
package app.adapters

import com.raldeto.android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBindingBase
import app.databinding.SalonCardBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ItemViewHolders {

    /**
     * Caches the child views of item_card_simple so binding code can reach them without repeated
     * lookups. Each id must exist in the inflated layout, because the fields are declared as
     * non-null types.
     */
    class ListingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val shapeImage: ShapeableImageView = v.findViewById(R.id.shape_image)
        val iconImage: AppCompatImageView = v.findViewById(R.id.icon_image)
        val titleText: MaterialTextView = v.findViewById(R.id.title_text)
        val subtitleText: MaterialTextView = v.findViewById(R.id.subtitle_text)
        val labelText: MaterialTextView = v.findViewById(R.id.label_text)
        val priceText: MaterialTextView = v.findViewById(R.id.price_text)
        val countText: MaterialTextView = v.findViewById(R.id.count_text)
        val actionButton: MaterialButton = v.findViewById(R.id.action_btn)
        val statusText: AppCompatTextView = v.findViewById(R.id.status_text)
        val container: ConstraintLayout = v.findViewById(R.id.container)

        init {
            val displayMetrics = v.context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Inside a flexbox list each item takes 60% of the screen width
            val layoutParams = v.layoutParams
            // Inflation builds these params from the parent, so this branch runs only when that
            // parent yields flexbox params. In any other list, the width from the layout file is
            // left as it is.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                // With zero shrink, the item keeps its fixed width instead of being squeezed to
                // fit the line. FLEX_START keeps it at the start of the cross axis rather than
                // stretching it.
                layoutParams.flexShrink = 0f
                layoutParams.alignSelf = AlignItems.FLEX_START
                // Example: a screen 1080 px wide gives 1080 × 0.6 = 648 px, and toInt drops any
                // fraction.
                layoutParams.width =  (screenWidth * .6f).toInt()
            }
        }
    }

    /**
     * Holder for item_homepage_icon, exposing the card and its title. Its init applies the same
     * flexbox sizing as ListingViewHolder.
     */
    class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val card: MaterialCardView = v.findViewById(R.id.card)
        val titleText: MaterialTextView = v.findViewById(R.id.card_title_text)

        init {
            val displayMetrics = v.context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Inside a flexbox list each item takes 60% of the screen width
            val layoutParams = v.layoutParams
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                layoutParams.flexShrink = 0f
                layoutParams.alignSelf = AlignItems.FLEX_START
                layoutParams.width =  (screenWidth * .6f).toInt()
            }
        }
    }

    /**
     * Exposes the CardItemBindingBase binding so adapters set content through its generated
     * fields. The item view is the binding root.
     */
    class BindingViewHolder(viewBinding: CardItemBindingBase) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * The item view here is the binding's cardView rather than its root.
     */
    class CardBindingViewHolder(viewBinding: SalonCardBinding) : RecyclerView.ViewHolder(viewBinding.cardView) {
        private val binding = viewBinding
    }



    companion object Factory {
        /**
         * Maps 1 to ListingViewHolder, 2 to CardViewHolder, 3 to CardBindingViewHolder and 4 to
         * BindingViewHolder. Any other value falls back to the same holder as 1.
         */
        fun create(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
             return when (itemType) {
                 2 -> {
                    // attachToRoot is false because RecyclerView adds the view itself. Passing
                    // parent still gives the view layout params, which the holder's init checks.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_homepage_icon, parent, false)
                    return CardViewHolder(view)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_simple, parent, false)
                    return ListingViewHolder(view)
                }
                 3 -> {
                     val binding = SalonCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                     return CardBindingViewHolder(binding)
                 }
                 4 -> {
                     val binding = CardItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                     return BindingViewHolder(binding)
                 }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_simple, parent, false)
                    return ListingViewHolder(view)
                }
            }
        }
    }


}
