/*
 * The feed page loads from onViewCreated, and the bottom menu's visibility and selected item are
 * set from the user's role in onCreateView. Two flags shared by the WebViewClient callbacks decide
 * whether a finished page counts as a feed view. pageFinished tracks whether a load is complete.
 * urlOverridden marks a navigation that replaced a page still loading, so the interrupted load is
 * not counted.
 */
package com.raldeto.android.screens.home.view

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.raldeto.android.R
import com.raldeto.android.data.model.entity.BottomMenuMeta
import com.raldeto.android.data.pref.AppPref
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.utils.BottomMenuUtil
import com.raldeto.android.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SocialFeedBinding
import model.UserType
import toast.ToastHelper

/**
 * Shows the social feed in a WebView through a login-bridge URL carrying the token, and counts
 * completed page loads in UserPref.updateSocialFeeds.
 */
@AndroidEntryPoint
class SocialFeedFragment : Hilt_SocialFeedFragment() {

    /**
     * Set only when shouldOverrideUrlLoading runs while a load is still in progress, and cleared
     * by the next onPageFinished.
     */
    var urlOverridden = false
    /**
     * Starts true so that the first overridden URL before any load does not set urlOverridden.
     */
    var pageFinished = true
    private lateinit var binding: SocialFeedBinding

    private fun configureWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            // Example: onPageStarted sets pageFinished false, and onPageFinished then sets it true
            // and schedules one increment. If a link is overridden mid-load, urlOverridden becomes
            // true. The next onPageFinished skips counting and clears the flag, and the
            // replacement page's own finish is counted. So each chain adds one.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbWebView.visibility = View.GONE
                if (!urlOverridden) {
                    pageFinished = true
                }

                if (pageFinished && !urlOverridden) {
                    // Delay execution for 5 seconds (5000 milliseconds)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Increment updateSocialFeeds after the delay
                        UserPref.updateSocialFeeds = UserPref.updateSocialFeeds + 1
                    }, 5000)



                } else {
                    urlOverridden = false
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageFinished = false
                super.onPageStarted(view, url, favicon)
            }

            // Always returns true after loading the URL itself, so every link stays inside this
            // WebView and restarts the flag cycle.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!pageFinished) {
                    urlOverridden = true
                }
                pageFinished = false
                view.loadUrl(url)
                return true
            }
        }
    }

    private fun loadFeed() {
        binding.titleText.text = getString(R.string.social_feed)
        // The feed loads only with a network connection and a non-empty token. Otherwise a toast
        // is shown.
        if (NetworkUtils.isNetworkAvailable(requireContext()) && !TextUtils.isEmpty(AppPref.token)) {
            val url =
                StringBuilder("https://feed.example/web/identity/loginbridge?idToken=${AppPref.token}&is_hide_header=true&redirectUrl=/web/private/social/?is_hide_header=true")
            if (!TextUtils.isEmpty(url)) {
                // JavaScript and DOM storage are turned on for the web feed, while file and
                // content URI access and file-URL cross-origin access are turned off.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.allowFileAccess = false
                binding.webView.settings.allowContentAccess = false
                binding.webView.settings.allowFileAccessFromFileURLs = false
                binding.webView.settings.allowUniversalAccessFromFileURLs = false
                binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                binding.webView.isScrollbarFadingEnabled = false
                // The client is installed before loadUrl so the first load's callbacks reach the
                // counting logic.
                configureWebView()
                binding.webView.loadUrl(url.toString())
                // The progress bar stays visible until onPageFinished hides it.
                binding.pbWebView.visibility = View.VISIBLE
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else
            ToastHelper.showToast(this,getString(R.string.internet_unavailable))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Any role other than STYLIST or HOST leaves the bottom menu's visibility and selection
        // unchanged.
        when (UserPref.selectedUserRole) {
            UserType.STYLIST -> {
                BottomMenuUtil.bottomMenuVisible.postValue(true)
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.SOCIAL_FEED)
            }

            UserType.HOST -> {
                BottomMenuUtil.bottomMenuVisible.postValue(true)
                BottomMenuUtil.selectedMenu.postValue(BottomMenuMeta.MORE)
            }
        }
        binding = SocialFeedBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFeed()
    }
}
