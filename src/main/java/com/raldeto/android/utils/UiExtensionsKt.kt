/*
 * Collects Android UI helpers as top-level and extension functions: fragment result passing,
 * character counters, spinner focus handling, edge-to-edge insets, favorite and price styling,
 * time parsing and formatting, dialogs, auth error messages, bordered circular images and guarded
 * navigation. setFragmentResult and setFragmentResultListener work as a pair because both use the
 * same "result" bundle key. setSpinnerFocusable hands off to SpinnerFocusListener, which clears
 * focus after the dropdown closes. setEdgeToEdge installs an insets listener whose top padding
 * depends on whether any descendant fits system windows. loadImageWithBorder runs addCircleBorder
 * twice on each loaded bitmap before wrapping it in a circular drawable.
 */
@file:JvmName("UiExtensionsKt")

package com.raldeto.android.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.amplifyframework.auth.AuthException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.material.textfield.TextInputLayout
import com.raldeto.android.R
import app.databinding.CardTextBinding
import extensions.addTextChangedListener
import extensions.asNonNull
import extensions.hideKeyboard
import extensions.isTrue
import extensions.isUrlResolvable
import java.text.DecimalFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Listens on the parent fragment manager for a bundle written by setFragmentResult under the
 * "result" key. The value is cast to T without a check, so a mismatched type fails inside the
 * listener. A bundle without the key never reaches the listener.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.setFragmentResultListener(
    requestKey: String,
    listener: (result: T) -> Unit
) {
    parentFragmentManager.setFragmentResultListener(requestKey, this) { _, result: Bundle ->
        result.get("result")?.let {
            listener(it as T)
        }
    }
}

/**
 * Wraps the value under the "result" key, which is the key setFragmentResultListener reads back.
 */
fun <T : Any> Fragment.setFragmentResult(requestKey: String, result: T) {
    parentFragmentManager.setFragmentResult(requestKey, bundleOf("result" to result))
}

/**
 * Clamps both bounds to the list before slicing; size 5 with (-2, 9) gives indices 0..5, the whole
 * list. The clamped fromIndex must still not exceed the clamped toIndex.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    return subList(fromIndex.coerceAtLeast(0), toIndex.coerceAtMost(this.size))
}

fun EditText.setCharCounter(id: Int) {
    // Only the first entry that is null or a LengthFilter is considered, so a null in that
    // position or no LengthFilter at all leaves maxLength null and attaches no counter.
    val filters = this.filters.filter { it == null || it is InputFilter.LengthFilter }
    val maxLength = (filters.firstOrNull() as? InputFilter.LengthFilter)?.max

    maxLength?.let {
        addTextChangedListener { sequence, _, _, _ ->
            updateCharCounter(maxLength, this, id, sequence)
        }
    }
}

// Updates the remaining-characters label for the given text
private fun updateCharCounter(maxLength: Int, editText: EditText, viewId: Int, sequence: CharSequence?) {
    // Example with maxLength 50: empty text shows "50 Characters", 48 chars "2 Characters
    // Remaining", 49 chars "1 Character Remaining", 50 chars "0 Character Remaining" in red_1. The
    // label is looked up by id from the root view on every text change.
    val remainingChars = maxLength - (sequence?.length).asNonNull()
    editText.rootView.findViewById<TextView>(viewId).text = when {
        remainingChars == maxLength -> "$maxLength Characters"
        remainingChars == 1 || remainingChars == 0 -> "$remainingChars Character Remaining"
        else -> "$remainingChars Characters Remaining"
    }
    editText.rootView.findViewById<TextView>(viewId).setTextColorRes(
        if (remainingChars == 0) R.color.red_1 else R.color.color7
    )
}

fun Window.enableLightStatusBar() {
    // Light status bar appearance makes the system draw dark status bar icons, for light
    // backgrounds behind them.
    WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = true
}

fun Window.disableLightStatusBar() {
    WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = false
}

fun AppCompatSpinner.setSpinnerFocusable(focusable: Boolean) {
    // Passing false changes nothing, so it does not undo an earlier call with true.
    if (focusable) {
        isFocusableInTouchMode = true
        setOnFocusChangeListener { view, hasFocus -> onSpinnerFocusChanged(this, view, hasFocus) }
    }
}

// Opens the spinner when it gains focus and clears the focus once the window regains it
private fun onSpinnerFocusChanged(spinner: AppCompatSpinner, view: View, hasFocus: Boolean) {
    // A null windowToken means the spinner is not attached to a window, so no dropdown is opened.
    // performClick opens the dropdown, whose popup takes window focus. When focus returns to the
    // window, SpinnerFocusListener clears the spinner's focus so the next focus can open it again.
    if (hasFocus && spinner.windowToken != null) {
        spinner.performClick()
        spinner.viewTreeObserver?.addOnWindowFocusChangeListener(
            SpinnerFocusListener(
                spinner
            )
        )
    }
}

/**
 * Content is drawn behind the system bars and the status bar is hidden, so the content frame gets
 * its padding from the insets listener instead.
 */
