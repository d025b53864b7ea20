/*
 * Shows an insurance information screen. onCreate inflates the layout and reads an optional
 * per-day price from the launching intent's extras, showing it as the title only when it is
 * non-empty. It then highlights the tail of the footer text and wires the toolbar close icon and
 * the subtitle link. Tapping the subtitle opens WebActivity with a URL and a title string as
 * extras. Every resume reports the class name to the screen tracker, and every touch first passes
 * through the keyboard-hiding helper.
 */
package com.raldeto.android.screens.booking.view

import app.analytics.ScreenNameTracker
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.raldeto.android.R
import com.raldeto.android.screens.onboarding_setup.view.WebActivity
import com.raldeto.android.utils.enableLightStatusBar
import com.raldeto.android.utils.hideKeyboardOnOutsideTouch
import app.databinding.ListingDetailBinding4

class InsuranceInfoActivity: Hilt_InsuranceInfoActivity() {

    private lateinit var binding: ListingDetailBinding4
    private var perDayPrice : String? = null

    private fun closeScreen(activity: View){
        finish()
    }


    private fun openInsurancePage(activity: View){
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", "https://app.example/insurance")
        intent.putExtra("title" , getString(R.string.general_insurance_page))
        startActivity(intent)
    }


    // Colors and underlines the last 31 characters of the text
    private fun highlightText(tv: AppCompatTextView, text: String) {
        val spannableString = SpannableString(text)
        // Both spans need text of at least 31 characters. For a 40-character string they cover
        // indices 9 to 40, with no span flags set.
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.orange_dark, null)),
            text.length - 31,
            text.length,
            0
        )
        spannableString.setSpan(UnderlineSpan(), text.length - 31, text.length, 0)
        tv.setText(spannableString)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper runs on every event, and the event is then always handed to the normal
        // dispatch, so views still receive it.
        hideKeyboardOnOutsideTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_info)

        perDayPrice = if(intent.extras != null ){
            intent.extras?.getString("perDayPrice")
        }else{
            null
        }


        window.enableLightStatusBar()

        binding.headlineToolbar.iconFirst.setOnClickListener { closeScreen(it) }
        binding.headlineToolbar.labelView.text = getString(R.string.insurance_info_title)
        // The second toolbar icon is INVISIBLE rather than GONE, so it keeps its space in the
        // toolbar layout.
        binding.headlineToolbar.iconSecond.visibility = View.INVISIBLE

        if(perDayPrice != null && !TextUtils.isEmpty(perDayPrice)){
            binding.titleText.text = perDayPrice
            binding.titleText.visibility = View.VISIBLE
        }else{
            binding.titleText.visibility = View.GONE
        }

        highlightText(binding.footerText, getString(R.string.insurance_info_body3))
        binding.subtitleText.setOnClickListener { openInsurancePage(it) }
    }

    override fun onResume() {
        super.onResume()
        ScreenNameTracker(this).trackScreen(InsuranceInfoActivity::class.java.simpleName)
    }

}
