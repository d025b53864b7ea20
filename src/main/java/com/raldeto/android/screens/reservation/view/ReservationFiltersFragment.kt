/*
 * Lets the user pick at most one salon and at most one listing as a reservation filter, then
 * writes the choice back to the shared ReservationViewModel. The salon and listing results arrive
 * through the view model's salonFilters and salonListings LiveData, and become
 * ReservationFilterItem rows in two RecyclerViews. Tapping a rebuilt adapter row flips isChecked
 * and updates selectedSalonId or selectedListingId. Choosing a salon asks the view model for that
 * salon's listings and narrows the listing list by each item's salonId. Apply stores the two ids
 * as a ResFilter and Clear stores zeros, and both then leave the screen.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import com.raldeto.android.BR
import com.raldeto.android.R
import app.databinding.DetailActionsBinding
import app.databinding.ReservationFilterBaseBinding
import com.raldeto.android.screens.reservation.model.ResFilter
import com.raldeto.android.screens.reservation.model.ReservationFilterItem
import com.raldeto.android.screens.reservation.model.SalonFilterItem
import com.raldeto.android.screens.reservation.model.SalonlistingSet
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import dagger.hilt.android.AndroidEntryPoint
import reservation.ReservationViewModel

@AndroidEntryPoint
class ReservationFiltersFragment : Hilt_ReservationFiltersFragment() {

    /**
     * Set in onCreateView, so every later callback assumes it is already inflated.
     */
    private lateinit var binding: DetailActionsBinding
    private val viewModel: ReservationViewModel by activityViewModels()
    /**
     * Resolved only on first access, which must come after onCreateView has set binding.
     */
    private val bindingRoot: NavController by lazy { Navigation.findNavController(binding.root) }
    /**
     * 0L is the value for "nothing selected", used by Clear and by toggling a row off; the real
     * value is read from viewModel.filter in setupViews.
     */
    private var selectedSalonId = 0L
    private var selectedListingId = 0L

    /**
     * Filled from salon SUCCESS results with salonId 0L; the adapter click handlers change
     * isChecked on these same objects.
     */
    private val salonItems: MutableList<ReservationFilterItem> = mutableListOf()
    /**
     * Rebuilt on every listing SUCCESS; each entry's salonId is what updateListingFilters matches
     * against selectedSalonId.
     */
    private val listingItems: MutableList<ReservationFilterItem> = mutableListOf()

    /**
     * Holds the same item objects as listingItems, so isChecked changes made through either list
     * are seen by both.
     */
    private var filteredListingItems: MutableList<ReservationFilterItem> = mutableListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hides the bottom menu for this screen; postValue delivers the value to the main thread
        // later, not at once.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = DetailActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen by class simple name on every resume, including when returning from
        // another screen.
        ScreenNameTracker(requireContext()).trackScreen(ReservationFiltersFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        activity?.window?.disableLightStatusBar()

        binding.rvListingFilters.setHasFixedSize(false)
        binding.rvListingFilters.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSalonFilters.setHasFixedSize(false)
        binding.rvSalonFilters.layoutManager = LinearLayoutManager(requireContext())

        // Read before the observers are attached; LiveData only delivers once the view is started,
        // so the handlers already see the saved selection.
        selectedSalonId = viewModel.filter.salonId
        selectedListingId = viewModel.filter.listingId


        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // One decoration is shared by both lists, and if the drawable can't be loaded neither list
        // gets dividers.
        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_divider_line)?.let {
            dividerItemDecoration.setDrawable(it)
            binding.rvSalonFilters.addItemDecoration(dividerItemDecoration)
            binding.rvListingFilters.addItemDecoration(dividerItemDecoration)
        }

        viewModel.salonFilters.observe(viewLifecycleOwner, Observer {
            handleSalonsResource(it)
        })

        viewModel.salonListings.observe(viewLifecycleOwner, Observer {
            handleListingsResource(it)
        })

        binding.secondaryButton.setOnClickListener { onClearFilterClick() }
        binding.primaryButton.setOnClickListener { onApplyFilterClick() }
    }

    private fun handleSalonsResource(resource: Resource<List<SalonFilterItem>>?) {
        // A null resource matches no status and falls into the empty else branch.
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
                // With null data the dialog is dismissed and the salon section is left as it was.
                resource.data?.let { items ->
                    if (items.isNotEmpty()) for (item in items.toMutableList()) {
                        // Rows start unchecked; showSalonFilters sets the checked state from
                        // selectedSalonId.
                        salonItems.add(ReservationFilterItem(item.id, 0L, item.name, false))
                    }
                    // An empty result hides the whole salon section, title included.
                    if (salonItems.isNotEmpty()) {
                        showSalonFilters()
                    } else {
                        binding.tvSalonReservationTitle.visibility = View.GONE
                        binding.rvSalonFilters.visibility = View.GONE
                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
                Utils.showFragmentToast(this@ReservationFiltersFragment, resource.message)
            }
            Status.LOADING -> Utils.showFragmentProgressDialog(this@ReservationFiltersFragment, getString(R.string.please_wait))
            Status.NONE -> Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
            else -> {}
        }
    }

    private fun handleListingsResource(resource: Resource<List<SalonlistingSet>>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
                // The listing section is hidden first; it only becomes visible again if
                // updateListingFilters finds rows to show.
                listingItems.clear()
                binding.tvListingReservationTitle.visibility = View.GONE
                binding.rvListingFilters.visibility = View.GONE
                resource.data?.let { items ->
                    if (items.isNotEmpty()) for (item in items.toMutableList()) {
                        // A listing whose salon is null throws here, before any row is added.
                        listingItems.add(ReservationFilterItem(item.id, item.salon!!, item.title, false))
                    }
                    if (listingItems.isNotEmpty()) {
                        updateListingFilters()
                    } else {
                        binding.tvListingReservationTitle.visibility = View.GONE
                        binding.rvListingFilters.visibility = View.GONE
                    }
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
                Utils.showFragmentToast(this@ReservationFiltersFragment, resource.message)
            }
            Status.LOADING -> Utils.showFragmentProgressDialog(this@ReservationFiltersFragment, getString(R.string.please_wait))
            Status.NONE -> Utils.dismissFragmentDialog(this@ReservationFiltersFragment)
            else -> {}
        }
    }

    private fun onClearFilterClick() {
        // Zero ids for both fields mean no filter; onBackPressed then leaves the screen.
        viewModel.setFilter(ResFilter(0L, 0L))
        activity?.onBackPressed()
    }

    private fun onApplyFilterClick() {
        // The listing id goes first and the salon id second; the ids are whatever the row taps
        // left, 0L where nothing is checked.
        viewModel.setFilter(ResFilter(selectedListingId, selectedSalonId))
        activity?.onBackPressed()
    }

    private fun styleSelected(holder: ItemHolder<ReservationFilterBaseBinding>) {
        // A selected row uses the header text style in coral, and styleUnselected reverts to the
        // input style in white; setTextAppearance runs first so the explicit colour wins over the
        // style's colour.
        holder.binding.checkedTextView.setTextAppearance(R.style.FilterHeaderText)
        holder.binding.checkedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_coral))
    }

    private fun styleUnselected(holder: ItemHolder<ReservationFilterBaseBinding>) {
        holder.binding.checkedTextView.setTextAppearance(R.style.FormInputText)
        holder.binding.checkedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun updateListingFilters() {
        // With a salon selected, only listings of that salon are shown. For example,
        // selectedSalonId 5 with listing salonIds [5, 7, 5] shows two rows, and a salon with no
        // listings hides the section.
        if (selectedSalonId != 0L) {
            filteredListingItems = mutableListOf()
            for (item in listingItems) {
                if (selectedSalonId == item.salonId) filteredListingItems.add(item)
            }
            if (filteredListingItems.isNotEmpty()) {
                for (item in filteredListingItems) {
                    // Re-applies the check mark from selectedListingId, which is 0L right after a
                    // salon tap, so every row then shows unchecked.
                    item.isChecked = item.id == selectedListingId
                }
                showListingFilters(filteredListingItems)
                binding.tvListingReservationTitle.visibility = View.VISIBLE
                binding.rvListingFilters.visibility = View.VISIBLE
            } else {
                binding.tvListingReservationTitle.visibility = View.GONE
                binding.rvListingFilters.visibility = View.GONE
            }
        } else {
            // With no salon chosen, every loaded listing is shown.
            for (item in listingItems) {
                item.isChecked = item.id == selectedListingId
            }
            showListingFilters(listingItems)
        }
    }

    /**
     * Builds a new adapter on each call, over the given list, and replaces the one on
     * rvListingFilters.
     */
    private fun showListingFilters(items: List<ReservationFilterItem>) {
        // 23 is the data-binding variable id for the item model
        AdapterBinder(items, BR.item)
                .register(ReservationFilterItem::class.java, BindingItemBuilder<ReservationFilterItem, ReservationFilterBaseBinding>(R.layout.view_reservation_filter_text, null)
                        .apply {
                            setOnBind { holder ->
                                if (items[holder.absoluteAdapterPosition].isChecked) {
                                    styleSelected(holder)
                                } else {
                                    styleUnselected(holder)
                                }
                            }
                            setOnClick { holder ->
                                for (item in items) {
                                    // Clears the other rows first so at most one listing stays
                                    // checked.
                                    if (item.id != items[holder.absoluteAdapterPosition].id) {
                                        item.isChecked = false
                                    }
                                }
                                selectedListingId = items[holder.absoluteAdapterPosition].id
                                items[holder.absoluteAdapterPosition].isChecked = !items[holder.absoluteAdapterPosition].isChecked
                                // Tapping an already checked row unchecks it. For example, tapping
                                // checked id 9 leaves it unchecked and selectedListingId at 0L.
                                selectedListingId = if (items[holder.absoluteAdapterPosition].isChecked) items[holder.absoluteAdapterPosition].id else 0L

                                // A full refresh is used because other rows may have just been
                                // unchecked and need restyling.
                                holder.bindingAdapter?.notifyDataSetChanged()
                            }
                        }).attachTo(binding.rvListingFilters)
        // Without an item animator the full refresh redraws the rows without animating them.
        binding.rvListingFilters.itemAnimator = null
        binding.tvListingReservationTitle.visibility = View.VISIBLE
        binding.rvListingFilters.visibility = View.VISIBLE
    }


    private fun showSalonFilters() {
        // Marks the saved salon as checked before the adapter is built, so the first bind shows it
        // selected.
        if (viewModel.filter != null) {
            for (item in salonItems) {
                item.isChecked = (item.id == selectedSalonId)
            }
        }

        // 23 is the data-binding variable id for the item model
        AdapterBinder(salonItems, BR.item)
                .register(ReservationFilterItem::class.java, BindingItemBuilder<ReservationFilterItem, ReservationFilterBaseBinding>(R.layout.view_reservation_filter_text, null)
                        .apply {
                            setOnBind { holder ->
                                if (salonItems[holder.absoluteAdapterPosition].isChecked) {
                                    styleSelected(holder)
                                } else {
                                    styleUnselected(holder)
                                }
                            }
                            setOnClick { holder ->
                                for (item in salonItems) {
                                    // At most one salon stays checked, as in the listing handler.
                                    if (item.id != salonItems[holder.absoluteAdapterPosition].id) {
                                        item.isChecked = false
                                    }
                                }
                                selectedSalonId = salonItems[holder.absoluteAdapterPosition].id
                                // Any listing picked earlier belongs to the old salon, so the
                                // listing choice is reset.
                                selectedListingId = 0L
                                // Listings are requested before the toggle: the tapped salon's when
                                // it is being checked, and every salon's (no salon id) when it is
                                // being unchecked. The new result arrives through
                                // handleListingsResource, which rebuilds listingItems.
                                viewModel.getListingsBySalonId(salonItems[holder.absoluteAdapterPosition].id.takeUnless { salonItems[holder.absoluteAdapterPosition].isChecked })

                                salonItems[holder.absoluteAdapterPosition].isChecked = !salonItems[holder.absoluteAdapterPosition].isChecked
                                // Unchecking the tapped salon resets selectedSalonId to 0L, which
                                // makes updateListingFilters show every loaded listing.
                                selectedSalonId = if (salonItems[holder.absoluteAdapterPosition].isChecked) salonItems[holder.absoluteAdapterPosition].id else 0L

                                selectedListingId = 0L
                                // Narrows or widens the listing list at once, using the listings
                                // already loaded, before the requested result arrives.
                                updateListingFilters()
                                holder.bindingAdapter?.notifyDataSetChanged()
                            }
                        }).attachTo(binding.rvSalonFilters)
        binding.rvSalonFilters.itemAnimator = null
        binding.tvSalonReservationTitle.visibility = View.VISIBLE
        binding.rvSalonFilters.visibility = View.VISIBLE
    }
}
