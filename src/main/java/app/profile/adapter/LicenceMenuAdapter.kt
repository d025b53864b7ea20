/*
 * Renders the profile menu from a flat list of label strings; each label decides its row type,
 * click action, badge and counter. getItemViewType sorts labels into section headers, the logout
 * footer and ordinary menu rows by comparing them with string resources, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. A menu row click is dispatched by
 * matching its shown title against string resources to a MenuActionListener callback, or opens
 * WebActivity for three info pages. The secondary constructor lets a ProfileActionListener drive
 * the same rows by translating the menu callbacks and keeping it in profileListener.
 */
package app.profile.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.screens.onboarding_setup.view.WebActivity

class LicenceMenuAdapter(private val context: Context, licenceTypesList : List<String>,private val listener: MenuActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row labels in display order, copied in init. The same strings select each row's view type
     * and click handling, so they must equal the string resources used in the comparisons below.
     */
    private var licenceTypes: MutableList<String> = mutableListOf()

    init {
        licenceTypes = ArrayList(licenceTypesList)
    }

    // Click callbacks for the menu entries
    interface MenuActionListener {
        fun onDeactivateAccountClick()
        fun onRepublishClick()
        fun onPracticeDetailsClick()
        fun onConnectionsClick()
        fun onCredentialsClick()
        fun onPromotionsClick()
        fun onOnboardingSetupClick()
        fun onExperienceClick()
        fun onLogoutClick()
        fun onNotificationClick()
        fun onPracticeVerificationClick()
        fun onWaitingListClick()
    }

    // The profile menu's own actions (ProfileMenuFragment): the rows call them through the
    // MenuActionListener above, and the two mode rows directly.
    interface ProfileActionListener {
        fun onSettingsClick()
        fun onShareClick()
        fun onHostModeClick()
        fun onBusinessClick()
        fun onPaymentsClick()
        fun onSocialClick()
        fun onSupportClick()
        fun onBusinessInfoClick()
        fun onLogoutRequested()
        fun onNotificationsClick()
        fun onStylistModeClick()
        fun onHelpClick()
    }

    /**
     * Set only by the secondary constructor. With the primary constructor it stays null, and the
     * host and stylist mode rows do nothing on click.
     */
    private var profileListener: ProfileActionListener? = null

    /**
     * Maps each menu callback onto a profile action. Both onDeactivateAccountClick and
     * onCredentialsClick lead to onSettingsClick. onRepublishClick and onWaitingListClick are left
     * empty, so those rows do nothing here.
     */
    constructor(context: Context, licenceTypesList: List<String>, listener: ProfileActionListener) : this(context, licenceTypesList, object : MenuActionListener {
        override fun onDeactivateAccountClick() = listener.onSettingsClick()
        override fun onRepublishClick() {}
        override fun onPracticeDetailsClick() = listener.onBusinessClick()
        override fun onConnectionsClick() = listener.onSocialClick()
        override fun onCredentialsClick() = listener.onSettingsClick()
        override fun onPromotionsClick() = listener.onShareClick()
        override fun onOnboardingSetupClick() = listener.onBusinessInfoClick()
        override fun onExperienceClick() = listener.onHelpClick()
        override fun onLogoutClick() = listener.onLogoutRequested()
        override fun onNotificationClick() = listener.onNotificationsClick()
        override fun onPracticeVerificationClick() = listener.onPaymentsClick()
        override fun onWaitingListClick() {}
    }) {
        profileListener = listener
    }



    /**
     * Ordinary menu row: a title, an optional badge, an optional counter, and top and bottom
     * dividers that onBindViewHolder toggles.
     */
    class MenuViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: LinearLayout = v.findViewById(R.id.llMenuContainer)
        val title: MaterialTextView = v.findViewById(R.id.tvTitle)
        val badge: MaterialTextView = v.findViewById(R.id.tvBadge)
        val count: MaterialTextView = v.findViewById(R.id.tvCounter)
        val dividerTop: View = v.findViewById(R.id.dividerTop)
        val dividerBottom: View = v.findViewById(R.id.vwDivider)

    }

    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: MaterialTextView = v.findViewById(R.id.tvTitleHeader)
    }

    /**
     * Footer row shown for the logout label: an action button carrying the label, plus the app
     * version line.
     */
    class VersionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val actionButton: MaterialButton = v.findViewById(R.id.btnAction)
        val versionText: MaterialTextView = v.findViewById(R.id.tvVersion)


    }

    /**
     * Returns 2 for the account, settings and support section labels, 3 for the logout label, and
     * 1 for anything else. For example, a "Credentials" label gets 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            licenceTypes[position] == context.getString(R.string.section_account) || licenceTypes[position] == context.getString(
                        R.string.section_settings) ||
                    licenceTypes[position] == context.getString(R.string.section_support)  -> 2
            licenceTypes[position] == context.getString(R.string.logout) -> 3
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType only returns 1, 2 or 3. The else branch falls back to a menu row for any
        // other value.
        return when (viewType) {
            1 -> MenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_new_2, parent, false)
            )

            2 -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_header, parent, false)
            )

            3 -> VersionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_footer_2, parent, false)
            )

            else -> MenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_new_2, parent, false)
            )
        }
    }

    override fun getItemCount() = licenceTypes.size

       override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuViewHolder -> {
                if (!TextUtils.isEmpty(licenceTypes[position])) {
                    holder.title.setText(licenceTypes[position])
                }
                // Skipping the first and last rows keeps position-1 and position+1 inside the
                // list. Those two rows keep whatever divider visibility their view already has.
                if (position != 0 && position != licenceTypes.size-1) {
                    // Hides a divider wherever it would touch a header or the footer. In [Account,
                    // Credentials, Connections, Settings], Credentials loses its top divider and
                    // Connections loses its bottom one.
                    if (getItemViewType(position-1)==2){
                        holder.dividerTop.visibility = View.GONE
                    }else{
                        holder.dividerTop.visibility = View.VISIBLE
                    }
                    if (getItemViewType(position+1)==2 || getItemViewType(position+1)==3){
                        holder.dividerBottom.visibility = View.GONE
                    }else{
                        holder.dividerBottom.visibility = View.VISIBLE
                    }

                }
                // The click handler reads the title at click time and compares it
                // case-insensitively with each string resource in turn. A title that matches
                // nothing does nothing.
                holder.container.setOnClickListener {

                    // Built on every click but only started by the three info-page branches, each
                    // of which adds a "title" and "url" extra.
                    val intent = Intent(context, WebActivity::class.java)
                    if (holder.title.text.toString().equals(context.getString(R.string.credentials), true)){
                        listener.onCredentialsClick()
                    }else if (holder.title.text.toString().equals(context.getString(R.string.onboarding_setup), true)){
                        listener.onOnboardingSetupClick()
                    }else if (holder.title.text.toString().equals(context.getString(R.string.connections), true)){
                        listener.onConnectionsClick()
                    }else if (holder.title.text.toString().equals(context.getString(R.string.waiting_list), true)){
                        listener.onWaitingListClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.experience), true)){
                        listener.onExperienceClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.practice_details), true)){
                        listener.onPracticeDetailsClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.practice_verification), true)){
                        listener.onPracticeVerificationClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.notification), true)){
                        listener.onNotificationClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.promotions), true)){
                        listener.onPromotionsClick()
                    }
                    else if (holder.title.text.toString().equals(context.getString(R.string.republish), true)){
                        listener.onRepublishClick()
                    }

                    else if (holder.title.text.toString().equals(context.getString(R.string.help_support), true)) {
                        intent.putExtra("title", context.getString(R.string.help_support))
                        intent.putExtra("url", "https://company.example/support/")
                        context.startActivity(intent)
                    } else if (holder.title.text.toString().equals(context.getString(R.string.privacy_policy), true)) {
                        intent.putExtra("title", context.getString(R.string.privacy_policy))
                        intent.putExtra("url", "https://company.example/privacy-policy")
                        context.startActivity(intent)
                    } else if (holder.title.text.toString().equals(context.getString(R.string.terms_of_service), true)) {
                        intent.putExtra("title", context.getString(R.string.terms_of_service))
                        intent.putExtra("url", "https://company.example/terms-of-use/")
                        context.startActivity(intent)
                    }else if (holder.title.text.toString().equals(context.getString(R.string.deactivate_account), true)) {
                         listener.onDeactivateAccountClick()
                     } else if (holder.title.text.toString() == context.getString(R.string.tag_host_mode)) {
                        profileListener?.onHostModeClick()
                    } else if (holder.title.text.toString() == context.getString(R.string.tag_stylist_mode)) {
                        profileListener?.onStylistModeClick()
                    }
                }
                // The promotions, experience, notification and republish rows get the badge; all
                // others hide it, which also resets recycled holders.
                if (isHighlighted(holder.title.text.toString())) {
                    holder.badge.visibility = View.VISIBLE
                }else{
                    holder.badge.visibility = View.GONE
                }
                // Only the notification row can show a counter. For example, 3 unread
                // notifications shows "3", while null or 0 hides the counter.
                val count = countFor(holder.title.text.toString())
                if (count != null && count!=0) {
                    holder.count.text = count.toString()
                    holder.count.visibility = View.VISIBLE
                } else {
                    holder.count.visibility = View.GONE
                }
            }

            is HeaderViewHolder -> {
                if (!TextUtils.isEmpty(licenceTypes[position])) {
                    holder.label.setText(licenceTypes[position])
                }
            }

            is VersionViewHolder -> {
                // The footer button is hidden when ProfileInfoPref.userId is 0L or the label is
                // empty. Otherwise it shows the label text.
                if (ProfileInfoPref.userId==0L || TextUtils.isEmpty(licenceTypes[position])){
                    holder.actionButton.visibility = View.GONE
                }else{
                    holder.actionButton.setText(licenceTypes[position])
                    holder.actionButton.visibility = View.VISIBLE
                }
               try {
                   val versionName = "7.7.3"
                   holder.versionText.setText(String.format("App Version: %s", versionName))
               }catch (e : Exception){
                   e.printStackTrace()
               }
                // The listener is attached even while the button is hidden. Through the secondary
                // constructor, a click ends in onLogoutRequested.
                holder.actionButton.setOnClickListener {

                    listener.onLogoutClick()
                }
            }
        }
    }


    /**
     * Case-insensitive match against four string resources; isHighlighted feeds the badge
     * visibility in onBindViewHolder.
     */
    private fun isHighlighted(menu: String): Boolean {
        return menu.equals(context.getString(R.string.promotions), true) ||
                menu.equals(context.getString(R.string.experience), true) ||
                menu.equals(context.getString(R.string.notification), true) ||
                menu.equals(context.getString(R.string.republish), true)
    }

    /**
     * Returns UserPref.unreadNotificationCount for the notification row and 0 for every other
     * title, which onBindViewHolder treats as "no counter".
     */
    private fun countFor(title: String): Int? = when {
        title.equals(context.getString(R.string.notification), true) -> UserPref.unreadNotificationCount

          else -> 0
    }

    companion object

}
