/*
 * Binds a list of RentalPayoutDetail entries to RecyclerView rows, one row per entry, each
 * inflated from ConstraintTextBinding. A row shows the entry's date as its title, an opens–closes
 * range as its detail and the rate as a dollar amount. The title and the detail are hidden when
 * their source text is empty.
 */
package app.reservation.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ConstraintTextBinding
import com.raldeto.android.screens.reservation.model.RentalPayoutDetail

class RentalPayoutAdapter(
    private val mContext: Context, private val rentalPayoutDaysList: List<RentalPayoutDetail>
) : androidx.recyclerview.widget.RecyclerView.Adapter<RentalPayoutAdapter.RentalPayoutViewHolder>() {
    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    class RentalPayoutViewHolder(viewBinding: ConstraintTextBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ConstraintTextBinding = viewBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RentalPayoutViewHolder {
        val rowBinding = ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RentalPayoutViewHolder(rowBinding)
    }

    /**
     * Returns the list size, so an empty list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return if (rentalPayoutDaysList.isNotEmpty()) {
            rentalPayoutDaysList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(
        holder: RentalPayoutViewHolder, position: Int
    ) {
        // Visibility is set on both branches because holders are recycled, and a row reused from a
        // dated entry must be hidden again.
        if (!TextUtils.isEmpty(rentalPayoutDaysList[position].date)) {
            holder.binding.titleText.setText(rentalPayoutDaysList[position].date)
            holder.binding.titleText.visibility = View.VISIBLE
        } else {
            holder.binding.titleText.visibility = View.GONE
        }
        // Only opensAt decides whether the range is shown, and closesAt is formatted as it is;
        // opensAt "09:00" and closesAt "17:00" give "09:00 - 17:00".
        if (!TextUtils.isEmpty(rentalPayoutDaysList[position].opensAt)) {
            holder.binding.detailText.text = String.format(
                "%s - %s", rentalPayoutDaysList[position].opensAt, rentalPayoutDaysList[position].closesAt
            )
            holder.binding.detailText.visibility = View.VISIBLE
        } else {
            holder.binding.detailText.visibility = View.GONE
        }

        // Formats the rate with two decimals in the default locale, so a rate of 12.5 shows as
        // "$12.50".
        holder.binding.subtitleText.text = String.format("$%.2f", this.rentalPayoutDaysList[position].rate)
    }
}
