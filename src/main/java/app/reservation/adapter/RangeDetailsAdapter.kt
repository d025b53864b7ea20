/*
 * Binds one price-breakdown card per reservation date range in a RecyclerView, filling each card
 * from a Detail in the caller's list. For each row, onBindViewHolder decides the visible sections:
 * dates, rental payouts, overtime, insurance, service fee, range total and discount. Amount labels
 * change with the role stored in UserPref. Taps on the date header flip the row's isExpanded flag
 * and re-bind only that row. Other taps go to the RangeActionListener, open WebActivity, or start
 * an ACTION_VIEW intent for an insurance policy URL.
 */
package app.reservation.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.databinding.ListingDetailsBinding
import app.databinding.TextViewBaseBinding
import model.UserType
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.DiscountAmtType
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.reservation.model.Detail
import com.raldeto.android.screens.reservation.model.InsuranceOpted
import com.raldeto.android.screens.reservation.model.ReservationdateSet
import com.raldeto.android.screens.reservation.model.ServiceFeesDetails
import java.util.Locale

/**
 * Adapter whose rows are price cards, one card per Detail, with nested lists for rental payouts
 * and insurance providers.
 */
class RangeDetailsAdapter(mContext: Context, rangeDetailsList: MutableList<Detail>, mListener: RangeActionListener) :
    RecyclerView.Adapter<RangeDetailsAdapter.RangeViewHolder>() {

    /**
     * Kept by reference, not copied, so toggleExpanded changes the isExpanded flag on the caller's
     * own Detail objects.
     */
    private val details: MutableList<Detail> = rangeDetailsList
    private val context: Context = mContext
    /**
     * Receives reservation, discount, service-fee and overtime taps; the adapter never handles
     * these actions itself.
     */
    private val listener = mListener

    /**
     * Both branches give the list size, so an empty list yields 0 rows and is never indexed.
     */
    override fun getItemCount(): Int {
        return if (details.isNotEmpty()) {
            details.size
        } else {
            0
        }
    }


    /**
     * Every branch sets visibility explicitly, because recycled holders keep whatever state the
     * previous row left on them.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RangeViewHolder, position: Int) {

        if (!TextUtils.isEmpty(details[position].availableStartDate)) {
            holder.binding.tvDateRangeStart.text = details[position].availableStartDate
            holder.binding.tvDateRangeStart.visibility = View.VISIBLE
        } else {
            holder.binding.tvDateRangeStart.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(details[position].availableEndDate)) {
            holder.binding.tvDateRangeEnd.text = details[position].availableEndDate
            holder.binding.tvDateRangeEnd.visibility = View.VISIBLE
        } else {
            holder.binding.tvDateRangeEnd.visibility = View.GONE
        }

        // With both dates empty, the header row and its arrow are hidden, so the user cannot
        // expand the row.
        if (TextUtils.isEmpty(details[position].availableStartDate) && TextUtils.isEmpty(details[position].availableEndDate)){
            holder.binding.llRangeLayout.visibility = View.GONE
            holder.binding.ivDownArrow.visibility = View.GONE

        }else {
            holder.binding.llRangeLayout.visibility = View.VISIBLE
            holder.binding.ivDownArrow.visibility = View.VISIBLE
        }

        // The arrow between the dates needs only an end date; a start date alone is shown without
        // it.
        if (!TextUtils.isEmpty(details[position].availableEndDate)) {
            holder.binding.ivArrow.visibility = View.VISIBLE
        } else {
            holder.binding.ivArrow.visibility = View.GONE
        }

        // isExpanded is the only state that picks the arrow icon and the drop-down visibility;
        // toggleExpanded flips it and then re-binds.
        if (details[position].isExpanded) {
            holder.binding.ivDownArrow.setImageResource(R.drawable.ic_up)
            holder.binding.llDropDownLayout.visibility = View.VISIBLE
        } else {
            holder.binding.ivDownArrow.setImageResource(R.drawable.ic_pointing_hand)
            holder.binding.llDropDownLayout.visibility = View.GONE
        }

        // A fresh LinearLayoutManager is set on every bind, so a recycled holder never reuses a
        // manager from another row.
        holder.binding.recyclerTwo.setHasFixedSize(false)
        holder.binding.recyclerTwo.layoutManager = LinearLayoutManager(context)

        val rentalPayouts = details[position].rentalPayoutDetails

        // The nested adapter is cleared on null or empty payouts, so a recycled row does not keep
        // showing the previous row's payouts.
        if (rentalPayouts.isNullOrEmpty()) {
            holder.binding.recyclerTwo.adapter = null
            holder.binding.tvRentalTimesTitle.visibility = View.GONE
        } else {
            // toMutableList makes a copy, so RentalPayoutAdapter gets its own list and not the
            // Detail's.
            val merged = rentalPayouts.toMutableList()

            val rentalPayoutAdapter = RentalPayoutAdapter(context, merged)
            holder.binding.recyclerTwo.adapter = rentalPayoutAdapter
            holder.binding.tvRentalTimesTitle.visibility = View.VISIBLE
        }

        val overtimeCost = details[position].overtime_hours_amt
        // Null and exactly 0 both hide the overtime block; for example, 12.5 shows as "$12.50"
        // under the default locale.
        if (overtimeCost != null && overtimeCost != 0f) {
            holder.binding.consOvertime.visibility = View.VISIBLE
            holder.binding.textLabel8.text = String.format(Locale.getDefault(), "$%.2f", overtimeCost)

            // The click handler is attached only when overtime is shown.
            holder.binding.textLabel26.setOnClickListener { v: View? ->
                listener.onOvertimeClicked()
            }
        }else{
            holder.binding.consOvertime.visibility = View.GONE
        }


        // Only one of three insurance layouts applies: usage-based, then personal, and otherwise
        // none, with the insurance views hidden.
        if(details[position].isUsageBasedInsurance == true){
            // Protection coverage gets its own labels and a tap target that opens WebActivity with
            // fixed url and title extras; the other usage-based values show the usage text and
            // drop the label's compound drawables.
            if(details[position].insuranceOpted == InsuranceOpted.PROTECTION_COVERAGE.value){
                holder.binding.textLabel7.text = context.getString(R.string.insurance_partial_coverage)
                holder.binding.textLabel24.text = context.getString(R.string.ss_insurance_partial_coverage_label)
                holder.binding.consUsageBasedInsurance.setOnClickListener {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", "https://company.example/insurance")
                    intent.putExtra("title", context.getString(R.string.title_insurance_protections))
                    context.startActivity(intent)
                }
            }
            else{
                holder.binding.textLabel7.text =
                    context.getString(R.string.ss_insurance_from_usage)
                holder.binding.textLabel24.text = context.getString(R.string.ss_insurance_from_usage)
                holder.binding.textLabel24.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }

            // The text depends on which values exist: daysCount 3 with insuranceRate 20.0 gives "3
            // Days x $20.00", daysCount alone gives "3 Days", and a missing daysCount hides the
            // line.
            if (details[position].daysCount != null && details[position].insuranceRate != null){

                holder.binding.tvInsuranceDaysBottom.text = String.format(
                    Locale.getDefault(), "%d Days x $%.2f", details[position].daysCount, details[position].insuranceRate
                )
                holder.binding.tvInsuranceDaysBottom.visibility = View.VISIBLE
            }
            else if (details[position].daysCount != null) {

                holder.binding.tvInsuranceDaysBottom.text = String.format(
                    Locale.getDefault(), "%d Days",
                    details[position].daysCount
                )
                holder.binding.tvInsuranceDaysBottom.visibility = View.VISIBLE
            }else{
                holder.binding.tvInsuranceDaysBottom.visibility = View.GONE
            }

            // Null or zero insurance hides the block. Hosts see the amount as a deduction, for
            // example "- $45.00", while other roles see "$45.00".
            if (details[position].insuranceAmount != null && details[position].insuranceAmount != 0.00) {
                if (UserPref.selectedUserRole == UserType.HOST) {
                    holder.binding.textLabel23.text = String.format(Locale.getDefault(), "- $%.2f", details[position].insuranceAmount)
                } else {
                    holder.binding.textLabel23.text = String.format(Locale.getDefault(), "$%.2f", details[position].insuranceAmount)
                }
                holder.binding.consUsageBasedInsurance.visibility = View.VISIBLE
            } else {
                holder.binding.consUsageBasedInsurance.visibility = View.GONE
                holder.binding.llInsuranceDetails.visibility = View.GONE
            }

            holder.binding.textLabel4.text =
                String.format(Locale.getDefault(), "%d Days", details[position].daysCount)

            // The provider list and its toggle label are shown only if at least one provider has a
            // policy URL.
            if (!details[position].insuranceProviders.isNullOrEmpty()) {
                var hasPolicyUrl = false
                // Any provider with a policy URL sets the flag
                details[position].insuranceProviders?.forEach { providerList ->
                    val policyUrl = providerList.reservationdatepolicy_detail?.policy_url
                    hasPolicyUrl = hasPolicyUrl || !TextUtils.isEmpty(policyUrl)
                }
                // All providers are bound once the flag is set, including those without a URL;
                // bindPolicyNumber hides a row whose policy number is empty.
                if (hasPolicyUrl) {
                    val adapter = AdapterBinder(details[position].insuranceProviders, BR.item)
                    val builder = BindingItemBuilder<ReservationdateSet, TextViewBaseBinding>(R.layout.include_text_view_base, null)
                    // The click and bind callbacks read a separate copy of the provider list by
                    // adapter position, so the copy must keep the same order as the list given to
                    // AdapterBinder.
                    configureProviderItems(details[position].insuranceProviders?.toMutableList(), this, builder)
                    adapter.register(ReservationdateSet::class.java, builder)
                    adapter.attachTo(holder.binding.rvInsuranceProviders)
                    // Removing the item animator keeps rows from animating when the list is shown
                    // and hidden.
                    holder.binding.rvInsuranceProviders.itemAnimator = null
                    holder.binding.rvInsuranceProviders.visibility = View.VISIBLE
                    holder.binding.tvViewInsuranceCertificate.visibility = View.VISIBLE
                    holder.binding.tvViewInsuranceCertificate.setOnClickListener {
                        toggleProvidersList(holder ,it)
                    }
                } else {
                    holder.binding.rvInsuranceProviders.visibility = View.GONE
                    holder.binding.tvViewInsuranceCertificate.visibility = View.GONE
                }
            } else {
                holder.binding.rvInsuranceProviders.visibility = View.GONE
                holder.binding.tvViewInsuranceCertificate.visibility = View.GONE
            }

            // This runs after the amount check, so it sets the final visibility of
            // llInsuranceDetails in the usage-based branch: it is hidden only for hosts whose
            // insurance is usage-based.
            if(details[position].insuranceOpted == InsuranceOpted.USAGE_BASED_INSURANCE.value && UserPref.selectedUserRole == UserType.HOST){
                holder.binding.llInsuranceDetails.visibility = View.GONE
            }else{
                holder.binding.llInsuranceDetails.visibility = View.VISIBLE
            }

        }else if(details[position].isPersonalInsurance == true){
            holder.binding.textLabel7.text =
                context.getString(R.string.ss_personal_insurance)

            holder.binding.textLabel4.text =
                String.format(Locale.getDefault(), "%d Days", details[position].daysCount)
            holder.binding.llInsuranceDetails.visibility = View.VISIBLE
            holder.binding.consUsageBasedInsurance.visibility = View.GONE
        }else {
            holder.binding.consUsageBasedInsurance.visibility = View.GONE
            holder.binding.llInsuranceDetails.visibility = View.GONE
        }

        holder.binding.textLabel20.text = String.format(
            Locale.getDefault(), "$%.2f",
            details[position].payoutAmount
        )

        // Base rental line built from the day count and per-day rate, for example 4 and 37.5 give
        // "4 Days x $37.50"; the decimal separator follows the default locale.
        holder.binding.textLabel3.text = String.format(
            Locale.getDefault(), "%d Days x $%.2f",
            details[position].daysCount, details[position].perDayRate
        )

        // A fee of exactly 0.00 hides the row. Otherwise hosts see the fee as a deduction,
        // prefixed with "- ".
        if (details[position].serviceFee != 0.00) {
            if (UserPref.selectedUserRole == UserType.HOST) {
                holder.binding.textLabel17.text =
                    String.format(Locale.getDefault(), "- $%.2f", details[position].serviceFee)
            } else {
                holder.binding.textLabel17.text =
                    String.format(Locale.getDefault(), "$%.2f", details[position].serviceFee)
            }
            holder.binding.consServiceFee.visibility = View.VISIBLE
        } else {
            holder.binding.consServiceFee.visibility = View.GONE
        }

        // The per-range total appears only when there are several ranges; with one range it would
        // match the overall figure.
        if (itemCount > 1) {
            holder.binding.textLabel21.text =
                String.format(Locale.getDefault(), "$%.2f", details[position].amount)
            holder.binding.llRangeTotal.visibility = View.VISIBLE
        } else {
            holder.binding.llRangeTotal.visibility = View.GONE
        }


        // The discount block appears whenever a discount detail exists, even if no text is set
        // below.
        if (details[position].reservationdiscount_detail != null) {
            val discount_detail = details[position].reservationdiscount_detail!!

            val discountAmt = discount_detail.discount_type_detail?.discount_amt
            // A zero amount or zero type leaves textLabel10 unchanged, so it keeps any text a
            // recycled row set earlier.
            if (discountAmt != 0f) {
                val discountAmtType = discount_detail.discount_type_detail?.discount_amt_type
                if (discountAmtType != 0) {
                    var discountNotes = ""
                    // The type picks the format: PERCENTAGE with 10 gives "Discount: 10.00% Off"
                    // and AMOUNT with 10 gives "Discount: $10.00 Off". The number shown comes from
                    // discount_detail.discount_amt, not from discount_type_detail.
                    discountNotes = when (discountAmtType) {
                        (DiscountAmtType.PERCENTAGE).value -> String.format(Locale.getDefault(),  "Discount: %.2f%% Off" , discount_detail.discount_amt)
                        (DiscountAmtType.AMOUNT).value -> String.format(Locale.getDefault(), "Discount: $%.2f Off",discount_detail.discount_amt )
                        else -> ""
                    }
                    holder.binding.textLabel10.text = discountNotes
                }
            }
            // The host discount is shown as a deduction only when it is nonzero; otherwise the
            // label keeps its earlier text.
            if (details[position].discount_host_amt != 0f) {
                holder.binding.textLabel11.text = String.format(Locale.getDefault(), "- $%.2f", details[position].discount_host_amt)
            }
            holder.binding.textLabel12.setOnClickListener {
                listener.onDiscountClicked()
            }
            holder.binding.consPDiscount.visibility = View.VISIBLE
        } else {
            holder.binding.consPDiscount.visibility = View.GONE
        }


        holder.binding.cardPriceDetails.visibility = View.VISIBLE
        // This runs after the date checks, so blockExpanding sets the final arrow visibility and
        // can show the arrow even when both dates are empty.
        if (details[position].blockExpanding){
            holder.binding.ivDownArrow.visibility = View.GONE
        }else{
            holder.binding.ivDownArrow.visibility = View.VISIBLE
        }

        holder.binding.textLabel16.setOnClickListener {
            // Null and 0 IDs are ignored, so the listener only ever gets a real reservation ID.
            if (details[position].reservationId != null && details[position].reservationId != 0L) {
                listener.onReservationClicked(details[position].reservationId!!)
            }
        }

        holder.binding.textLabel27.setOnClickListener {
            // The fee title, subtitle and description from the Detail are packed into a
            // ServiceFeesDetails for the listener; the other fields are fixed values.
            val serviceFees = ServiceFeesDetails(details[position].serviceFeeDescription,1,"","",details[position].serviceFeeSubTitle,details[position].serviceFeeTitle,"")
            listener.onServiceFeeClicked(serviceFees)
        }


        // The tap is ignored while blockExpanding is set, so such rows keep their current expanded
        // state.
        holder.binding.llRangeLayout.setOnClickListener {
            if (!details[position].blockExpanding){
                toggleExpanded(position)
            }
        }

        // The charged label is worded differently for hosts than for other roles.
        if (UserPref.selectedUserRole == UserType.HOST) {
            holder.binding.textLabel14.text = context.getString(R.string.label_charged_renter)
        } else {
            holder.binding.textLabel14.text = context.getString(R.string.ss_you_were_charged)
        }
    }

    /**
     * Uses the current visibility of the provider list as its state: it hides or shows the list
     * and swaps the end icon to match; the view parameter is not read.
     */
    private fun toggleProvidersList(holder: RangeViewHolder, it: View?) {
        if (holder.binding.rvInsuranceProviders.visibility == View.VISIBLE) {
            holder.binding.rvInsuranceProviders.visibility = View.GONE
            holder.binding.tvViewInsuranceCertificate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_further, 0)
        } else {
            holder.binding.rvInsuranceProviders.visibility = View.VISIBLE
            holder.binding.tvViewInsuranceCertificate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_below, 0)
        }
    }

    /**
     * Flips the stored flag and re-binds only this row; onBindViewHolder then sets the arrow icon
     * and the drop-down from the new value.
     */
    private fun toggleExpanded(position: Int) {
        details[position].isExpanded = !details[position].isExpanded
        notifyItemChanged(position)
    }

    /**
     * Attaches bind and click callbacks to the builder for provider rows; each callback looks up
     * its provider in providerList by the holder's adapter position.
     */
    private fun configureProviderItems(
        providerList: MutableList<ReservationdateSet>?,
        fragment: RangeDetailsAdapter,
        builder: BindingItemBuilder<ReservationdateSet, TextViewBaseBinding>
    ) {
        builder.setOnBind {
            bindPolicyNumber(providerList, it)
        }
        builder.setOnClick {
            onPolicyClick(fragment, providerList, it)
        }
    }

    private fun bindPolicyNumber(
        providerList: MutableList<ReservationdateSet>?,
        it: ItemHolder<TextViewBaseBinding>
    ) {
        // The position indexes providerList directly, so this list must have the same size and
        // order as the data given to AdapterBinder.
        val className = providerList?.get(it.absoluteAdapterPosition)?.reservationdatepolicy_detail?.policy_number
        it.binding.apply {
            if (!TextUtils.isEmpty(className)) {
                tvTitle.setText(className)
                tvTitle.visibility = View.VISIBLE
            }else{
                tvTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Passes a provider-row tap on to openPolicyDocument on the given adapter instance.
     */
    private fun onPolicyClick(
        fragment: RangeDetailsAdapter,
        providerList: MutableList<ReservationdateSet>?,
        it: ItemHolder<TextViewBaseBinding>
    ) {
        fragment.openPolicyDocument(providerList, it)
    }

    /**
     * Opens the provider's policy URL with any app that handles ACTION_VIEW. Any exception shows a
     * long toast instead of crashing, and a missing handler app gets its own message.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun openPolicyDocument(providerList: MutableList<ReservationdateSet>?, it: ItemHolder<TextViewBaseBinding>) {
        try {
            val id = providerList?.get(it.absoluteAdapterPosition)?.reservationdatepolicy_detail?.policy_url
            val uri = Uri.parse(id)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
        catch (e: Exception){
            var msg = context.getString(R.string.something_went_wrong)
            if (e is ActivityNotFoundException) {
                msg = context.getString(R.string.error_msg_no_suitable_app_found)
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach every view without lookups.
     */
    class RangeViewHolder(val binding: ListingDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks to the hosting screen for taps the adapter does not handle itself.
     */
    interface RangeActionListener {
        fun onReservationClicked(reservationId: Long)
        fun onDiscountClicked()
        fun onServiceFeeClicked(serviceFees: ServiceFeesDetails)
        fun onOvertimeClicked()
    }

    /**
     * Inflates with attachToParent false, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeViewHolder {
        val binding = ListingDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RangeViewHolder(binding)
    }
}
