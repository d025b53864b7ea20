/*
 * Shows a bottom sheet with three fixed overtime strings, placed in a reused listing item layout.
 * onCreateDialog registers a show listener that forces the sheet fully expanded. onCreateView
 * inflates the binding, and onViewCreated fills the texts and wires the icon to dismiss the sheet.
 * The binding is lateinit, so setupViews works only after onCreateView has run.
 */
package com.raldeto.android.screens.booking.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldeto.android.R
import app.databinding.ItemListingBinding

class OvertimeBottomSheet : BottomSheetDialogFragment(){

    private lateinit var binding : ItemListingBinding

    private fun expandBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        // Looks up the Material sheet container by its library id, and the cast fails if the
        // dialog holds no such view.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun dismissSheet(sheet: OvertimeBottomSheet){
        try{
            // Any exception from dismiss is printed and swallowed, so a tap on the icon never
            // propagates it.
            sheet.dismiss()
        } catch(ex : Exception){
            ex.printStackTrace()
        }
    }

    private fun setupViews(){

        binding.iconImage.setOnClickListener {
            dismissSheet(this)
        }

        binding.detailText.text = getString(R.string.overtime_label1)
        binding.detailText.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.overtime_label2)
        binding.subtitleText.visibility = View.VISIBLE
        binding.titleText.text = getString(R.string.overtime_label3)
        binding.titleText.visibility = View.VISIBLE

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion happens in the show listener, after the dialog's content has been set up.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
