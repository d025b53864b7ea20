/*
 * Shows the followers for a public id passed in the launching intent. onCreate sets the layout,
 * reads the id, then init wires everything up. init observes the view model's followers state,
 * binds an adapter to the local followersLiveData and requests the load. Each state shows a
 * progress dialog, a toast, the empty hint, or pushes the list into followersLiveData, which
 * drives the adapter. Each row shows an avatar and a name, and has two buttons that open a
 * WebActivity.
 */
package com.raldeto.android.screens.listing_detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.binding.AdapterBinder
import app.binding.BindingItemBuilder
import app.binding.ItemHolder
import app.databinding.FollowerItemBinding
import app.databinding.ListContentBinding
import com.bumptech.glide.Glide
import com.raldeto.android.BR
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.Follower
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.Status
import com.raldeto.android.utils.Utils
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch

class FollowersActivity : Hilt_FollowersActivity() {
    private lateinit var binding: ListContentBinding

    private var publicId: String? = null
    private val viewModel: ListingDetailsViewModel by viewModels()
    /**
     * Feeds the adapter and is written only on a non-empty success, so an empty result hides the
     * list but keeps its old rows.
     */
    private val followersLiveData = MutableLiveData<List<Follower>?>()

    private fun observeFollowers() {
        viewModel.getListingFollowers().observe(this) { response ->
            handleFollowersState(response)
        }
    }

    private fun handleFollowersState(response: Resource<*>?) {
        when (response?.status) {
            Status.SUCCESS -> {
                Utils.dismissActivityDialog(this)
                // The cast assumes the success payload is a list of Follower; a null list and an
                // empty list both take the hint branch.
                val list = response.data as List<Follower>?
                if (list.isNullOrEmpty()) {
                    binding.settingsHint.visibility = View.VISIBLE
                    binding.list.visibility = View.GONE
                } else {
                    // postValue delivers on the main thread later, so the adapter updates after
                    // this handler returns.
                    followersLiveData.postValue(list)
                    binding.settingsHint.visibility = View.GONE
                    binding.list.visibility = View.VISIBLE
                }
            }

            Status.ERROR -> {
                // Success and error both dismiss the dialog that the loading state opened.
                Utils.dismissActivityDialog(this)
                Utils.showActivityToast(this, response.message)
            }

            Status.LOADING -> {
                Utils.showActivityProgressDialog(this, getString(R.string.loading))
            }

            else -> Unit
        }
    }

    private fun readPublicId() {
        val extra = intent?.extras
        // If the key is missing, publicId stays null and init stops after setting the title.
        if (extra != null && extra.containsKey("publicId")) {
            publicId = extra.getString("publicId")
        }
    }

    private fun init() {
        binding.includedLayout.titleView.text = "User Followers"

        // With no id, nothing is observed or requested, and the list and hint keep their layout
        // defaults.
        if (TextUtils.isEmpty(publicId)) {
            return
        }

        observeFollowers()
        // The adapter reads rows from followersLiveData, not from the view model, so rows appear
        // only after handleFollowersState posts a list.
        val adapter = AdapterBinder(followersLiveData, this, BR.item)
        val builder = BindingItemBuilder<Follower, ViewDataBinding>(R.layout.follower_item, null)
        configureAdapter(builder)
        val aBuilder = adapter.register(Follower::class.java, builder)
        aBuilder.attachTo(binding.list)
        // The !! cannot throw here because TextUtils.isEmpty returns true for null, which made
        // init return above.
        viewModel.getListingFollowers(publicId!!)
    }

    private fun configureAdapter(builder: BindingItemBuilder<Follower, ViewDataBinding>) {
        builder.setOnBind { holder: ItemHolder<ViewDataBinding> ->
            bindFollowerHolder(holder)
        }
    }

    private fun bindFollowerHolder(holder: ItemHolder<*>) {
        bindFollower(holder.binding as FollowerItemBinding)
    }

    private fun bindFollower(mBinding: FollowerItemBinding) {
        // A row without a bound follower is left unchanged.
        val follower = mBinding.follower ?: return

        Glide.with(this)
            .load(follower.user__image_url)
            .circleCrop()
            .into(mBinding.avatarView)

        // For first "Ann" and last "Lee" the name is "Ann Lee", and with only a last name it is
        // "Lee". With neither name, nameView keeps its existing text.
        if (!TextUtils.isEmpty(follower.user__first_name)) {
            mBinding.nameView.text = follower.user__first_name
            if (!TextUtils.isEmpty(follower.user__last_name)) {
                mBinding.nameView.text =
                    follower.user__first_name.plus(" ").plus(follower.user__last_name)
            }
        } else if (!TextUtils.isEmpty(follower.user__last_name)) {
            mBinding.nameView.text = follower.user__last_name
        }

        // The secondary button opens the pro page and the primary button opens the host page; both
        // URLs use followed__public_id.
        mBinding.secondaryButton.setOnClickListener { view ->
            openFollowedProfile(follower, view)
        }

        mBinding.primaryButton.setOnClickListener { view ->
            openHostProfile(follower, view)
        }
    }

    private fun openFollowedProfile(follower: Follower, view: View?) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "User Followers")
        val url = "https://marketplace.example/web/pro/".plus("${follower.followed__public_id}/?is_hide_header=true")
        // The target screen gets its title and URL from the "title" and "url" extras.
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun openHostProfile(follower: Follower, view: View?) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "User Followers")
        val url = "https://marketplace.example/web/host/".plus("${follower.followed__public_id}/?is_hide_header=true")
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs the keyboard-hiding helper on each touch before normal dispatch.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before init, because init and the state handler use it.
        binding = DataBindingUtil.setContentView(this, R.layout.list_content)

        readPublicId()
        init()
    }
}
