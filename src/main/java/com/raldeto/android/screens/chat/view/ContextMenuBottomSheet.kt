/*
 * Shows a bottom sheet of chat actions about the other user in a conversation. It moves through
 * three stages: a two-entry menu, then a list of report types fetched through ChatViewModel, then
 * a free-text form that files a report. onViewCreated reads the arguments, registers the observers
 * and shows the first menu. setupAdapter swaps the list in resultsList at each step, and
 * handleMenuAction picks the next stage from the tapped item's title and id. chatInbox,
 * reportMenuList and reportTypeId carry state between taps, while Resource statuses from the
 * ViewModel drive the progress dialog, the toasts and which views are visible.
 */
package com.raldeto.android.screens.chat.view

import app.analytics.ScreenNameTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import chat.ChatViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.model.ChatContextMenu
import com.raldeto.android.screens.chat.model.ChatInboxFirestore
import com.raldeto.android.screens.chat.model.ReportUserRequest
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractChatMenuBinding as ChatMenuBaseBinding
import app.databinding.SearchBinding
import toast.ToastHelper

/**
 * Hilt needs the generated Hilt_ base class for injection, and viewModels() scopes the
 * ChatViewModel to this fragment.
 */
@AndroidEntryPoint
class ContextMenuBottomSheet : Hilt_ContextMenuBottomSheet() {
    /**
     * Assigned in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchBinding
    private var adapter: AdapterBinder? = null
    /**
     * Resolved on first access only, which requires binding to be set and its root to sit under a
     * NavController, or findNavController throws.
     */
    private val rootView: NavController by lazy { createRootView() }
    /**
     * Stays null until a report-types Resource arrives as SUCCESS with data, and handleMenuAction
     * treats null or empty as a cue to request the types again.
     */
    private var reportMenuList: ObservableList<ChatContextMenu>? = null
    private val viewModel by viewModels<ChatViewModel>()
    private var chatInbox: ChatInboxFirestore? = null
    /**
     * 0 means no type has been picked. Built-in menu entries carry id 0, while fetched report
     * types carry nonzero ids.
     */
    private var reportTypeId = 0
    private var hostId: String? = null
    private var stylistId: String? = null
    private var hostName: String? = null
    private var hostImageUrl: String? = null
    private var isFromChat: Boolean? = false

