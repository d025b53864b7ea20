/*
 * Shows the users passed in the "Users" argument as a list and lets the host request a chat room
 * with one of them, opening the chat screen when the room arrives. onViewCreated reads the
 * arguments first, then builds the adapter and observes the chat room resource of a view model
 * shared with the activity. A chip tap records selectedUser and asks the view model for a room,
 * and the SUCCESS branch later builds the other user's details from that same selectedUser. After
 * SUCCESS with data, or after ERROR, consumeResult is called on the view model.
 */
package com.raldeto.android.screens.host.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenNameTracker
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.databinding.BaseUserCardBinding
import app.databinding.InitiateReachOutBinding
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.ProfileInfoChat
import com.raldeto.android.screens.chat.view.ChatActivity
import com.raldeto.android.screens.host.model.User
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.screens.monetization.model.ProductTypes
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import viewmodel.ReachOutViewModel

class InitiateReachOutFragment : Fragment(R.layout.initiate_reach_out) {
    private lateinit var binding: InitiateReachOutBinding

    private val rootViewLazy by lazy { createRootView() }
    /**
     * Scoped to the activity, so the chat room resource outlives this fragment's view and is still
     * held when a new observer attaches.
     */
    private val viewModelLazy = activityViewModels<ReachOutViewModel>()

    /**
     * Stays null when the arguments lack "Users", and then no adapter is attached. Item positions
     * index into this list.
     */
    private var users: ArrayList<User>? = null
    /**
     * Set only by startChat and read when the SUCCESS result arrives.
     */
    private var selectedUser: User? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = InitiateReachOutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(InitiateReachOutFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run first, because setupViews builds the adapter only if users is
        // already set.
        readArguments()
        setupViews()
    }

    private fun setupViews() {
        observeResources()

        binding.header.titleView.text = getString(R.string.reach_out_hosts)
        binding.header.closeButton.visibility = View.INVISIBLE
        binding.header.backButton.setOnClickListener { onBackClicked(it) }

        // documentImage and onChatClicked look up users by adapter position, so this list must
        // match what the adapter shows.
        users?.also { users ->
            // 23 is the data binding variable id of the list item
            AdapterBinder(users, BR.item)
                .register(User::class.java, BindingItemBuilder<User, ViewDataBinding>(R.layout.item_initiate_reach_out_request, null)
                    .also { itemBuilder ->
                        setupAdapter(itemBuilder)
                    })
                .attachTo(binding.rvInitiateReachOut)
        }
    }

    private fun observeResources() {
        // LiveData hands a newly attached observer its current value. A result that has not been
        // consumed is therefore handled again.
        getViewModel().chatRoomResource.observe(viewLifecycleOwner) {
            handleResource(it)
        }
    }

    private fun setupAdapter(itemBuilder: BindingItemBuilder<User, ViewDataBinding>) {
        itemBuilder.setOnBind {
            bindItem(it)
        }
    }

    private fun bindItem(holder: ItemHolder<*>) {
        // Succeeds only if the item layout inflates to BaseUserCardBinding.
        val itemBinding = holder.binding as BaseUserCardBinding

        documentImage(itemBinding, holder)
        userListing(itemBinding, holder)
    }

    private fun documentImage(itemBinding: BaseUserCardBinding, holder: ItemHolder<*>) {
        Glide.with(requireContext())
            .load(users!![holder.absoluteAdapterPosition].image_path)
            .placeholder(R.drawable.no_image)
            .circleCrop().into(itemBinding.badgeImage)
    }

    private fun userListing(
        itemBinding: BaseUserCardBinding,
        holder: ItemHolder<*>
    ) {
        // Product type 0 and HOST_FREE get the same treatment: avatar shown, chip hidden, card
        // disabled and no chat listener. Any other type, for example a paid one, gets a visible
        // chip that starts a chat.
        if (ProfileInfoPref.hostProductType == 0 ||
            ProfileInfoPref.hostProductType == ProductTypes.HOST_FREE.value) {
            itemBinding.avatarImage.visibility = View.VISIBLE
            itemBinding.chip.visibility = View.GONE
            itemBinding.card.isEnabled = false
        } else {
            itemBinding.avatarImage.visibility = View.GONE
            itemBinding.chip.visibility = View.VISIBLE
            itemBinding.card.isEnabled = true
            itemBinding.chip.setOnClickListener {
                onChatClicked(holder, it)
            }
        }
    }

    private fun onChatClicked(holder: ItemHolder<*>, it: View) {
        // The position is read at click time, not bind time, so it reflects where the item
        // currently sits.
        startChat(users!![holder.absoluteAdapterPosition])
    }

    private fun handleResource(resource: Resource<*>?) {
        // A null resource gives a null status and falls to the empty else branch.
        when(resource?.status) {
            Status.LOADING -> {
                Utils.showFragmentProgressDialog(
                    this@InitiateReachOutFragment,
                    getString(R.string.progress_message), )
            }
            Status.SUCCESS -> {
                Utils.dismissFragmentDialog(this@InitiateReachOutFragment)
                // SUCCESS without data only dismisses the dialog, and the result is not consumed.
                if (resource.data == null) return
                val bundle = Bundle()
                // If selectedUser is null, every field passed here is null. The Int id is widened
                // to Long.
                bundle.putParcelable("OTHER_USER_DETAILS",
                    ProfileInfoChat(
                        selectedUser?.first_name,
                        selectedUser?.last_name,
                        selectedUser?.image_path,
                        "",
                        selectedUser?.public_id,
                        selectedUser?.id?.toLong()
                    )
                )
                bundle.putString("CHAT_ROOM_ID", (resource.data as ChatRoomResponse).chatroom_uid)
                val i = Intent(requireContext(), ChatActivity::class.java)
                i.putExtras(bundle)
                startActivity(i)
                getViewModel().consumeResult()
            }
            Status.ERROR -> {
                Utils.dismissFragmentDialog(this@InitiateReachOutFragment)
                Utils.showFragmentToast(this@InitiateReachOutFragment, resource.message)
                getViewModel().consumeResult()
            }
            Status.NONE -> {
                Utils.dismissFragmentDialog(this@InitiateReachOutFragment)
            }
            else -> {}
        }
    }

    private fun createRootView(): NavController {
        return Navigation.findNavController(binding.root)
    }

    private fun startChat(user: User) {
        // A null or empty public_id makes the tap do nothing and leaves selectedUser unchanged.
        if (TextUtils.isEmpty(user.public_id)) return

        selectedUser = user

        // Sender is the stored own public id, recipient is the tapped user's public id, and the
        // last two fields are null.
        val request = ChatRequest(ProfileInfoPref.publicId, user.public_id, null,
            null)
        getViewModel().requestChatRoom(request)
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    private fun readArguments() {
        if (arguments != null) {
            // The list is read only when the arguments exist, are non-empty and contain "Users".
            // Otherwise users remains null.
            if (!arguments?.isEmpty!!) {
                if (arguments?.containsKey("Users")!!) {
                    users = arguments?.getParcelableArrayList("Users")
                }
            }
        }
    }

    private fun getViewModel() = viewModelLazy.value
}
