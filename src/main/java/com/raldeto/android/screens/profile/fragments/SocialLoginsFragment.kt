/*
 * Shows whether the account's Google, Facebook and Apple logins are connected. The account details
 * arrive as navigation arguments read through navArgs. Once the view exists, bindSocialLogins
 * walks the SocialLogins list and matches each entry's Account against the three string resources,
 * ignoring case. For a match it writes "Connected" or "Disconnected" into that row and colours it
 * through setConnectionColor. Entries with any other account name are skipped, and rows with no
 * matching entry keep the text from the layout.
 */
package com.raldeto.android.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenNameTracker
import app.databinding.SocialLoginsFragmentBinding
import androidx.navigation.Navigation
import androidx.navigation.NavController
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R
import com.raldeto.android.screens.profile.model.SocialLoginX
import com.raldeto.android.utils.BottomMenuUtil

class SocialLoginsFragment : Fragment() {
    private lateinit var binding: SocialLoginsFragmentBinding
    /**
     * Read lazily from the fragment's arguments Bundle by navArgs on first access.
     */
    private val viewModel: SocialLoginsFragmentArgs by navArgs()

    private val layoutHelper: NavController by lazy {
        createLayoutHelper()
    }

    private fun bindSocialLogins() {
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        binding.toolbarInclude.ivOption.visibility = View.INVISIBLE
        binding.toolbarInclude.ivBack.setOnClickListener(this::onBackClicked)

        // A null accountDetails, or a null or empty SocialLogins list, leaves every row as the
        // layout defines it.
        if(viewModel.accountDetails != null) {
            val accountSocialLogins = viewModel.accountDetails!!.SocialLogins
            if (accountSocialLogins != null && accountSocialLogins.isNotEmpty()) {
                for (social in accountSocialLogins) {
                    // If the same account appears twice, the later entry overwrites the earlier
                    // entry's text and colour in the same row.
                    val tvConnect = when {
                        social.Account.equals(getString(R.string.text_google), true) -> {
                            binding.tvGoogleConnect.text = if (social.Connected) {
                                "Connected"
                            } else {
                                "Disconnected"
                            }
                            binding.tvGoogleConnect
                        }

                        social.Account.equals(getString(R.string.text_facebook), true) -> {
                            binding.tvFacebookConnect.text = if (social.Connected) {
                                "Connected"
                            } else {
                                "Disconnected"
                            }
                            binding.tvFacebookConnect
                        }

                        social.Account.equals(getString(R.string.text_apple), true) -> {
                            binding.tvAppleConnect.text = if (social.Connected) {
                                "Connected"
                            } else {
                                "Disconnected"
                            }
                            binding.tvAppleConnect
                        }

                        else -> continue
                    }

                    setConnectionColor(social, tvConnect)
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun createLayoutHelper(): NavController = Navigation.findNavController(binding.root)

    /**
     * Text and colour both come from social.Connected, so they always agree. requireContext throws
     * if the fragment is detached.
     */
    private fun setConnectionColor(social: SocialLoginX, tvConnect: MaterialTextView) {
        tvConnect.setTextColor(ContextCompat.getColor(requireContext(),
        if (social.Connected) {
            R.color.connected
        } else {
            R.color.disconnected
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // postValue applies on the main thread later rather than immediately.
        BottomMenuUtil.bottomMenuVisible.postValue(false)
        binding = SocialLoginsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(requireContext()).trackScreen(SocialLoginsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding happens after the view is created, because it writes into views owned by the
        // binding.
        bindSocialLogins()
    }
}
