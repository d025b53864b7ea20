/*
 * Shows a listing's directions, parking and house rules, then the other user's profile card, and
 * lets the viewer open a chat with that user. onCreate reads the other user's id, wires the three
 * section toggles and the contact button, and starts observeViewModel. That method requests the
 * listing by the "publicId" extra. A successful listing load then requests the other user's
 * details, which fill hostProfile and the summary card. The contact button requests a chat room,
 * whose result opens ChatActivity or, for the membership error, a dialog that can lead to
 * HomeActivity.
 */
package com.raldeto.android.screens.listing_detail

import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.analytics.ScreenNameTracker
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.loadImage
import com.raldeto.android.utils.openWebProfile
import com.raldeto.android.utils.setEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FilterPanelBinding
import model.UserType
import java.util.Locale

@AndroidEntryPoint
class ContactHostActivity : Hilt_ContactHostActivity()
{
    /**
     * Scoped to this activity through the viewModels delegate, so its LiveData streams outlive
     * configuration changes and are re-observed from onCreate.
     */
    private val viewModel by viewModels<ContactHostViewModel>()
    /**
     * Assigned first thing in onCreate, before any listener or observer that reads it is attached.
     */
    private lateinit var binding: FilterPanelBinding
    /**
     * Stays null when the "public_id_other" extra is absent; then host details are never requested
     * and the contact button does nothing.
     */
    private var otherPublicId: String? = null
    /**
     * Set only by a successful host-details response with data; the chat launch, the profile-image
     * click and the membership dialog all read it, so each sees null fields until that response
     * arrives.
     */
    private var hostProfile: ProfileInfoV3? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean
    {
        // Runs before the normal dispatch, so every touch still reaches its target after the
        // keyboard check.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every binding access below, since it inflates the layout and returns
        // the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_host)
        window.setEdgeToEdge()
        window.enableLightStatusBar()
        // The id is read only when the extra is actually present, leaving the field null
        // otherwise.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("public_id_other"))
            otherPublicId = intent.extras!!.getString("public_id_other")

        binding.headerInclude.titleView.text = getString(R.string.us_text_contact_host)
        binding.headerInclude.backButton.setOnClickListener{ onBackPressed() }
        // Each check box only shows or hides its list; whether the check box itself is visible is
        // decided later by the listing observer.
        binding.filterFirstCheck.setOnCheckedChangeListener { buttonView, isChecked -> onDirectionsToggled(buttonView, isChecked) }
        binding.filterSecondCheck.setOnCheckedChangeListener { buttonView, isChecked -> onParkingToggled(buttonView, isChecked) }
        binding.filterThirdCheck.setOnCheckedChangeListener { buttonView, isChecked -> onSalonRulesToggled(buttonView, isChecked) }
        binding.applyButton.setOnClickListener{ onContactClicked(it) }
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        var screenTracker  = ScreenNameTracker(this)
        screenTracker.trackScreen(ContactHostActivity::class.java.simpleName)
    }