fun Window.setEdgeToEdge() {
    // Set Edge-to-Edge style
    WindowCompat.setDecorFitsSystemWindows(this, false)

    // Hide the status bar
    WindowCompat.getInsetsController(this, decorView)?.hide(WindowInsetsCompat.Type.statusBars())

    // Apply window insets listener to adjust UI elements
    val rootView = findViewById<FrameLayout>(android.R.id.content)
    if (rootView != null) {
        // The listener is set on the content frame, so v and rootView are the same view here.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsetsCompat ->
            // Apply padding based on system window insets
            applyInsetsPadding(rootView, v, windowInsetsCompat)
        }
    }
}

// Pads the view by the navigation bar inset and, if a child fits system windows, the status bar inset
private fun applyInsetsPadding(
    view: FrameLayout,
    v: View,
    windowInsetsCompat: WindowInsetsCompat
): WindowInsetsCompat {
    // Example: a 48 px navigation bar and a 24 px status bar give padding (0, 24, 0, 48) when some
    // descendant fits system windows, otherwise (0, 0, 0, 48). Returning CONSUMED stops the insets
    // from being dispatched further to the children.
    val bottomInset = windowInsetsCompat.getInsets(
        WindowInsetsCompat.Type.navigationBars()
    ).bottom
    val topInset =
        if (view.hasSystemWindowInset())
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        else 0
    v.setPadding(0, topInset, 0, bottomInset)
    return WindowInsetsCompat.CONSUMED
}

// Extension function to set text color from resource
fun TextView.setTextColorRes(color: Int) {
    setTextColor(context.getColorCompat(color))
}

/**
 * The float is truncated toward zero and applied as the width, e.g. 120.7 becomes 120 px.
 */
fun setViewWidth(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams.width = height.toInt()
    view.layoutParams = layoutParams
}

// Extension function to set strikethrough
fun TextView.setStrikeThrough(show: Boolean) {
    // Sets or clears only the strike-through bit, leaving the other paint flags untouched.
    paintFlags = if (show) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun TextView.setFavoriteState(data: Boolean?, isDark: Boolean) {
    val color =
        if (data.isTrue()) {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            if (isDark) {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favorite_red_border_hover,
                    0,
                    0,
                    0
                )
                ContextCompat.getColor(context, R.color.white)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_red_border, 0, 0, 0)
                ContextCompat.getColor(context, R.color.color7)
            }
        } else {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (isDark) {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favorite_red_hover,
                    0,
                    0,
                    0
                )
                ContextCompat.getColor(context, R.color.white)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_red, 0, 0, 0)
                ContextCompat.getColor(context, R.color.gray2)
            }
        }

    setTextColor(color)
}

fun TextView.setPriceColor(isPriceDark: Boolean) {
    setTextColor(
        if (isPriceDark) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.color7)
    )
}