    /**
     * Both entries get id 0 and no arrow, which handleMenuAction relies on to tell them apart from
     * fetched report types. For example, first_name "Ana" yields "<see-profile label> Ana's
     * <profile text>", and an empty or missing name falls back to the fixed label.
     */
    private fun buildMenuItems(): ObservableList<ChatContextMenu> {
        val menuItems: ObservableList<ChatContextMenu> = ObservableArrayList()
        menuItems.add(ChatContextMenu(
            ContextCompat
                .getDrawable(requireContext(), R.drawable.ic_baseline_account_circle_24),
            if (!TextUtils.isEmpty(
                    chatInbox?.otherUserDetails?.first_name
                )
            ) String.format(
                "%s %s %s", getString(R.string.label_see_menu_profile_dynamic),
                "${chatInbox?.otherUserDetails?.first_name}'s", getString(R.string.text_profile)
            )
            else getString(R.string.strict_see_menu_profile),
            false, 0
        )
        )
        menuItems.add(
            ChatContextMenu(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_report_problem_24
                ),
                getString(R.string.lable_report_problem), false, 0
            )
        )
        return menuItems
    }

    /**
     * Each optional key is guarded by containsKey, so a missing key leaves its field at the
     * declared default (null, or false for isFromChat).
     */
    private fun readArguments() {
        arguments?.run {
            // The remaining keys are only read when a chat inbox was passed
            if (containsKey("chatInbox")) {
                chatInbox =
                    arguments?.getParcelable<ChatInboxFirestore?>("chatInbox")
                if (containsKey("isFromChat")) {
                    isFromChat =
                        arguments?.getBoolean("isFromChat")
                }
                if (containsKey("hostId")) {
                    hostId = arguments?.getString("hostId")
                }
                if (containsKey("hostName")) {
                    hostName = arguments?.getString("hostName")
                }
                if (containsKey("hostImageUrl")) {
                    hostImageUrl = arguments?.getString("hostImageUrl")
                }
                if (containsKey("stylistId")) {
                    stylistId = arguments?.getString("stylistId")
                }
            }
        }
    }

    /**
     * The tapped row's title is put in bold between two fixed strings and parsed as HTML. For
     * example, a title of "Spam" becomes "<sub label> <b>Spam</b> <issue label>", with only Spam
     * shown bold.
     */
    private fun buildSubtitle(
        data: ObservableList<ChatContextMenu>,
        viewHolder: ItemHolder<ChatMenuBaseBinding>
    ): Spanned {

        val msg = String.format(
            "%s <b>%s</b> %s", getString(R.string.label_empty_search_sub),
            data[viewHolder.absoluteAdapterPosition].title, getString(R.string.lable_report_issue)
        )

        val htmlAsSpanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
        return htmlAsSpanned
    }

    /**
     * Sets up the first stage: the header and footer are hidden, and both observers are tied to
     * viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun setupViews() {
        binding.emptyText.visibility = View.GONE
        binding.footerText.visibility = View.GONE
        binding.backButton.setOnClickListener { view: View -> onCancelClick(view) }
        viewModel.getReportTypesLiveData().observe(viewLifecycleOwner) { res: Resource<List<ChatContextMenu>> ->
            onMenuResource(res)
        }
        viewModel.getProfileInfoLiveData().observe(viewLifecycleOwner) { res: Resource<ProfileInfoV3> ->
            onProfileResource(res)
        }
        // Report types are requested only when the ViewModel's LiveData holds no data yet, so a
        // value already loaded is reused.
        if (viewModel.getReportTypesLiveData().value?.data.isNullOrEmpty()) {
            viewModel.loadReportTypes()
        }
        // divider
        val itemDecorator = DividerItemDecoration(
            binding.resultsList.context,
            DividerItemDecoration.VERTICAL
        )
        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_divider)?.let {
            itemDecorator.setDrawable(it)
            binding.resultsList.addItemDecoration(itemDecorator)
        }
        setupAdapter(buildMenuItems())
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    // Reports
    private fun onMenuResource(res: Resource<List<ChatContextMenu>>?) {
        if (!res?.data.isNullOrEmpty()) {
            when (res?.status) {
                Status.LOADING -> {
                    Utils.progressDialog(this, getString(R.string.label_please_wait))
                }

                Status.SUCCESS -> {
                    Utils.dismissFragmentDialog(this)
                    reportMenuList = toMenuList(res.data!!)
                }

                Status.ERROR -> {
                    Utils.dismissFragmentDialog(this)
                    Utils.showFragmentToast(this, res.message)
                }

                Status.NONE -> {
                    Utils.dismissFragmentDialog(this)
                }

                null -> {}
            }
        }
    }

    /**
     * On SUCCESS the sheet is dismissed first, and the browser profile is then opened only if data
     * is present.
     */
    private fun onProfileResource(res: Resource<ProfileInfoV3>) {
        when (res.status) {
            Status.LOADING -> Utils.progressDialog(this, getString(R.string.label_please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                this@ContextMenuBottomSheet.dismiss()
                res.data?.let {
                    redirectToProfile(it)
                }
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this, res.message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
        }
    }

    /**
     * Each call builds a fresh AdapterBinder over the given list and attaches it to resultsList,
     * replacing whatever list was shown before. Clearing itemAnimator turns off change animations
     * when the list is swapped.
     */
    private fun setupAdapter(dataList: ObservableList<ChatContextMenu>) {
        val binder = AdapterBinder(dataList, BR.item)
        adapter= binder
        val itemBuilder = BindingItemBuilder<ChatContextMenu, ChatMenuBaseBinding>(R.layout.chat_menu_base, null)
         configureAdapter(dataList, itemBuilder)
            binder.register(ChatContextMenu::class.java, itemBuilder)
            binder.attachTo(binding.resultsList)
            binding.resultsList.itemAnimator = null

    }

    /**
     * Both callbacks capture this dataList, so their position lookups index into the list the
     * adapter was built from.
     */
    private fun configureAdapter(
        dataList: ObservableList<ChatContextMenu>,
        itemBuilder: BindingItemBuilder<ChatContextMenu, ChatMenuBaseBinding>
    ) {
        itemBuilder.setOnBind { viewHolder: ItemHolder<ChatMenuBaseBinding> ->
            bindMenuItem(dataList, viewHolder)
        }

        itemBuilder.setOnClick { viewHolder: ItemHolder<ChatMenuBaseBinding> ->
            handleMenuAction(dataList, viewHolder)
        }
    }

    /**
     * Each row is looked up by absoluteAdapterPosition. A null drawable hides the icon, otherwise
     * Glide loads it, and isArrowVisible controls the trailing arrow.
     */
    private fun bindMenuItem(
        dataList: ObservableList<ChatContextMenu>,
        viewHolder: ItemHolder<ChatMenuBaseBinding>
    ) {
        val item = dataList[viewHolder.absoluteAdapterPosition]
        if (item.resource == null) {
            viewHolder.binding.iconView.visibility = View.GONE
        } else {
            Glide.with(requireContext())
                .load(item.resource)
                .into(viewHolder.binding.iconView)
            viewHolder.binding.iconView.visibility = View.VISIBLE
        }


        if (item.title.equals(getString(R.string.strict_see_menu_profile),ignoreCase = true)) {

        }
        else {

        }
        viewHolder.binding.labelView.text = item.title
        if (item.isArrowVisible) {
            viewHolder.binding.actionIcon.visibility = View.VISIBLE
        } else {
            viewHolder.binding.actionIcon.visibility = View.GONE
        }
        // These listeners sit on the sheet's own binding, not on the row. Every bind replaces
        // them, so the action button acts on whichever row was bound last.
        binding.clearIcon.setOnClickListener { view: View ->
            onDismissClick(view)
        }

        binding.actionButton.setOnClickListener { view: View ->
            onItemClick(dataList, viewHolder, view)
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onItemClick(
        dataList: ObservableList<ChatContextMenu>,
        viewHolder: ItemHolder<ChatMenuBaseBinding>,
        view: View
    ) {
        // sendReport builds its request from reportTypeId, which was stored by the earlier tap,
        // rather than from fields of the passed item.
        sendReport(dataList[viewHolder.absoluteAdapterPosition])

    }

    /**
     * A tap is resolved in order. The report entry shows the cached types, or requests them if the
     * cache is empty. An id-0 entry whose title contains the profile text loads the other user. A
     * nonzero id opens the comment form for that report type.
     */
    private fun handleMenuAction(
        dataList: ObservableList<ChatContextMenu>,
        viewHolder: ItemHolder<ChatMenuBaseBinding>
    ) {
        val item = dataList[viewHolder.absoluteAdapterPosition]
        if (item.title.equals(
                getString(R.string.lable_report_problem), ignoreCase = true
            )
        ) {
            // When the cache is empty, the fetched list is stored by onMenuResource and is not
            // displayed, so the user has to tap the entry again.
            if (reportMenuList.isNullOrEmpty()) {
                viewModel.loadReportTypes()
            } else {
                binding.emptyText.text = getString(R.string.report_problem)
                binding.footerText.text =
                    getString(R.string.label_report_small_tip)
                binding.emptyText.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                setupAdapter(reportMenuList!!)
            }
            return
        } else if (item.id == 0 && item.title!!.contains(
                getString(
                    R.string.text_profile
                )
            )
        ) {
            // The profile result arrives through onProfileResource, which dismisses the sheet and
            // redirects. Without a public id, only a support toast is shown.
            val otherPublicId = chatInbox?.otherUserDetails?.public_id
            if (!TextUtils.isEmpty(otherPublicId)) {
                viewModel.loadOtherUserDetails(otherPublicId!!)
            } else {
                ToastHelper.showToast(
                    this,
                    getString(R.string.error_contact_support)
                )
            }
        }

        // Only fetched report types have nonzero ids. The list is hidden and the comment form
        // shown, with the tapped type named in the footer, and the stored id is what sendReport
        // later submits.
        if (item.id != 0) {
            reportTypeId = item.id
            binding.emptyText.text = getString(R.string.label_empty_search_result)
            binding.footerText.text = buildSubtitle(dataList, viewHolder)
            binding.emptyText.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.resultsList.visibility =View.GONE
            binding.searchLayout.visibility = View.VISIBLE
        }
    }

    private fun createRootView(): NavController {
        return Navigation.findNavController(binding.root)
    }


    private fun observeReportStatus() {
        viewModel.getReportUserLiveData().observe(viewLifecycleOwner){ res ->
            onReportStatus(res)
        }
    }

    /**
     * On SUCCESS a thank-you message replaces the form. INVISIBLE on searchLayout hides the input
     * but keeps its space in the layout. The else branch absorbs a null resource.
     */
    private fun onReportStatus(res: Resource<*>?) {
        when(res?.status){
            Status.LOADING -> Utils.progressDialog(this,getString(R.string.label_please_wait))
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this)
                binding.emptyText.text = getString(R.string.label_chat_thanks)
                binding.footerText.text = getString(R.string.label_report_eight)
                binding.emptyText.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
                binding.searchLayout.visibility = View.INVISIBLE
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this)
                Utils.showFragmentToast(this,res.message)
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this)
            }
            else -> {}
        }
    }

    /**
     * The bottom sheet container exists only once the dialog is shown, so expansion is deferred to
     * the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(
                dialogInterface
            )
        }
        return dialog
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material container that holds the content, and !! throws if
        // the dialog lacks it.
        val sheetInternal: FrameLayout = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!
        val bottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each resume, including returning from another screen, records the screen under the class's
     * simple name.
     */
    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext())
            .trackScreen(ContextMenuBottomSheet::class.java.simpleName)
    }

    /**
     * readArguments must run before setupViews because buildMenuItems reads chatInbox for the
     * first name. observeReportStatus comes last, once the views it updates are configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
        observeReportStatus()
    }


    /**
     * The redirect needs both a non-null id and a non-empty public_id; otherwise nothing happens.
     */
    private fun redirectToProfile(data2: ProfileInfoV3) {
        if (data2.id != null && !TextUtils.isEmpty(data2.public_id)) {
            CommonUtils.redirectToWebProfile(requireContext(), data2.public_id!!)
        }
    }

    /**
     * The items are copied into an ObservableArrayList because setupAdapter and AdapterBinder take
     * an ObservableList, not a plain List.
     */
    private fun toMenuList(reportTypes: List<ChatContextMenu>): ObservableList<ChatContextMenu> {
        val menuItems: ObservableList<ChatContextMenu> = ObservableArrayList()
        for (it in reportTypes) {
            menuItems.add(it)
        }
        return menuItems
    }

    // Report
    private fun sendReport(item: ChatContextMenu) {
        Log.e("ContextMenuBottomSheet", "Send Report")
        val comments= binding.searchInput.text.toString().trim()
        if (!TextUtils.isEmpty(comments)) {
                val otherPublicId = chatInbox?.otherUserDetails?.public_id
                if (otherPublicId != null) {
                    viewModel.reportUser(
                        ReportUserRequest(
                            comments, otherPublicId, reportTypeId,
                            ProfileInfoPref.userId
                        )
                    )
                } else {
                    ToastHelper.showToast(
                        this,
                        getString(R.string.error_contact_support)
                    )
                }
        } else {
            ToastHelper.showToast(
                this,
                "Please provide any additional details that help us support you!"
            )
        }

    }
}