    private fun observeViewModel()
    {
        // This uses a different extra key from the other user's id; if it is missing or empty, no
        // listing request is made and the sections keep their layout defaults.
        val publicId = intent.getStringExtra("publicId")
        if (!TextUtils.isEmpty(publicId))
            viewModel.getListingDetail(publicId!!)

        viewModel.listingDetailData.observe(this) { response ->
            when(response?.status) {
                Status.SUCCESS ->
                {
                    // A success without data just closes the progress dialog, and no host request
                    // follows.
                    if (response.data != null) {
                        val listingDetail = response.data as ListingDetail
                        binding.rowLayout2.visibility = View.VISIBLE

                        // A missing value becomes "", wrapped as a one-item list; for example,
                        // directions "Use rear door" produce one row, while "" hides the check
                        // box, divider and list.
                        var s = listingDetail?.salon_detail?.directions?: ""
                        val directions = mutableListOf<CharSequence>()
                        directions.add(s)
                        if (s.isEmpty()) {
                            binding.filterFirstCheck.visibility = View.GONE
                            binding.divider1.visibility = View.GONE
                            binding.list1.visibility = View.GONE
                        }
                        else {
                            binding.filterFirstCheck.visibility = View.VISIBLE
                            binding.divider1.visibility = View.VISIBLE
                            // The list's own visibility is not set here; it stays as the layout or
                            // the check box toggle leaves it.
                            AdapterBinder(directions, BR.item)
                                .register(String::class.java, BindingItemBuilder<String, ViewDataBinding>(R.layout.view_item_listing_rule, null))
                                .attachTo(binding.list1)
                        }

                        s = listingDetail?.salon_detail?.parking?: ""
                        val parking = mutableListOf<CharSequence>()
                        parking.add(s)
                        if (s.isEmpty()) {
                            binding.filterSecondCheck.visibility = View.GONE
                            binding.divider2.visibility = View.GONE
                            binding.list2.visibility = View.GONE
                        }
                        else {
                            binding.filterSecondCheck.visibility = View.VISIBLE
                            binding.divider2.visibility = View.VISIBLE
                            AdapterBinder(parking, BR.item)
                                .register(String::class.java, BindingItemBuilder<String, ViewDataBinding>(R.layout.view_item_listing_rule, null))
                                .attachTo(binding.list2)
                        }

                        // Only rules with non-empty descriptions are kept; for example,
                        // descriptions "No pets", "" and null give a list with one entry.
                        val salonRules = mutableListOf<String>()
                        if (listingDetail?.salon_detail?.salonrule_set != null)
                            for(rental_rule in listingDetail?.salon_detail?.salonrule_set!!)
                                if (!TextUtils.isEmpty(rental_rule.description))
                                    salonRules.add(rental_rule.description!!)

                        if (salonRules.isEmpty()) {
                            binding.filterThirdCheck.visibility = View.GONE
                            binding.divider3.visibility = View.GONE
                            binding.list3.visibility = View.GONE
                        }
                        else {
                            binding.filterThirdCheck.visibility = View.VISIBLE
                            binding.divider3.visibility = View.VISIBLE
                            AdapterBinder(salonRules, BR.item)
                                .register(String::class.java, BindingItemBuilder<String, ViewDataBinding>(R.layout.view_item_listing_rule, null))
                                .attachTo(binding.list3)
                        }

                        // Without directions, parking or rules the rules section titles are hidden
                        if (directions[0].isEmpty() && parking[0].isEmpty() && salonRules.isEmpty()) {
                            binding.label6.visibility = View.GONE
                            binding.label4.visibility = View.GONE
                        }
                        else {
                            binding.label6.visibility = View.VISIBLE
                            binding.label4.visibility = View.VISIBLE
                        }

                        // Host details are requested only after the listing loads, so a failed or
                        // missing listing also leaves the host card unfilled. This success branch
                        // leaves the progress dialog open while host details load; their observer
                        // dismisses it.
                        if (!TextUtils.isEmpty(otherPublicId))
                            viewModel.getOtherUserDetails(otherPublicId!!)
                        else
                            Utils.dismissActivityDialog(this)
                    }
                    else
                        Utils.dismissActivityDialog(this)
                }
                // A failed listing load closes the dialog and shows the server message, and host
                // details are never requested.
                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    Utils.showActivityToast(this, response.message)
                }
                // The same progress dialog stays open through the host-details request, since that
                // observer has no loading branch of its own.
                Status.LOADING -> Utils.showActivityProgressDialog(this, getString(R.string.us_progress))
                Status.NONE -> Utils.dismissActivityDialog(this)
                else -> {}
            }
        }