fun LocalTime.formatTime12h(): String {
    // AM/PM text follows the default locale, since ofPattern is used without a Locale.
    val timeFormatter = DateTimeFormatter.ofPattern("h:mm a") // e.g., 4:00 PM
    return format(timeFormatter)
}
fun LocalTime.formatTime24h(): String {
    // Output such as "16:00:00" is in the exact pattern parseTime24h reads back.
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss") // 24-hour format
    return format(timeFormatter)
}
fun parseTime12h(timeString: String?): LocalTime? {
    return try {
        timeString?.takeIf { it.isNotEmpty() }?.let {
            // The bracketed minutes are optional, so both "4 PM" and "4:30 PM" parse. Null, empty
            // or unparseable input yields null instead of throwing.
            val formatter = DateTimeFormatter.ofPattern("h[:mm] a")
            LocalTime.parse(it, formatter)
        }
    } catch (e: Exception) {
        null
    }
}
fun parseTime24h(timeString: String?): LocalTime? {
    return try {
        timeString?.takeIf { it.isNotEmpty() }?.let {
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
            LocalTime.parse(it, formatter)
        }
    } catch (e: Exception) {
        null
    }
}
fun Context.showAutoDismissDialog(text: String) {
    val dialogBinding =
        DataBindingUtil.inflate<CardTextBinding>(layoutInflater, R.layout.card_text, null, false)

    // Set the text in the dialog
    dialogBinding.titleText.text = text

    val builder = AlertDialog.Builder(this)
        .setView(dialogBinding.root)
        .setCancelable(true)

    val dialog = builder.create()
    dialog.show()

    // Set the dialog's background color to transparent
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Remove the background dimming effect
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    // Set a CountDownTimer for 5 seconds
    val timer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            dialog.dismiss()
        }
    }

    timer.start()
}

fun Fragment.showAuthError(e: AuthException?) {
    // Posting to the main looper lets this be called from any thread while the message is shown on
    // the main thread.
    Handler(Looper.getMainLooper()).post {
        postAuthErrorMessage(e, this)
    }
}

private fun postAuthErrorMessage(e: AuthException?, fragment: Fragment) {
    if (e?.cause != null && TextUtils.isEmpty(e.cause?.message).not()) {
        try {
            // The non-greedy pattern removes every parenthesised segment, e.g. "Invalid code (code
            // 400)" becomes "Invalid code ". A message that is only such segments ends up empty
            // and falls through to the null message.
            val message = e.cause?.message?.replace(Regex("\\(.*?\\)"), "")
            if (!TextUtils.isEmpty(message)) {
                Utils.showMessage(fragment, message)
            } else {
                Utils.showMessage(fragment, null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Utils.showMessage(fragment, null)
        }
    } else {
        Utils.showMessage(fragment, null)
    }
}

fun setIntText(tv: AppCompatEditText, value: Int?) {
    // A null value shows an empty field; the cursor is then moved to the end of the text.
    tv.setText(value?.toString() ?: "")
    tv.setSelection(tv.text?.length.asNonNull())
}

fun parseIntText(view: TextView): Int {
    // Empty text gives 0; non-numeric or out-of-range text makes toInt throw
    // NumberFormatException.
    return view.text.toString().takeIf { it.isNotEmpty() }?.toInt() ?: 0
}

// Extension to add a circular border around a circle bitmap
private fun Bitmap.createBorderedCircle(borderSize: Float, borderColor: Int): Bitmap {
    // Calculate the radius of the circle
    val radius = minOf(width / 2, height / 2)

    // Create a new Bitmap to hold the circular image with the border
    val outputBitmap = Bitmap
        .createBitmap(width + (borderSize * 2).toInt(), height + (borderSize * 2).toInt(), Bitmap.Config.ARGB_8888)

    // With borderSize 4 on 100x80, the output is 108x88 and the circle is centred at (54, 44).
    val xPos = (width / 2) + borderSize
    val yPos = (height / 2) + borderSize

    val paint = Paint()

    val canvas = Canvas(outputBitmap)
    // Clears the canvas to fully transparent so everything outside the circle stays transparent.
    canvas.drawARGB(0, 0, 0, 0)

    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    // The default opaque paint draws a filled circle that serves as the mask for the next step.
    canvas.drawCircle(xPos, yPos, radius.toFloat(), paint)

    // SRC_IN keeps the bitmap's pixels only where the mask circle was drawn, cropping the image to
    // the circle.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderSize, borderSize, paint)
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize
    // The stroke is centred on the same radius, so half of borderSize covers the image edge and
    // half lies outside it; radius 40 with border 4 covers 38 to 42.
    canvas.drawCircle(xPos, yPos, radius.toFloat(), paint)

    return outputBitmap
}

fun addCircleBorder(bitmap: Bitmap, borderSize: Float, borderColor: Int): Bitmap {
    return bitmap.createBorderedCircle(borderSize, borderColor)
}

// Extension to handle ContextCompat.getColor for Context
fun Context.getColorCompat(color: Int) = ContextCompat.getColor(this, color)

/**
 * Resolved anew from the context on every access.
 */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

// Hides the keyboard unless the touch lands on a text field
fun AppCompatActivity.hideKeyboardOnOutsideTouch(ev: MotionEvent) {
    try {
        // Coordinates are compared against global visible rects, so ev is expected to use window
        // coordinates, as in an activity's dispatchTouchEvent.
        val x = ev.x.roundToInt()
        val y = ev.y.roundToInt()
        val rootView = window?.decorView?.rootView
        if (rootView is ViewGroup) {
            for (index in 0 until rootView.childCount.asNonNull()) {
                if (isInsideViewBounds(x, y, rootView.getChildAt(index))) {
                    return
                }
            }
        }

        // Reached only when no text field contains the touch; any exception is logged rather than
        // propagated.
        hideKeyboard()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun isInsideViewBounds(x: Int, y: Int, view: View): Boolean {
    // Groups are searched depth-first. A non-group match needs the point strictly inside the
    // global visible rect, so a touch on its edge counts as outside.
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
            if (isInsideViewBounds(x, y, view.getChildAt(index))) {
                return true
            }
        }
    } else if (view is EditText || view is TextInputLayout) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
            return true
        }
    }
    return false
}

