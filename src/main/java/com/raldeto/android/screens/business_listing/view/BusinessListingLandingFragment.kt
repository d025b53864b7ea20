/*
 * Drives the salon listings landing screen: it marks the listings tab in the bottom menu, binds
 * the layout to the activity-scoped CreateBusinessListingViewModel and renders each Resource
 * emitted by its salonList. onViewCreated binds the view, resets the view model, then setupViews
 * wires listeners and either starts a load or shows the empty state, depending on the stored user
 * id. Results flow through handleSalonListResult, which toggles a progress dialog or the refresh
 * spinner, rebuilds the adapter and writes the verified-salon count. A second observer on UserPref
 * mirrors the unread notification count into a badge.
 */
package com.raldeto.android.screens.business_listing.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.ScreenNameTracker
import app.binding.component.CreateBusinessListingViewModel
import app.databinding.ListingPhotosBinding2
import app.listing.adapters.SalonListAdapter
import com.chibatching.kotpref.livedata.asLiveData
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.SalonList
import com.raldeto.android.screens.business_listing.model.SalonStatus
import com.raldeto.android.screens.onboarding.view.OnboardingActivity
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.navigateDirectionSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BusinessListingLandingFragment : Hilt_BusinessListingLandingFragment(R.layout.listing_photos) {
    private lateinit var binding: ListingPhotosBinding2

    /**
     * Lazy and read from binding.root, so it only works once onViewCreated has assigned binding;
     * it is first used from click handlers.
     */
    private val navController by lazy {
        Navigation.findNavController(binding.root)
    }

    /**
     * activityViewModels returns the instance held by the host activity, so its state outlives
     * this fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: CreateBusinessListingViewModel by activityViewModels()

    /**
     * Stays null until the first non-empty success, so clearing it on an empty result does nothing
     * if no list was ever shown.
     */
    private var salonListAdapter: SalonListAdapter? = null

    /**
     * Keeps repeated LOADING emissions from stacking progress dialogs. It is cleared on success or
     * error results so the next load can show one again.
     */
    private var loadingShown = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // postValue delivers on the main thread later; the same two posts run again in onResume so
        // coming back to this screen restores the menu state.
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.LISTINGS)

        activity?.window?.let { it.disableLightStatusBar() }

        // The superclass inflates the layout id passed to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from WebActivity or a pushed screen is counted
        // again.
        ScreenNameTracker(requireContext()).trackScreen(BusinessListingLandingFragment::class.java.simpleName)
        BottomMenuUtil.bottomMenuVisible.postValue(true)
        BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.LISTINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the superclass already inflated rather than inflating a second one.
        binding = ListingPhotosBinding2.bind(view)
        // Using the view lifecycle stops data-binding updates when the view is destroyed while the
        // fragment itself stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Runs before setupViews attaches the salonList observer, because the shared view model
        // can still hold values from an earlier visit.
        viewModel.resetState()

        setupViews()
    }

    private fun setupViews() {
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        // getDrawable can return null; in that case no divider decoration is added at all.
        if (null != divider) {
            itemDecoration.setDrawable(divider)
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        // Tied to viewLifecycleOwner so the observer is dropped with the view and not duplicated
        // when the view is recreated.
        viewModel.salonList.observe(viewLifecycleOwner) {
            handleSalonListResult(it)
        }

        binding.saveButton.setOnClickListener {
            // Starts a new listing by passing a freshly constructed SalonList to the editing flow.
            navController.navigateDirectionSafely(BusinessListingLandingDirections.toSalonList(salon = SalonList()))
        }

        // While the spinner is refreshing, the LOADING branch skips the progress dialog.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadSalonList()
        }
        binding.coverImage.setOnClickListener {
            // TextUtils.isEmpty is true for null as well, so the !! below is reached only with a
            // non-null, non-empty token.
            if (!TextUtils.isEmpty(AppPref.token)) {
                val token = AppPref.token!!

                // The token travels in the query string of the web notifications page shown in
                // WebActivity.
                val url ="https://portal.example/web/identity/loginbridge?idToken=${token}&is_hide_header=true&redirectUrl=/web/private/notifications/?is_hide_header=true"
                val output = Intent(requireContext(), WebActivity::class.java)
                output.putExtra("title","Notifications")
                output.putExtra(
                    "url",
                    url
                )
                startActivity(output)
            }
        }
        // A userId of 0 takes the empty-state path: no load, no badge observer and the cover image
        // hidden.
        if (ProfileInfoPref.userId != 0L) {
            viewModel.loadSalonList()
            observeUnreadNotifications();
            binding.coverImage.visibility = View.VISIBLE
        } else {
            showEmptyState()
            binding.coverImage.visibility = View.GONE
        }

    }

    /**
     * The star projection means data carries no element type; the casts below are unchecked.
     */
    private fun handleSalonListResult(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
                // Skips the dialog during pull-to-refresh, where the spinner already shows
                // progress.
                if (!binding.refreshLayout.isRefreshing && !loadingShown) {
                    Utils.showFragmentProgressDialog(this, getString(R.string.msg_loading))
                    loadingShown = true
                }
            }

            Status.SUCCESS -> {
                // Dismisses whichever indicator started the load, dialog or spinner.
                Utils.dismissFragmentDialog(this)
                binding.refreshLayout.isRefreshing = false

                // A null data value goes to the empty branch, like an empty collection.
                val list = result.data as Collection<*>?
                if (list != null && list.isNotEmpty()) {
                    loadingShown = false
                    binding.photoImage.visibility = View.GONE
                    binding.refreshLayout.isEnabled = true
                    val salonList =result.data as List<SalonDetail>
                    // A new adapter is built on every non-empty success and replaces the previous
                    // one.
                    salonListAdapter =
                        SalonListAdapter(
                            context = requireContext(),
                            salonList = salonList,
                            listener = object : SalonListAdapter.OnSalonClickListener {
                                override fun onSalonClick(salon: SalonList) {
                                    // A null status gives null here, which matches neither case,
                                    // so it opens the detail screen; incomplete or rejected salons
                                    // reopen the editing flow with the whole salon instead of its
                                    // id.
                                    val dir = when (salon.status?.toInt()) {
                                        SalonStatus.INCOMPLETE.value, SalonStatus.REJECTED.value -> BusinessListingLandingDirections.toSalonList(
                                            salon = salon
                                        )

                                        else -> BusinessListingLandingDirections.toListingDetail(
                                            id = salon.id
                                        )
                                    }
                                    navController.navigateDirectionSafely(dir)
                                }
                            }
                        )
                    binding.recyclerView.adapter = salonListAdapter

                    // Counts verified salons: statuses VERIFIED, INCOMPLETE, VERIFIED give 2 and
                    // the text "2 Active Salons", while one verified gives "1 Active Salon".
                    var cnt = 0
                    for (salon in salonList) {
                        if (salon.status != null && salon.status == SalonStatus.VERIFIED.value) {
                            cnt += 1
                        }
                    }
                    val strTmp: String
                    if(cnt<2)
                        strTmp=" Active Salon"
                    else
                        strTmp=" Active Salons"
                    binding.priceText.text =
                        (cnt.toString() + strTmp)
                } else {
                    loadingShown = false
                    binding.photoImage.visibility = View.VISIBLE
                    // Pull-to-refresh is disabled while the empty image is shown.
                    binding.refreshLayout.isEnabled = false
                    salonListAdapter?.clearSalons()
                }
            }

            // Only the indicators and a toast change; the list from the last success stays on
            // screen.
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Log.e("BusinessLanding", "Salon dismiss error")
                loadingShown = false
                binding.refreshLayout.isRefreshing = false
                Utils.showFragmentToast(this, result.message)
            }

            // NONE leaves the UI untouched.
            Status.NONE -> {
            }
        }
    }

    private fun showEmptyState() {
        // The share button gets its listener only on this path; the pending-actions preference is
        // written before OnboardingActivity starts.
        binding.shareButton.setOnClickListener{
            val output = Intent(requireContext(), OnboardingActivity::class.java)
            output.putExtra("open",18)
            AppPref.pendingActions = 15
            startActivity(output)
        }

        binding.photoImage.visibility =View.VISIBLE
        // Hides the list area entirely, leaving only the empty image.
        binding.cardView.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
    }

    private fun observeUnreadNotifications() {
        // asLiveData emits the current preference value and later changes; e.g. 3 shows "3", while
        // 0 or null hides the badge.
        UserPref.asLiveData(UserPref::unreadNotificationCount).observe(viewLifecycleOwner) { cnt: Int? ->
            if (cnt != null && cnt != 0) {
                binding.subtitleText.text =cnt.toString()
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
            }
        }
    }
}