        viewModel.otherUserDetailsData.observe(this) { response ->
            when(response?.status) {
                Status.SUCCESS ->
                {
                    Utils.dismissActivityDialog(this)
                    // The dialog is closed before the null check, so a success without data still
                    // stops the spinner. In that case hostProfile keeps its previous value and the
                    // card stays hidden.
                    hostProfile = response.data as ProfileInfoV3? ?: return@observe

                    // The stored role decides which figures show: a stylist viewer sees the host's
                    // review count and rating, and any other role sees the stylist ones.
                    val isStylist = UserType.STYLIST == UserPref.selectedUserRole
                    if (isStylist)
                    {
                        binding.headingText.text = if (!TextUtils.isEmpty(hostProfile?.first_name))
                            "Hosted by ${hostProfile?.first_name}"
                        else "Hosted by"
                        binding.applyButton.text = getString(R.string.us_text_contact_host)
                        binding.headerInclude.titleView.text = getString(R.string.us_text_contact_host)

                        val host_review_count = hostProfile?.host_review_count
                        // Null and zero both print "(0)"; a count of 12 prints "(12)".
                        binding.label3.text = if (host_review_count != null && host_review_count != 0)
                            String.format(Locale.getDefault(), "(%d)", host_review_count)
                        else
                            String.format(Locale.getDefault(), "(%d)", 0)

                        val host_rating = hostProfile?.host_rating
                        // A non-zero rating gets two decimals, as 4.5 to "4.50", while null or 0.0
                        // prints "0.0" with one decimal.
                        binding.label1.text = if (host_rating != null && host_rating != 0.0)
                            String.format(Locale.getDefault(), "%.2f", host_rating)
                        else
                            String.format(Locale.getDefault(), "%.1f", 0.0)
                    }
                    else
                    {
                        // Without a first name, the heading keeps whatever text it already had.
                        if (!TextUtils.isEmpty(hostProfile?.first_name))
                            binding.headingText.text = hostProfile?.first_name
                        binding.applyButton.text = getString(R.string.us_text_contact_stylist)
                        binding.headerInclude.titleView.text = "Contact ${hostProfile?.first_name}"

                        val stylist_review_count = hostProfile?.stylist_review_count
                        binding.label3.text = if (stylist_review_count != null && stylist_review_count != 0)
                            String.format(Locale.getDefault(), "(%d)", stylist_review_count)
                        else
                            String.format(Locale.getDefault(), "(%d)", 0)

                        val stylist_rating = hostProfile?.stylist_rating
                        binding.label1.text = if (stylist_rating != null && stylist_rating != 0.0)
                            String.format(Locale.getDefault(), "%.2f", stylist_rating)
                        else
                            String.format(Locale.getDefault(), "%.1f", 0.0)
                    }

                    // The badge appears only when the flag is exactly true; null or false hides
                    // it.
                    if (hostProfile?.is_superhost == true)
                        binding.label5.visibility = View.VISIBLE
                    else
                        binding.label5.visibility = View.GONE

                    binding.icon2.loadImage(hostProfile?.image_url, true)
                    // The listener reads hostProfile at click time, so it opens the profile of
                    // whichever host was loaded last.
                    binding.icon2.setOnClickListener{ onHostImageClicked(it) }

                    val response_rate = hostProfile?.response_rate
                    // Only an exact zero hides the rate row; for example, 87.5 shows "87.50%
                    // Acceptance rate".
                    if (response_rate != 0.0f) {
                        binding.label2.text = String.format("%.2f%% Acceptance rate", response_rate)
                        binding.label2.visibility = View.VISIBLE
                        binding.icon1.visibility = View.VISIBLE
                    }
                    else {
                        binding.label2.visibility = View.GONE
                        binding.icon1.visibility = View.GONE
                    }
                    // The card becomes visible only at the end of this successful fill, so an
                    // error response leaves it hidden.
                    binding.summaryCard.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    Utils.showActivityToast(this, response.message)
                }
                Status.NONE -> Utils.dismissActivityDialog(this)
                else -> {}
            }
        }

