/*
 * Lets the user pick discount types and type an amount for each, writing those choices straight
 * into the MdDiscountType objects it was given. Each bound row shows the title, the description
 * and a unit label chosen by discount_amt_type, plus a toggle and an amount field. Toggle presses
 * and text edits update is_selected and discount_amt on the item at that row's position.
 * getSelectedDiscounts later reads those fields to build ListingDiscount entries. Because the
 * state lives in the shared item objects, the caller's list shows the same changes.
 */
package app.listing.adapters

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import app.databinding.ItemEditFieldsBinding
import com.raldeto.android.screens.business_listing.model.DiscountAmtType
import com.raldeto.android.screens.business_listing.model.ListingDiscount
import com.raldeto.android.screens.business_listing.model.MdDiscountType

class DiscountListAdapter(private val context: Context, private val discounts: List<MdDiscountType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun onDiscountToggled(
        position: Int,
        holder: DiscountViewHolder,
        button: CompoundButton,
        isChecked: Boolean) {
        // Setting isChecked in onBindViewHolder can fire the listener left over from an earlier
        // bind; this check lets only a user's press change the item.
        if (button.isPressed) {
            discounts[position].is_selected = isChecked
            // Reads the field on each toggle so the stored amount matches the text shown; text
            // that is not a number stores null.
            discounts[position].discount_amt =holder.binding.editText.text.toString().trim().toFloatOrNull()
        }
    }
    /**
     * Builds ListingDiscount(id, amount, null) for each item whose is_selected is exactly true, so
     * null counts as not selected; with nothing selected it returns an empty list.
     */
    fun getSelectedDiscounts(): MutableList<ListingDiscount> {
        val listingDiscounts = mutableListOf<ListingDiscount>()
        for (discount: MdDiscountType in discounts) {
            if (discount.is_selected == true) {
                listingDiscounts.add(ListingDiscount(discount.id,discount.discount_amt,null))
            }
        }
        return listingDiscounts
    }

    override fun getItemCount(): Int {
        return discounts.size
    }

    class DiscountViewHolder(val binding: ItemEditFieldsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept on the holder so the next bind can remove this watcher before adding its own;
         * without that, one recycled field would collect several watchers writing into different
         * items.
         */
        var amountWatcher: TextWatcher? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DiscountViewHolder) {
            // Must run before the setText calls below, so filling the field with this item's
            // amount is not reported to the watcher of the item the view showed before.
            holder.amountWatcher?.let { holder.binding.editText.removeTextChangedListener(it) }
            if (!TextUtils.isEmpty(discounts[position].title)) {
                holder.binding.statusText.text = discounts[position].title
            }
            // A null amount gives null, which TextUtils.isEmpty treats as empty, so the amount field
            // is cleared.
            if (!TextUtils.isEmpty(discounts[position].discount_amt?.toString())) {
                holder.binding.editText.setText(discounts[position].discount_amt.toString())
            } else {
                holder.binding.editText.setText("")
            }
            if (!TextUtils.isEmpty(discounts[position].description)) {
                holder.binding.nameText.text = discounts[position].description
            }
            // AMOUNT and PERCENTAGE each show their own unit string; any other value, null
            // included, hides the unit label.
            when (discounts[position].discount_amt_type) {
                DiscountAmtType.AMOUNT.value -> {
                    holder.binding.priceText.text = context.getString(R.string.rs)
                    holder.binding.priceText.visibility = View.VISIBLE
                }
                DiscountAmtType.PERCENTAGE.value -> {
                    holder.binding.priceText.text = context.getString(R.string.percentage)
                    holder.binding.priceText.visibility = View.VISIBLE
                }
                else -> {
                    holder.binding.priceText.visibility = View.GONE
                }
            }
            // A null is_selected shows as unchecked.
            holder.binding.toggleButton.isChecked = discounts[position].is_selected == true
            holder.binding.toggleButton.setOnCheckedChangeListener { button, isChecked ->
                onDiscountToggled(
                    position,
                    holder,
                    button,
                    isChecked
                )
            }
            //Add Text Watcher for edit text
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit replaces the stored amount with the trimmed text. Empty or
                    // non-numeric text sets it to null.
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        // For example, "  12.5 " stores 12.5f, while "abc" stores null.
                        discounts[position].discount_amt = s.toString().trim().toFloatOrNull()
                    } else {
                        discounts[position].discount_amt = null
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            holder.amountWatcher = watcher
            // Added only after setText above, so the amount written during binding is not fed back
            // through this watcher.
            holder.binding.editText.addTextChangedListener(watcher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemEditFieldsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DiscountViewHolder(view)
    }
}
