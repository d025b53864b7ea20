/*
 * Binds the first row of RangeDetailsAdapter as a host and checks that the fee is shown as a
 * deduction and the amount as dollars. It also checks that the collapsed drop-down opens when the
 * range row is tapped and the holder is bound again.
 */
package app.reservation.adapter

import android.view.View
import android.widget.FrameLayout
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.reservation.model.Detail
import com.raldeto.android.screens.reservation.model.ServiceFeesDetails
import model.UserType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RangeDetailsAdapterTest {
    private val listener = object : RangeDetailsAdapter.RangeActionListener {
        override fun onReservationClicked(reservationId: Long) {}
        override fun onDiscountClicked() {}
        override fun onServiceFeeClicked(serviceFees: ServiceFeesDetails) {}
        override fun onOvertimeClicked() {}
    }

    @Test
    fun aHostSeesTheFeeDeductedAndTheRangeOpensOnATap() {
        UserPref.selectedUserRole = UserType.HOST
        // A service fee of 4.5 shows as "- $4.50" and an amount of 90 as "$90.00"; isExpanded
        // false keeps the drop-down hidden.
        val range = Detail(amount = 90f, availableStartDate = "Jan 1", availableEndDate = "Jan 3", serviceFee = 4.5,
            isExpanded = false, blockExpanding = false)
        val adapter = RangeDetailsAdapter(RuntimeEnvironment.getApplication(), mutableListOf(range, Detail()), listener)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("- $4.50", holder.binding.textLabel17.text.toString())
        assertEquals("$90.00", holder.binding.textLabel21.text.toString())
        assertEquals(View.GONE, holder.binding.llDropDownLayout.visibility)

        holder.binding.llRangeLayout.performClick()
        // The tap only changes the row's state, so the holder is bound again before its visibility
        // is read.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.llDropDownLayout.visibility)
    }
}
