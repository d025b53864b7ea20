package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.raldeto.android.R
import com.raldeto.android.screens.reservation.model.EquipmentGuide
import com.raldeto.android.screens.reservation.model.RentalDetails
import com.raldeto.android.screens.reservation.model.Responsibilities
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.setEdgeToEdge
import app.databinding.IconRowBinding
import app.databinding.ItemListingBinding2
import app.binding.d_2
import app.binding.f_2
import app.binding.k_2

/**
 * Shows the RentalDetails passed in the "RentalDetails" argument, with a responsibilities or
 * equipment list in rvRentalDetails.
 */
class RentalDetailsFragment : Fragment() {

    private var rentalDetails: RentalDetails? = null
    /**
     * Lazy because binding is assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val navController by lazy { createNavController() }
    private lateinit var binding: ItemListingBinding2


    private fun setupViews() {
        activity?.window?.setEdgeToEdge()

        activity?.window?.enableLightStatusBar()

        binding.includedLayout.ivOption.visibility = View.INVISIBLE

        binding.includedLayout.iconLeft.setOnClickListener { onBackClicked(it) }

        // With no rentalDetails, only the toolbar setup above applies and every other view keeps
        // its layout defaults.
        this.rentalDetails?.let { rentalDetails ->

            if (!TextUtils.isEmpty(rentalDetails.title)) {
                binding.tvTitleLay.text = rentalDetails.title
                binding.tvTitleLay.visibility = View.VISIBLE
            } else {
                binding.tvTitleLay.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(rentalDetails.subTitle)) {
                binding.tvSubTitle.text = rentalDetails.subTitle
                binding.tvSubTitle.visibility = View.VISIBLE
            } else {
                binding.tvSubTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(rentalDetails.toolbarTitle)) {

                binding.includedLayout.tvTitle.text = rentalDetails.toolbarTitle
                binding.includedLayout.tvTitle.visibility = View.VISIBLE

            } else {
                binding.includedLayout.tvTitle.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(rentalDetails.buildingAccess)) {
                binding.tvBuildingAccess.text = rentalDetails.buildingAccess
                binding.tvBuildingAccess.visibility = View.VISIBLE

            } else {
                binding.tvBuildingAccess.visibility = View.GONE
            }

            // Both lists go into the same rvRentalDetails; responsibilities are set up first, then
            // equipment. A null or empty list is skipped.
            rentalDetails.data?.let {
                if (it.isNotEmpty()) {
                    setupResponsibilitiesList(it)
                }
            }
            rentalDetails.equipmentGuide?.let {
                if (it.isNotEmpty()) {
                    setupEquipmentList(it)
                }
            }

        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()

    }


    private fun setupEquipmentList(equipmentGuide: List<EquipmentGuide>) {

        val context = requireContext()

        val customDivider = ContextCompat.getDrawable(context, R.drawable.item_border)
        // getDrawable can return null; then no divider decoration is added.
        customDivider?.let {
            val spacingDecoration = SpacingItemDecoration(requireContext())
            spacingDecoration.setDrawable(it)
            binding.rvRentalDetails.addItemDecoration(spacingDecoration)
        }
        // 23 is the data-binding variable each item is bound to
        f_2(equipmentGuide, 23).apply {
            val bindingEquipmentItemBuilder =
                k_2<IconRowBinding>(R.layout.icon_row, null)
            setupEquipmentAdapter(equipmentGuide, bindingEquipmentItemBuilder)
            l(EquipmentGuide::class.java, bindingEquipmentItemBuilder)
            j(binding.rvRentalDetails)
        }

        // Item changes in this list are shown without RecyclerView's default animations.
        binding.rvRentalDetails.itemAnimator = null
    }

    private fun setupEquipmentAdapter(
        equipmentGuide: List<EquipmentGuide>,
        bindingEquipmentItemBuilder: k_2<IconRowBinding>
    ) {
        bindingEquipmentItemBuilder.apply {
            l {
                bindEquipmentItem(equipmentGuide, it)
            }
        }
    }

    private fun bindEquipmentItem(
        equipmentGuide: List<EquipmentGuide>,
        it: d_2<IconRowBinding>
    ) {
        // Items are looked up by absoluteAdapterPosition, so equipmentGuide must be the same list,
        // in the same order, that the adapter holds. An empty name leaves labelText as it was.
        if (!TextUtils.isEmpty(equipmentGuide[it.absoluteAdapterPosition].amenitiesName)) {
            val title = equipmentGuide[it.absoluteAdapterPosition].amenitiesName
            it.a().labelText.text = title
        }
        if (!TextUtils.isEmpty(equipmentGuide[it.absoluteAdapterPosition].amenitiesIconUrl)) {
            Glide.with(requireContext())
                .load(equipmentGuide[it.absoluteAdapterPosition].amenitiesIconUrl)
                .into(it.a().ivIcon)
            it.a().ivIcon.visibility = View.VISIBLE
        } else {
            it.a().ivIcon.visibility = View.GONE
        }
        // rentalDetails must be non-null here. One isArrowVisible flag controls the arrow on every
        // row.
        if (rentalDetails?.isArrowVisible!!) {
            it.a().ivMenuArrow.visibility = View.VISIBLE
        } else {
            it.a().ivMenuArrow.visibility = View.GONE
        }
    }


    private fun setupResponsibilitiesList(menuList: List<Responsibilities>) {
        val context = requireContext()

        val customDivider = ContextCompat.getDrawable(context, R.drawable.item_border)
        customDivider?.let {
            val spacingDecoration = SpacingItemDecoration(requireContext())
            spacingDecoration.setDrawable(it)
            binding.rvRentalDetails.addItemDecoration(spacingDecoration)
        }
        f_2(menuList, 23).apply {
            val bindingRentalItemBuilder = k_2<IconRowBinding>(R.layout.icon_row, null)
            setupResponsibilitiesAdapter(menuList, bindingRentalItemBuilder)
            l(Responsibilities::class.java, bindingRentalItemBuilder)
            j(binding.rvRentalDetails)
        }

        binding.rvRentalDetails.itemAnimator = null
    }

    private fun setupResponsibilitiesAdapter(
        menuList: List<Responsibilities>,
        bindingRentalItemBuilder: k_2<IconRowBinding>
    ) {
        bindingRentalItemBuilder.apply {
            l {
                bindResponsibilityItem(menuList, it)
            }

            m {
                readDescription(it)
            }
        }
    }

    private fun bindResponsibilityItem(
        menuList: List<Responsibilities>,
        it: d_2<IconRowBinding>
    ) {
        // Same position lookup as bindEquipmentItem. An empty description leaves labelText as it
        // was.
        if (!TextUtils.isEmpty(menuList[it.absoluteAdapterPosition].description)) {
            val title = menuList[it.absoluteAdapterPosition].description

            it.a().labelText.text = title
        }
        if (rentalDetails?.isArrowVisible!!) {
            it.a().ivMenuArrow.visibility = View.VISIBLE
        } else {
            it.a().ivMenuArrow.visibility = View.GONE
        }
    }

    private fun readDescription(it: d_2<IconRowBinding>) {

        val description = it.a().labelText.text.toString()
    }


    private fun createNavController() = Navigation.findNavController(binding.root)

    private fun readArguments() {
        // If there are no arguments or no "RentalDetails" entry, rentalDetails stays null.
        rentalDetails = arguments?.getParcelable("RentalDetails")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue delivers on the main thread later, so the menu is not hidden synchronously
        // here.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ItemListingBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, which reads rentalDetails.
        readArguments()
        setupViews()
    }
}
