/*
 * Shows a filter list in a RecyclerView fed by the activity-scoped HomeViewModel and closes the
 * screen on Apply, Reset or Back. The list LiveData goes to onFilterListLoaded, which builds a
 * FilterAdapter. The filters LiveData goes to onFiltersChanged, which shows the location and
 * pushes the current Filters into that adapter. Apply turns the adapter's selections back into a
 * Filters for the view model. The binding is inflated in onCreateView before setupViews registers
 * the listeners and observers in onViewCreated.
 */
package com.raldeto.android.screens.home.view

import app.adapters.FilterAdapter
import app.analytics.ScreenNameTracker
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldeto.android.R
import com.raldeto.android.screens.home.HomeViewModel
import com.raldeto.android.screens.home.model.FilterData
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SpacingItemDecoration
import com.raldeto.android.utils.enableLightStatusBar
import app.databinding.ButtonPanelBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation

class FilterFragment : Fragment() {

    private lateinit var binding: ButtonPanelBinding

    /**
     * activityViewModels gives this fragment the same HomeViewModel instance as its host activity,
     * so filters applied or reset here are seen by the screen that opened it.
     */
    private val viewModel by activityViewModels<HomeViewModel>()
    /**
     * Holds the last non-null Filters received from the view model.
     */
    private var filters: Filters? = null
    private var adapter: FilterAdapter? = null
    /**
     * Evaluated only on first access, which must come after onCreateView has assigned binding.
     */
    private val rootView by lazy { createRootView() }

    /**
     * The steps run in order: reset in the view model, clear the adapter, pop the screen. An
     * exception in any step is printed and skips the remaining steps.
     */
    private fun onResetClick(it: View) {
        try {
            viewModel.refreshFilters()
            adapter?.clearAmenitySelections()
            requireActivity().onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    private fun onApplyClick(it: View) {
        // Nothing happens and the screen stays open when the adapter is not yet built or
        // buildFilters returns null.
        adapter?.buildFilters()?.let {
            viewModel.applyLocationToFilter(it)
            try {
                requireActivity().onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

    }

    private fun onBackClick(it: View) {
        try {
            requireActivity().onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun onFilterListLoaded(resource: Resource<*>?) {
        // A null resource or null data is ignored. Non-null data must be a List of FilterData or
        // the cast throws.
        resource?.data?.let {
            @Suppress("UNCHECKED_CAST")
            val amenties = it as List<FilterData>
            binding.recyclerView.setHasFixedSize(false)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // The adapter works on the list returned by CommonUtils.copyFilterList rather than on
            // the list held in the resource.
            val amentiesList = CommonUtils.copyFilterList(amenties)
            adapter = FilterAdapter(requireContext(), amentiesList)
            binding.recyclerView.adapter = adapter

            // A missing divider drawable means no decoration is added. Each emission of the list
            // adds a further decoration to the same RecyclerView.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
                val decoration = SpacingItemDecoration(requireContext()).apply {
                    setDrawable(drawable)
                }
                binding.recyclerView.addItemDecoration(decoration)
            }
        }
    }

    private fun onFiltersChanged(newFilters: Filters?) {
        if(newFilters!=null){
            filters = newFilters
            // An empty or null loc leaves whatever text the field already shows.
            if (!TextUtils.isEmpty(filters?.loc))
                binding.panel.text3.setText(filters?.loc.toString())
            // If filters arrive before the list has built the adapter, this call is skipped.
            adapter?.applyFilters(filters)
        }else{
            Log.e("SearchResult", "Filter is null")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // postValue delivers the change on the main thread later, not during this call.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun createRootView(): NavController {
        val view: View = binding.root
        return Navigation.findNavController(view)
    }


    private fun setupViews() {
        try {
            val window = requireActivity().window
            window.enableLightStatusBar()
        }catch (e:Exception){
            e.printStackTrace();
        }

        binding.secondButton.setOnClickListener { onResetClick(it) }
        binding.firstButton.setOnClickListener { onApplyClick(it) }
        binding.panel.secondIcon.setOnClickListener { onBackClick(it) }

        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed
        // and re-added when it is recreated.
        viewModel.getFilterList().observe(viewLifecycleOwner, ::onFilterListLoaded)
        viewModel.getFilters().observe(viewLifecycleOwner, ::onFiltersChanged)
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(FilterFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
