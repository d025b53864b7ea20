/*
 * Shows the user's businesses in a pull-to-refresh list and routes both taps on a business and
 * taps on the add button to the same business-type screen. The list comes from an activity-scoped
 * view model, whose business list LiveData drives handleListState through its loading, success and
 * error states. A progress dialog is shown at most once per load, tracked by loadingShown, and is
 * skipped while the refresh spinner is already visible. The target screen gets a businessId
 * argument, the business's id for an existing entry or 0 for a new one.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.RecyclerRefreshBinding
import app.listing.adapters.BusinessListAdapter
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.navigateSafely

class BusinessListFragment : Fragment(R.layout.recycler_refresh) {

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with any
     * other fragment that uses it.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()
    private lateinit var binding: RecyclerRefreshBinding
    private var loadingShown = false
    private var adapter: BusinessListAdapter? = null
    /**
     * Resolved on first use from binding.root, so it only works once onViewCreated has assigned
     * binding; it is only read from click handlers.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the bottom menu while this screen is open; postValue delivers the change
        // asynchronously rather than during this call.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerRefreshBinding.bind(view)
        // Runs before setupViews attaches the observer; because the view model belongs to the
        // activity, its LiveData replays the last value it held to a new observer.
        viewModel.resetState()
        setupViews()
    }
    private fun setupViews() {
        binding.toolbar.titleView.text = getString(R.string.my_businesses)
        binding.toolbar.backButton.setOnClickListener { handleBackClick(it) }
        binding.toolbar.closeButton.visibility = View.INVISIBLE
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.recycler_view_divider)
        // The divider is only added if the drawable resolves; otherwise the list shows no divider
        // at all.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        viewModel.businessDetailList_.observe(viewLifecycleOwner) {
            handleListState(it)
        }
        binding.actionButton.setOnClickListener {
            onAddBusinessClick(it)
        }
        binding.refreshLayout.setOnRefreshListener { onRefreshList() }
        viewModel.loadBusinessList()
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun handleListState(it: Resource<*>) {
        when (it.status) {
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false
                binding.actionButton.visibility = View.VISIBLE
                // With a null or empty list, pull-to-refresh is disabled and no new adapter is
                // set, while the add button stays visible.
                if (it.data == null || (it.data as Collection<*>).isEmpty()) {
                    loadingShown = false
                    binding.refreshLayout.isEnabled = false
                } else {
                    loadingShown = false
                    binding.refreshLayout.isEnabled = true
                    // A fresh adapter is built on every non-empty success, so a refresh replaces
                    // the whole list.
                    adapter = BusinessListAdapter(requireContext(),
                        it.data as List<BusinessDetail>,
                        object : BusinessListAdapter.OnBusinessClickListener {
                            override fun onBusinessClick(businessDetail: BusinessDetail) {
                                if(businessDetail.id != null) {
                                    // Taps on an entry whose id is null or 0 do nothing, because 0
                                    // is the id the add button sends for a new business.
                                    if (businessDetail.id == 0) return
                                    val arguments = Bundle()
                                    arguments.putInt("businessId", businessDetail.id!!)
                                    navController.navigateSafely(
                                        R.id.action_businessListFragment_to_selectBusinessTypeFragment,
                                        arguments
                                    )
                                }
                            }

                        })
                    binding.recyclerView.adapter = adapter
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                // Clearing the flag lets the next load show the dialog again.
                loadingShown = false
                binding.refreshLayout.isRefreshing = false
                Utils.showFragmentToast(this, it.message)
            }
            Status.LOADING -> {
                // The pull-to-refresh spinner already signals loading, so no dialog then
                if (!binding.refreshLayout.isRefreshing && !loadingShown) {
                    Utils.showFragmentProgressDialog(this, getString(R.string.pleaseWait))
                    loadingShown = true
                }
            }
            Status.NONE -> {}
        }
    }

    private fun onAddBusinessClick(view: View) {
        val arguments = Bundle()
        // 0 tells the destination there is no existing business.
        arguments.putInt("businessId", 0)
        navController.navigateSafely(R.id.action_businessListFragment_to_selectBusinessTypeFragment, arguments)
    }

    private fun onRefreshList() {
        viewModel.loadBusinessList()
    }

    private fun findNavController(): NavController {
        val root = binding.root
        return Navigation.findNavController(root)
    }
}
