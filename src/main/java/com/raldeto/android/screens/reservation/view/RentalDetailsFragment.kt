/*
 * Shows a rental's details from a RentalDetails parcelable passed in the fragment arguments.
 * onCreateView hides the bottom menu and inflates the binding. onViewCreated then reads the
 * arguments and fills the title, subtitle, toolbar title and footer, hiding each one whose text is
 * empty. Non-empty responsibilities and equipment lists are each bound into binding.recyclerView
 * through an AdapterBinder with the icon_row item layout. Tapping an equipment row navigates to
 * its details page with that item in a bundle.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.raldeto.android.BR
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
import app.binding.ItemHolder
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder

class RentalDetailsFragment : Fragment() {

    /**
     * Null until readArguments runs, and it stays null if the argument is absent. In that case
     * setupViews sets up only the toolbar buttons.
     */
    private var rentalDetails: RentalDetails? = null
    /**
     * Lazy, so the lookup runs on the first tap, after binding.root has been inflated. Resolving
     * it before onCreateView would read the uninitialized binding.
     */
    private val navController by lazy { createNavController() }
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run earlier.
     */
    private lateinit var binding: ItemListingBinding2


    private fun setupViews() {
        activity?.window?.setEdgeToEdge()

        activity?.window?.enableLightStatusBar()

        // INVISIBLE rather than GONE keeps the close button's space in the toolbar layout.
        binding.includedLayout.closeButton.visibility = View.INVISIBLE

        binding.includedLayout.backButton.setOnClickListener { onBackClicked(it) }

        // Everything below runs only when the arguments held a RentalDetails.
        this.rentalDetails?.let { rentalDetails ->

            if (!TextUtils.isEmpty(rentalDetails.title)) {
                binding.titleView.text = rentalDetails.title
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.titleView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(rentalDetails.subTitle)) {
                binding.subtitleView.text = rentalDetails.subTitle
                binding.subtitleView.visibility = View.VISIBLE
            } else {
                binding.subtitleView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(rentalDetails.toolbarTitle)) {

                binding.includedLayout.titleView.text = rentalDetails.toolbarTitle
                binding.includedLayout.titleView.visibility = View.VISIBLE

            } else {
                binding.includedLayout.titleView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(rentalDetails.buildingAccess)) {
                binding.footerView.text = rentalDetails.buildingAccess
                binding.footerView.visibility = View.VISIBLE

            } else {
                binding.footerView.visibility = View.GONE
            }

            // Both lists target binding.recyclerView. data is set up first, then equipmentGuide. A
            // null or empty list sets up nothing.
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

        // The divider decoration is added only when the item_border drawable resolves.
        val customDivider = ContextCompat.getDrawable(context, R.drawable.item_border)
        customDivider?.let {
            val spacingDecoration = SpacingItemDecoration(requireContext())
            spacingDecoration.setDrawable(it)
            binding.recyclerView.addItemDecoration(spacingDecoration)
        }
        // 23 is the data-binding variable each item is bound to
        AdapterBinder(equipmentGuide, BR.item).apply {
            val bindingEquipmentItemBuilder =
                BindingItemBuilder<EquipmentGuide, IconRowBinding>(R.layout.icon_row, null)
            setupEquipmentAdapter(equipmentGuide, bindingEquipmentItemBuilder)
            register(EquipmentGuide::class.java, bindingEquipmentItemBuilder)
            attachTo(binding.recyclerView)
        }

        // Setting itemAnimator to null turns off RecyclerView item change animations for this
        // list.
        binding.recyclerView.itemAnimator = null
    }

    private fun setupEquipmentAdapter(
        equipmentGuide: List<EquipmentGuide>,
        bindingEquipmentItemBuilder: BindingItemBuilder<EquipmentGuide, IconRowBinding>
    ) {
        bindingEquipmentItemBuilder.apply {
            setOnBind {
                bindEquipmentItem(equipmentGuide, it)
            }
            // A tap on an amenity opens its own page: photo, name and how to use it.
            setOnClick {
                // absoluteAdapterPosition indexes the list the adapter was built from. For
                // example, tapping the third row passes equipmentGuide[2] under the
                // "EquipmentGuide" key.
                navController.navigate(R.id.amenitiesDetailsFragment, bundleOf("EquipmentGuide" to equipmentGuide[it.absoluteAdapterPosition]))
            }
        }
    }

    private fun bindEquipmentItem(
        equipmentGuide: List<EquipmentGuide>,
        it: ItemHolder<IconRowBinding>
    ) {
        // A null or empty name leaves labelText as it was, and nothing is cleared.
        if (!TextUtils.isEmpty(equipmentGuide[it.absoluteAdapterPosition].amenitiesName)) {
            val title = equipmentGuide[it.absoluteAdapterPosition].amenitiesName
            it.binding.labelText.text = title
        }
        if (!TextUtils.isEmpty(equipmentGuide[it.absoluteAdapterPosition].amenitiesIconUrl)) {
            // Glide.with(requireContext()) requires the fragment to be attached when a row binds.
            Glide.with(requireContext())
                .load(equipmentGuide[it.absoluteAdapterPosition].amenitiesIconUrl)
                .into(it.binding.iconLeft)
            it.binding.iconLeft.visibility = View.VISIBLE
        } else {
            it.binding.iconLeft.visibility = View.GONE
        }
        // Every row reads the same rentalDetails flag, so all arrows show or hide together. The !!
        // throws a NullPointerException if the expression is null, although rows only bind after
        // setupViews found rentalDetails non-null.
        if (rentalDetails?.isArrowVisible!!) {
            it.binding.iconRight.visibility = View.VISIBLE
        } else {
            it.binding.iconRight.visibility = View.GONE
        }
    }


    /**
     * Same steps as setupEquipmentList but for Responsibilities rows, whose tap does not navigate.
     */
    private fun setupResponsibilitiesList(menuList: List<Responsibilities>) {
        val context = requireContext()

        val customDivider = ContextCompat.getDrawable(context, R.drawable.item_border)
        customDivider?.let {
            val spacingDecoration = SpacingItemDecoration(requireContext())
            spacingDecoration.setDrawable(it)
            binding.recyclerView.addItemDecoration(spacingDecoration)
        }
        AdapterBinder(menuList, BR.item).apply {
            val bindingRentalItemBuilder = BindingItemBuilder<Responsibilities, IconRowBinding>(R.layout.icon_row, null)
            setupResponsibilitiesAdapter(menuList, bindingRentalItemBuilder)
            register(Responsibilities::class.java, bindingRentalItemBuilder)
            attachTo(binding.recyclerView)
        }

        binding.recyclerView.itemAnimator = null
    }

    private fun setupResponsibilitiesAdapter(
        menuList: List<Responsibilities>,
        bindingRentalItemBuilder: BindingItemBuilder<Responsibilities, IconRowBinding>
    ) {
        bindingRentalItemBuilder.apply {
            setOnBind {
                bindResponsibilityItem(menuList, it)
            }

            setOnClick {
                readDescription(it)
            }
        }
    }

    private fun bindResponsibilityItem(
        menuList: List<Responsibilities>,
        it: ItemHolder<IconRowBinding>
    ) {
        // A row's label is the item's description. A null or empty description leaves the label
        // untouched.
        if (!TextUtils.isEmpty(menuList[it.absoluteAdapterPosition].description)) {
            val title = menuList[it.absoluteAdapterPosition].description

            it.binding.labelText.text = title
        }
        // As for equipment rows, one shared flag decides every row's arrow.
        if (rentalDetails?.isArrowVisible!!) {
            it.binding.iconRight.visibility = View.VISIBLE
        } else {
            it.binding.iconRight.visibility = View.GONE
        }
    }

    private fun readDescription(it: ItemHolder<IconRowBinding>) {

        val description = it.binding.labelText.text.toString()
    }


    /**
     * Finds the NavController from the inflated root view. It is reached only through the lazy
     * navController.
     */
    private fun createNavController() = Navigation.findNavController(binding.root)

    private fun readArguments() {
        // Null arguments or a missing "RentalDetails" key leave rentalDetails null, and setupViews
        // then skips all content.
        rentalDetails = arguments?.getParcelable("RentalDetails")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Signals that the bottom menu is hidden while this screen is created.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = ItemListingBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must come before setupViews, which reads rentalDetails.
        readArguments()
        setupViews()
    }
}