private fun ViewGroup.hasSystemWindowInset(): Boolean {
    // Checks descendants recursively and is true when any of them has fitsSystemWindows set.
    return children.any {
        (it is ViewGroup && it.hasSystemWindowInset()) || it.fitsSystemWindows
    }
}

fun <T> ImageView.loadImageWithBorder(model: T, borderSize: Float, borderColor: Int) {
    Glide.with(context)
        .asBitmap()
        .load(model)
        .apply(RequestOptions.centerCropTransform())
        .placeholder(R.drawable.icon_profile_placeholder)
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                // A null resource clears the image. With a positive borderSize a white ring is
                // added first and a borderColor ring around it, each growing the bitmap by 2 *
                // borderSize; a 200x200 bitmap with border 3 becomes 206 and then 212. The
                // drawable is circular either way.
                val drawable = resource?.let { originalBitmap ->
                    RoundedBitmapDrawableFactory.create(
                        resources,
                        if (borderSize > 0) {
                            addCircleBorder(
                                addCircleBorder(originalBitmap, borderSize, Color.WHITE),
                                borderSize, borderColor
                            )
                        } else {
                            originalBitmap
                        }
                    ).apply { isCircular = true }
                }

                setImageDrawable(drawable)
            }
        })
}

// Load image into ImageView using Glide
fun ImageView.loadImage(imageUrl: String?, isCircle: Boolean) {
    // A null or empty URL clears the image instead of starting a load.
    if (imageUrl.isNullOrEmpty().not()) {
        val requestBuilder = Glide.with(context).load(imageUrl)

        (if (isCircle) requestBuilder.circleCrop() else requestBuilder).into(this)
    } else {
        this.setImageDrawable(null)
    }
}

// Navigate only if the current destination has the given action
fun NavController.navigateSafely(id: Int, args: Bundle? = null) {
    // getAction also looks through the parent graphs; if no action with this id is found, nothing
    // happens and no exception is thrown.
    if (this.currentDestination?.getAction(id) != null) {
        this.navigate(id, args)
    }
}

// Navigate to a destination or action by id
fun NavController.navigateTo(id: Int, args: Bundle?) = navigate(id, args)

// Navigate using directions only if the current destination has their action
fun NavController.navigateDirectionSafely(direction: NavDirections) {
    if (this.currentDestination?.getAction(direction.actionId) != null) {
        this.navigate(direction)
    }
}

// Extension function to check if the Play Store app is available
fun Context.isStoreAppAvailable(): Boolean {
    val marketAppUrl = "market://details?id=com.example.app"
    val storeUrl = "http://play.google.com/store/apps/details?id=com.example.app"

    // The non-short-circuit or evaluates isUrlResolvable for both URLs even when the first already
    // succeeds.
    return isUrlResolvable(marketAppUrl) or
            isUrlResolvable(storeUrl)
}

fun View.openWebProfile(context: Context, publicId: String?) {
    CommonUtils.redirectToWebProfile(context, publicId)
}

fun Float.formatDecimal(numFractionDigits: Int): String {
    // DecimalFormat uses the default locale, grouping and HALF_EVEN rounding: 1234.5678f with 2
    // digits gives "1,234.57" in an English locale, and 2.5f with 0 digits gives "2".
    return DecimalFormat().apply { maximumFractionDigits = numFractionDigits }.format(this)
}
