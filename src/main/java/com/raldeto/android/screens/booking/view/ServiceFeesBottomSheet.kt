/*
 * Shows service-fee details in a bottom sheet that opens fully expanded. The fees arrive as a
 * Parcelable argument under "serviceFees". onViewCreated reads that argument first, then binds the
 * title, subtitle and description, hiding each view whose text is empty.
 */
package com.raldeto.android.screens.booking.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldeto.android.R
import com.raldeto.android.screens.reservation.model.ServiceFeesDetails
import app.databinding.ItemListingBinding

class ServiceFeesBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ItemListingBinding
    private var serviceFees: ServiceFeesDetails? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded
        dialog.setOnShowListener { di ->
            val sheet =
                (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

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

        readArguments()
        bindContent()
    }

    private fun readArguments() {
        if (arguments != null) {
            // serviceFees stays null when there are no arguments or the key is absent.
            serviceFees = arguments?.getParcelable("serviceFees")
        }
    }

    private fun bindContent() {
        val sheet = this
        // Wired before the early return below, so the close icon works even when no fees were
        // passed.
        binding.iconImage.setOnClickListener {
            try {
                sheet.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A local copy allows smart casts on the nullable field. With no data, the text views keep
        // their layout state.
        val serviceFees = this.serviceFees ?: return

        // Null or empty text hides the view with GONE so it takes no space. For example, a missing
        // subtitle collapses that row.
        if (!TextUtils.isEmpty(serviceFees.title)) {
            binding.titleText.text = serviceFees.title
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(serviceFees.subtitle)) {
            binding.subtitleText.text = serviceFees.subtitle
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(serviceFees.description)) {
            binding.detailText.text = serviceFees.description
            binding.detailText.visibility = View.VISIBLE
        } else {
            binding.detailText.visibility = View.GONE
        }
    }
}
