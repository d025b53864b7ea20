/*
 * Shows one row per Price entry, with a label built from a string resource and the entry's total
 * on the right. Both amounts use the same dollar formatting.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import com.raldeto.android.screens.booking.model.Price
import java.util.Locale

/** The price breakdown's rows: how many days at a rate, and what they come to. */
class PriceListAdapter(private val context: Context, private val prices: List<Price>) :
    RecyclerView.Adapter<PriceListAdapter.PriceHolder>() {

    class PriceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.priceRowLabel)
        val amount: TextView = view.findViewById(R.id.priceRowAmount)
    }

    override fun getItemCount() = prices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PriceHolder(LayoutInflater.from(context).inflate(R.layout.item_price_row, parent, false))

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        val price = prices[position]
        // The day count and the formatted rate fill the days_at_price placeholders in that order.
        holder.label.text = context.getString(R.string.days_at_price, price.nomberOfDays, money(price.price))
        holder.amount.text = money(price.sum)
    }

    /**
     * The dollar sign and two decimals are fixed, but the decimal separator follows the default
     * locale: 12.5 gives $12.50, or $12,50 where the locale uses a decimal comma.
     */
    private fun money(amount: Float) = String.format(Locale.getDefault(), "$%.2f", amount)
}
