/*
 * Shows a bottom sheet listing the price lines of a PriceDetails object passed under the
 * "priceDetails" argument. onViewCreated reads that argument before it builds the list, so
 * setupPriceList sees the parsed value. onCreateDialog adds a show listener that forces the sheet
 * fully expanded. When no details or an empty list arrive, the recycler view gets no adapter, and
 * the sheet shows only its layout and close icon.
 */
package com.raldeto.android.screens.booking.view

import adapter.PriceListAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldeto.android.R
import com.raldeto.android.screens.booking.model.PriceDetails
import com.raldeto.android.utils.SpacingItemDecoration
import app.databinding.ContentListBinding

class PriceBreakdownBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ContentListBinding

    /**
     * Stays null until readArguments runs, and stays null if the argument is missing.
     */
    private var priceDetails: PriceDetails? = null


    private fun setupPriceList() {
        // The close icon is wired before the list check, so the sheet can be dismissed even when
        // there is nothing to list.
        binding.image.setOnClickListener { dismissSheet(this) }
        if (priceDetails?.priceList != null && priceDetails?.priceList!!.isNotEmpty()) {
            binding.recyclerView.adapter = PriceListAdapter(
                requireContext(),
                priceDetails?.priceList!!,
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // False tells RecyclerView that adapter changes may alter its size, so it lays itself
            // out again when they happen.
            binding.recyclerView.setHasFixedSize(false)
            val dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.item_divider_light_1)
            // The divider is added only when the drawable resolves. Otherwise the items appear
            // without separators.
            if (dividerDrawable != null) {
                binding.recyclerView.addItemDecoration(
                    SpacingItemDecoration(requireContext()).apply {
                        setDrawable(dividerDrawable)
                    }
                )
            }
        }
    }


    private fun expandBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun dismissSheet(sheet: PriceBreakdownBottomSheet) {
        try {
            sheet.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupPriceList()
    }

    private fun readArguments() {
        // With no arguments the previous value is kept, which is null on a fresh sheet.
        if (arguments != null) {
            priceDetails = arguments?.getParcelable("priceDetails")
        }
    }
}
