/*
 * Lets a host pick minimum and maximum reservation days for a listing and save them. onViewCreated
 * binds the layout and fills two spinners with options for 1 to 100 days. It then loads the
 * listing through the activity-scoped view model and preselects the stored values once they
 * arrive. Saving rejects a minimum above the maximum, writes both values into the cached listing,
 * sends the update and goes back once it succeeds. The load and the update each map LOADING,
 * SUCCESS, ERROR and NONE to a progress dialog, a dismissal or a toast.
 */
package com.raldeto.android.screens.business_listing.view

import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.SpinnerBaseAdapter
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpinnerToolbarBinding
import extensions.orZero
import extensions.showToast as showError
import app.binding.component.CreateBusinessListingViewModel

@AndroidEntryPoint
class ListingReservationPolicyFragment : Hilt_ListingReservationPolicyFragment(R.layout.spinner_toolbar) {
    private val args: ListingReservationPolicyFragmentArgs by navArgs()

    private lateinit var binding: SpinnerToolbarBinding

    /**
     * Lazy so it resolves only after binding is assigned in onViewCreated; reading it earlier
     * would touch the uninitialised lateinit binding.
     */
    private val navController: NavController by lazy { Navigation.findNavController(binding.root) }

    /**
     * Scoped to the activity, so the same instance and its LiveData outlive this fragment's view.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Pairs of day count and label, such as 1 to "1 Day" and 2 to "2 Days", so each count sits at
     * index count minus 1.
     */
    private val minReservationDayOptions = (1..100).map {
        if (it == 1) it to "$it Day" else it to "$it Days"
    }

    private val maxReservationDayOptions = (1..100).map {
        if (it == 1) it to "$it Day" else it to "$it Days"
    }

    /**
     * Last loaded listing; saving mutates and resends this object, and does nothing while it is
     * still null.
     */
    private var listingDetail: ListingDetail? = null

    private fun initObserver() {
        viewModel.loadHostListingDetail(args.listingId)
        viewModel.getHostListingDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    if (it.data != null) {
                        listingDetail = it.data
                        // For example, a stored minimum of 5 matches the pair at index 4, labelled
                        // "5 Days".
                        val minReservationDays = it.data.min_reservation_days.orZero()
                        val maxReservationDays = it.data.max_reservation_days.orZero()
                        // Select the spinner entries matching the stored day counts (-1 when none match)
                        val minReservationDayIndex =
                            minReservationDayOptions.indexOfFirst { option -> option.first == minReservationDays }
                        binding.filterSpinner.setSelection(minReservationDayIndex)
                        val maxReservationDayIndex =
                            maxReservationDayOptions.indexOfFirst { option -> option.first == maxReservationDays }
                        binding.sortSpinner.setSelection(maxReservationDayIndex)
                    }
                }
                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, it.message)
                }
                Status.LOADING -> {
                    Utils.showFragmentProgressDialog(this, getString(R.string.common_adding_please_wait))
                }
                // NONE only clears any dialog that is showing.
                Status.NONE -> Utils.dismissFragmentDialog(this)
            }
        }
    }

    private fun initClickListeners() {
        binding.toolbarBinding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.filterSpinner.setAdapter(
            SpinnerBaseAdapter<Pair<Int, String>, ViewDataBinding>(
                requireContext(),
                minReservationDayOptions,
                R.layout.spinner_item,
                false
            )
        )

        binding.sortSpinner.setAdapter(
            SpinnerBaseAdapter<Pair<Int, String>, ViewDataBinding>(
                requireContext(),
                maxReservationDayOptions,
                R.layout.spinner_item,
                false
            )
        )

        binding.saveButton.setOnClickListener {
            val minDayPosition = binding.filterSpinner.selectedItemPosition
            val maxDayPosition = binding.sortSpinner.selectedItemPosition
            // Positions can stand in for counts because both lists run from 1 to 100 in the same
            // order. A minimum at position 9 (10 days) with a maximum at position 4 (5 days) is
            // rejected.
            if(minDayPosition > maxDayPosition){
                showError("Minimum Reservation Days can not greater than Maximum")
            }else{
                // Nothing is sent until a load has delivered a listing.
                if (listingDetail == null) return@setOnClickListener
                // The adapters hold Pair<Int, String>, so first is the day count.
                val minReservationDay = (binding.filterSpinner.selectedItem as Pair<Int, String>).first
                val maxReservationDay = (binding.sortSpinner.selectedItem as Pair<Int, String>).first
                listingDetail?.min_reservation_days = minReservationDay
                listingDetail?.max_reservation_days = maxReservationDay
                viewModel.updateHostListingsDetail(listingDetail!!)
                // Earlier observers are cleared first, so repeated taps don't pile up handlers
                // that would each react to the same update result.
                viewModel.getUpdateHostListingDetail().removeObservers(viewLifecycleOwner)
                viewModel.getUpdateHostListingDetail().observe(viewLifecycleOwner, {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Utils.dismissFragmentDialog(this)
                            // The screen closes only after the update reports SUCCESS; on ERROR it
                            // stays open with the toast.
                            activity?.onBackPressed()

                        }

                        Status.ERROR -> {
                            Utils.dismissFragmentDialog(this)
                            Utils.showFragmentToast(this, it.message)
                        }

                        Status.LOADING -> Utils.showFragmentProgressDialog(
                            this,
                            getString(R.string.common_adding_please_wait)
                        )
                        Status.NONE -> Utils.dismissFragmentDialog(this)
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Hides the bottom menu while this screen is shown; postValue applies the value on the
        // main thread later, not immediately.
        BottomMenuUtil.bottomMenuVisible.postValue(false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {

        super.onResume()


        // Tracked on every resume under the class's simple name.
        ScreenNameTracker(requireContext()).trackScreen(ListingReservationPolicyFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set here before any listener, observer or the lazy navController touches
        // it.
        binding = SpinnerToolbarBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbarBinding.apply {
            titleView.text = "Reservation Preferences"
        }


        // Adapters must exist before initObserver runs, so the loaded values can be selected by
        // index.
        initClickListeners()
        initObserver()
    }
}
