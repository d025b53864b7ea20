/*
 * Shows the details of one equipment guide passed in as a fragment argument, in a screen with a
 * photo, a toolbar title and a description. onCreateView hides the shared bottom menu and inflates
 * the layout. onViewCreated then reads the argument and fills the views. Each field's view is
 * shown only when that field is non-empty.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.raldeto.android.screens.reservation.model.EquipmentGuide
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.setEdgeToEdge
import app.databinding.ImageRowBinding

class AmenitiesDetailsFragment : Fragment() {

    private lateinit var binding: ImageRowBinding
    private var equipmentGuide: EquipmentGuide? = null
    private val contentHelper by lazy { Navigation.findNavController(binding.root) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // postValue delivers the value on the main thread later, so the bottom menu hides after
        // this returns. Nothing in this class shows it again.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ImageRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guide must be loaded first, because populateViews reads it.
        loadEquipmentGuide()
        populateViews()
    }

    private fun loadEquipmentGuide() {
        // Yields null when there are no arguments or no such key.
        equipmentGuide = arguments?.getParcelable("EquipmentGuide")
    }

    private fun populateViews() {
        activity?.window?.let {
            it.setEdgeToEdge()
            it.enableLightStatusBar()
        }

        // INVISIBLE keeps the close button's space in the toolbar, unlike GONE.
        binding.toolbarInclude.closeButton.visibility = View.INVISIBLE
        binding.toolbarInclude.backButton.setOnClickListener { onBackClick() }

        // With a null guide this block is skipped, and the views keep their layout defaults.
        equipmentGuide?.let { guide ->
            if (!TextUtils.isEmpty(guide.photoUrl)) {
                // The transforms apply in order: crop to the view's bounds, then round the corners
                // with radius 24 px.
                Glide.with(requireContext())
                    .load(guide.photoUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(24)
                    )
                    .into(binding.iconView)
                // titleText's visibility follows the photo, not any text set on it.
                binding.titleText.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
                binding.iconView.visibility = View.GONE
            }

            // TextUtils.isEmpty is true for both null and "".
            if (!TextUtils.isEmpty(guide.amenitiesName)) {
                binding.toolbarInclude.titleView.text = guide.amenitiesName
                binding.toolbarInclude.titleView.visibility = View.VISIBLE
            } else {
                binding.toolbarInclude.titleView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(guide.description)) {
                binding.subtitleText.text = guide.description
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
            }
        }
    }

    private fun onBackClick() {
        // Closing is delegated to the activity's back handling.
        activity?.onBackPressed()
    }
}
