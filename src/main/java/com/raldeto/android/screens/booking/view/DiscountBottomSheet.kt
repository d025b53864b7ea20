/*
 * Shows a bottom sheet that lists the active discounts passed in its arguments and opens fully
 * expanded. When the view is created, it reads the discount list and an optional title from the
 * arguments. It then drops discounts whose type detail is not active and binds each remaining
 * discount to a three-label row with a description, a title and an amount shown as dollars or a
 * percent. The filtered list stays in a field that the row binder indexes by adapter position. Its
 * view model comes from the host activity's store, and each resume reports the screen name to
 * analytics.
 */
package com.raldeto.android.screens.booking.view

import app.analytics.ScreenNameTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.DiscountAmtType
import com.raldeto.android.screens.business_listing.model.ListingDiscount
import app.databinding.RecyclerTextBinding
import app.databinding.ThreeLabelBindingBase
import booking.viewmodel.BookingViewModel

class DiscountBottomSheet : BottomSheetDialogFragment() {
  private lateinit var binding: RecyclerTextBinding

  /**
   * Null until readArguments finds the key; after setupDiscountList it holds only the active
   * discounts, in their original order.
   */
  private var listingDiscounts: ArrayList<ListingDiscount>? = null

  /**
   * Replaced by the "Title" argument when that key is present.
   */
  private var title: String = "Available Discounts"

  /**
   * Uses the activity's ViewModelStore and default factory, so the instance is tied to the
   * activity, not this sheet; null is passed as the extras producer, so the activity's default
   * extras apply.
   */
  private val viewModel: BookingViewModel by createViewModelLazy(
      BookingViewModel::class,
      ViewModelStoreProvider(this),
      CreationExtrasProvider(null, this),
      ViewModelFactoryProvider(this),
  )

  /**
   * Resolved on first access from the binding root, so it must not be read before onCreateView has
   * assigned binding.
   */
  private val rootInsetsLazy: NavController by lazy { createRootInsets() }

  /**
   * Absent keys keep the defaults; a "Title" key present with a null value throws on the non-null
   * assertion.
   */
  private fun readArguments() {
    if (this.arguments != null) {
      if (this.arguments?.containsKey("listingDiscounts")!!) {
        this.listingDiscounts =
            this.arguments?.getParcelableArrayList<ListingDiscount>("listingDiscounts")
      }
      if (this.arguments?.containsKey("Title")!!) {
        this.title = this.arguments?.getString("Title")!!
      }
    }
  }

  private fun setupDiscountList() {
    this.binding.titleView.setText(this.title)
    val listingDiscounts = this.listingDiscounts
    val discounts: ArrayList<ListingDiscount>?
    if (listingDiscounts != null) {
      discounts = ArrayList()
      for (discount in listingDiscounts) {
        // A discount with a null type detail, or with is_active false or null, is left out.
        if (discount.discount_type_detail?.is_active == true) {
          discounts.add(discount)
        }
      }
    } else {
      discounts = null
    }
    // Rows are bound by adapter position, so keep only the discounts the adapter shows
    this.listingDiscounts = discounts
    // When no discount argument was given, null goes straight to the adapter.
    val adapter = AdapterBinder(discounts, BR.item)
    val itemBuilder = BindingItemBuilder<ListingDiscount, ThreeLabelBindingBase>(R.layout.item_discount_item, null)
    this.configureAdapter(itemBuilder)
    adapter.register(ListingDiscount::class.java, itemBuilder).attachTo(this.binding.rvDiscounts)
    this.binding.rvDiscounts.setItemAnimator(null)
  }

  private fun configureAdapter(builder: BindingItemBuilder<ListingDiscount, ThreeLabelBindingBase>) {
    builder.setOnBind { holderIt -> this.bindDiscountItem(holderIt) }
  }

  private fun bindDiscountItem(holderIt: ItemHolder<ThreeLabelBindingBase>) {
    // Each row is read by absoluteAdapterPosition from the filtered list, so that list and the
    // adapter's list must stay the same.
    if (!TextUtils.isEmpty(this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail?.description)) {
      holderIt.binding.secondText
          .setText(this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail?.description)
    }
    if (!TextUtils.isEmpty(this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail?.title)) {
      val titleView = holderIt.binding.thirdText
      var discountTitle: String? = null
      val detail = this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail
      if (detail != null) {
        discountTitle = detail.title
      }
      titleView.setText(discountTitle)
    }
    if (!TextUtils.isEmpty(this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_amt.toString())
    ) {
      // With a discount_amt that prints as 15, AMOUNT shows "$15" and PERCENTAGE shows "15%"; any
      // other amount type leaves firstText untouched.
      if (this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail?.discount_amt_type
          == DiscountAmtType.AMOUNT.value
      ) {
        holderIt.binding.firstText.setText(
            String.format("\$%s", this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_amt.toString(),
            ),
          )
      } else if (this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_type_detail?.discount_amt_type
          == DiscountAmtType.PERCENTAGE.value
      ) {
        holderIt.binding.firstText.setText(
            String.format("%s%%", this.listingDiscounts!![holderIt.absoluteAdapterPosition].discount_amt.toString(),
            ),
          )
      }
    }
  }

  private fun createRootInsets(): NavController {
    return Navigation.findNavController(this.binding.root)
  }

  // Opens the sheet fully expanded (state 3)
  private fun expandBottomSheet(di: DialogInterface) {
    // Both casts rely on the dialog coming from onCreateDialog and on the Material layout
    // containing design_bottom_sheet; otherwise this throws.
    BottomSheetBehavior.from(
        (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout,
      ).setState(3)
  }

  public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    // Expansion is deferred to the show listener, so the sheet view is looked up after the dialog
    // has its content.
    dialog.setOnShowListener { di -> this.expandBottomSheet(di) }
    return dialog
  }

  public override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the dialog fragment places the returned root itself.
    this.binding = RecyclerTextBinding.inflate(inflater, container, false)
    return this.binding.root
  }

  public override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to the sheet is reported again under the simple class
    // name.
    ScreenNameTracker(this.requireContext())
        .trackScreen(DiscountBottomSheet::class.java.getSimpleName())
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // readArguments must run first, because setupDiscountList reads the list and title it fills.
    this.readArguments()
    this.setupDiscountList()
  }
}