        // Driven by the contact button's request; a success with data opens the chat screen.
        viewModel.chatRoomData.observe(this) { response ->
            when(response?.status) {
                Status.SUCCESS ->
                {
                    Utils.dismissActivityDialog(this)
                    // A success without data closes the dialog and stays on this screen.
                    if (response.data == null) return@observe

                    // Built from hostProfile, so any field is null if host details failed or were
                    // never requested.
                    val profileInfo = ProfileInfoChat(
                        hostProfile?.first_name, hostProfile?.last_name,
                        hostProfile?.image_url, hostProfile?.legal_name,
                        hostProfile?.public_id, hostProfile?.id
                        )
                    val extras = Bundle()
                    extras.putParcelable("OTHER_USER_DETAILS", profileInfo)
                    // The room id comes from the response, and the other user's profile travels
                    // beside it as a parcelable extra.
                    extras.putString("CHAT_ROOM_ID", (response.data as ChatRoomResponse).chatroom_uid)
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtras(extras)
                    // This activity is not finished, so back from the chat screen returns here.
                    startActivity(intent)
                }
                Status.ERROR -> {
                    Utils.dismissActivityDialog(this)
                    // The membership dialog is chosen by a substring match on the error text; any
                    // other message, or a null one, goes to a toast.
                    if (response.message?.contains("A premium membership or an active reservation is required") == true)
                        showMembershipDialog()
                    else
                        Utils.showActivityToast(this, response.message)
                }
                // Shows its own progress dialog, which the success, error and none branches above
                // close.
                Status.LOADING -> Utils.showActivityProgressDialog(this, getString(R.string.us_progress))
                Status.NONE -> Utils.dismissActivityDialog(this)
                else -> {}
            }
        }
    }

    /**
     * Shows or hides the directions list to match the check box state.
     */
    private fun onDirectionsToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)
            binding.list1.visibility = View.VISIBLE
        else
            binding.list1.visibility = View.GONE
    }

    /**
     * Shows or hides the parking list to match the check box state.
     */
    private fun onParkingToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)
            binding.list2.visibility = View.VISIBLE
        else
            binding.list2.visibility = View.GONE
    }

    /**
     * Shows or hides the rules list to match the check box state.
     */
    private fun onSalonRulesToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)
            binding.list3.visibility = View.VISIBLE
        else
            binding.list3.visibility = View.GONE
    }

    /**
     * Does nothing when no other user id was passed. Otherwise the request pairs the stored own
     * public id with the other user's id, and leaves the last two fields null.
     */
    private fun onContactClicked(view: View) {
        if (!TextUtils.isEmpty(otherPublicId)) {
            val body = ChatRequest(ProfileInfoPref.publicId, otherPublicId, null, null)
            viewModel.getChatRoomDetails(body)
        }
    }

    /**
     * Starts HomeActivity with the "open" and "isFinishFinal" extras; this activity itself is not
     * finished here.
     */
    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("open", 21)
        intent.putExtra("isFinishFinal", true)
        startActivity(intent)
    }

    /**
     * Delegates to shareProfile with the loaded host's public id, which is null until host details
     * succeed.
     */
    private fun onHostImageClicked(view: View) = shareProfile(view, hostProfile?.public_id)

    private fun shareProfile(view: View, public_id: String?) {
        // Opens the web profile only for a non-empty id, so a click before host details load does
        // nothing.
        if (!TextUtils.isEmpty(public_id))
            view.openWebProfile(this, public_id!!)
    }

    /**
     * The message embeds the host's first name read from hostProfile when the dialog is built.
     */
    private fun showMembershipDialog() {
        AlertDialog.Builder(this)
            .setTitle("Membership Required")
            .setMessage(
                "A premium membership or an active reservation is required to contact " +
                hostProfile?.first_name +
                ". You can subscribe to our premium membership plans by clicking \"Membership\"."
            )
            .setPositiveButton("Membership") { dialog, which -> onMembershipClicked(dialog, which) }
            .setNegativeButton("Cancel") { dialog, which -> onMembershipDialogCancel(dialog, which) }
            .create()
            .show()
    }

    /**
     * Closes the dialog before starting HomeActivity.
     */
    private fun onMembershipClicked(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
        openHome()
    }

    /**
     * Only closes the dialog and stays on this screen.
     */
    private fun onMembershipDialogCancel(dialog: DialogInterface, buttonId: Int) {
        dialog.dismiss()
    }
}
