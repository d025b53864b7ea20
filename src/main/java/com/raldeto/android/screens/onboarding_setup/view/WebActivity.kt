/*
 * Shows a web page whose title and address arrive as the intent extras "title" and "url", with a
 * progress bar that hides once loading finishes. onCreate reads the extras, then calls setupTitle
 * and loadWebContent, which checks connectivity, configures the WebView and installs both clients
 * through setupWebView before loading. The chrome client passes the page's file-input requests to
 * a system chooser and keeps the pending callback in fileCallback until onActivityResult answers
 * it. The WebViewClient handles each intercepted link itself: some prefixes close the activity
 * with RESULT_OK, one shows a session dialog, and the rest load in the same view. The navigated
 * and firstLoad flags, shared across the page callbacks, decide when a finished load increments
 * two counters in UserPref.
 */
package com.raldeto.android.screens.onboarding_setup.view

import app.analytics.ScreenNameTracker
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.raldeto.android.R
import com.raldeto.android.data.pref.UserPref
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.disableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import com.raldeto.android.utils.setEdgeToEdge
import app.databinding.WebViewBinding
import toast.ToastHelper.showMessage

class WebActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Set when a link is intercepted while firstLoad is false; onPageFinished clears it and skips
     * the counter increment for that load.
     */
    private var navigated = false

    private lateinit var binding: WebViewBinding

    private var title: String? = null
    private var url: String? = null

    /**
     * The page's file-chooser callback, held from onShowFileChooser until onActivityResult answers
     * it; null when no request is pending.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val timeoutMs = 2888
    /**
     * Matches the chooser launch to its result in onActivityResult.
     */
    private val fileChooserRequestCode = 100
    /**
     * Cleared by onPageStarted and by each intercepted link, and set again by a finished load when
     * navigated is false.
     */
    private var firstLoad = true

    /**
     * A null or empty title hides the view with GONE, so it takes no space in the layout.
     */
    private fun setupTitle() {
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.text = title
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }

        binding.backButton.setOnClickListener(this)
    }

    private fun loadWebContent() {

        // When offline, this returns before any settings or clients are applied, so the WebView
        // stays blank.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            val errorText = getString(R.string.web_connection_lost_error)
            showMessage(this, errorText)
            return
        }

        if (!TextUtils.isEmpty(url)) {

            // Settings are applied before setupWebView and loadUrl, so the first request already
            // uses them.
            binding.webView.settings.javaScriptEnabled =
                true // Indicates whether the WebView should enable support for the "JavaScript" programming language

            binding.webView.settings.domStorageEnabled =
                true //Indicates whether the DOM storage API should be enabled.

            binding.webView.settings.allowFileAccess =
                false //Indicates whether the file scheme should be enabled.

            binding.webView.settings.allowContentAccess =
                true // Indicates whether it is possible to access the content provider.
            binding.webView.settings.allowFileAccessFromFileURLs = false
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.webView.isScrollbarFadingEnabled = false

            setupWebView()
            // The isEmpty check above guarantees url is non-null here.
            binding.webView.loadUrl(url!!)
            // Hidden again by onProgressChanged at 100 or by onPageFinished.
            binding.progressBar.visibility = View.VISIBLE

        } else {
            Toast.makeText(this, getString(R.string.webview_error_message), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onExitConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // Calls the inherited back handling directly; calling this class's onBackPressed would
        // only show the dialog again.
        super.onBackPressed()
    }

    private fun onExitCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun setupWebView() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            @SuppressLint("NewApi")
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams,
            ): Boolean {
                // A request that was never answered gets null before it is replaced, so the page
                // is not left waiting on it.
                if (fileCallback != null) {
                    fileCallback!!.onReceiveValue(null)
                    fileCallback = null
                }
                fileCallback = filePathCallback

                try {
                    val intent = fileChooserParams.createIntent()
                    startActivityForResult(intent, fileChooserRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // Returning false tells the WebView this client will not call the callback, so
                    // the reference is dropped.
                    fileCallback = null
                    Toast.makeText(
                        this@WebActivity.applicationContext,
                        "Cannot Open File Chooser",
                        Toast.LENGTH_LONG,
                    ).show()
                    return false
                }

                return true
            }
        }

        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
                // Every finished load with navigated false increments both counters. For example,
                // the first load sets firstLoad to false in onPageStarted, then finishes with
                // navigated false, so the counters go up by 1 and firstLoad becomes true. A tap
                // after that leaves navigated false, so that page also counts. A second
                // interception before a finish sets navigated, so that finish only clears it.
                if (!navigated) {
                    firstLoad = true
                }
                if (firstLoad && !navigated) {
                    // Increase the stored update counters for this completed load
                    UserPref.updateNotifications = UserPref.updateNotifications + 1
                    UserPref.updateSocialFeeds = UserPref.updateSocialFeeds + 1
                } else {
                    navigated = false
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // After this, a link intercepted before the page finishes counts as navigation.
                firstLoad = false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: String,
            ): Boolean {
                // Only an interception that comes after a page start, before the finish resets
                // firstLoad, marks navigation.
                if (!firstLoad) {
                    navigated = true
                }
                firstLoad = false
                Log.e("WebActivity", "shouldOverrideUrlLoading: $request")
                // The checks run in order, and the terms prefix is tested before the broader host
                // prefix that shares its start. Reversing them would close the activity instead of
                // opening the terms page.
                if (request.startsWith("https://example.com/return")) {

                    // Set the result to OK
                    setResult(RESULT_OK)
                    finish()
                    return true
                } else if (request.startsWith("https://example.com/reauth")) {
                    // Refresh only dismisses the dialog and leaves the current page as it is,
                    // while Cancel also finishes the activity with no result set.
                    val builder = AlertDialog.Builder(this@WebActivity)

                    builder.setTitle("Refresh Session")
                    builder.setMessage("Please try again, Need to refresh your session!")
                    builder.setPositiveButton("Refresh") { dialog, _ ->
                        dialog.dismiss()
                    }
                    builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    builder.show()
                    return true
                } else if (request.startsWith("https://company.example/terms-conditions")) {
                    view.loadUrl(request)
                    return true
                } else if (request.startsWith("https://company.example")) {

                    // Set the result to OK
                    setResult(RESULT_OK)
                    finish()

                    return true
                } else {
                    // Any other address loads in this same view. Returning true means the WebView
                    // does not load the request a second time.
                    view.loadUrl(request)
                    return true
                }
            }
        }
        binding.webView.webViewClient = webViewClient
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every touch before normal dispatch, so the event still reaches the views.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("Deprecation")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseResult returns null when the chooser is cancelled or returns no data, which tells
        // the page that nothing was picked.
        if (requestCode == fileChooserRequestCode) {
            // Results that arrive after the callback was cleared are ignored.
            if (null == fileCallback) return
            val result: Array<Uri>? = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            fileCallback!!.onReceiveValue(result)
            // Cleared so the next chooser request starts with no pending callback.
            fileCallback = null
        }
    }


    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Are You Sure?")
        builder.setMessage("Are you sure you want to exit?")
        builder.setPositiveButton("Exit") { dialog, which ->
            onExitConfirmed(dialog, which)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            onExitCancelled(dialog, which)
        }
        builder.show()

    }

    override fun onClick(v: View) {
        // The header back button finishes the activity directly, without the confirmation dialog.
        if (v.id == R.id.backButton) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view)

        // Without extras, title and url stay null, so the title is hidden and loadWebContent shows
        // the error toast.
        if (intent != null && intent.extras != null) {
            title = intent.extras!!.getString("title")
            url = intent.extras!!.getString("url")
        }

        window.setEdgeToEdge()
        window.disableLightStatusBar()

        setupTitle()
        loadWebContent()
    }

    override fun onResume() {
        super.onResume()

        val screenNameTracker = ScreenNameTracker(this)
        // Runs on every resume, including a return from the file chooser, so the screen can be
        // tracked more than once per visit.
        screenNameTracker.trackScreen(WebActivity::class.java.simpleName)
    }

}
