/*
 * Small helpers for the screens. They show toasts, hide the keyboard, convert dp to pixels, check
 * whether a URL opens, wrap TextWatcher callbacks, read text and make log tags. Many functions
 * here are aliases that forward to one implementation, so a change to that implementation, such as
 * Context.showToast or textValue, reaches all of its aliases.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

// Toasts, the keyboard, text fields and log tags, as the screens call them.

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * An unattached fragment has a null context, and then no toast is shown.
 */
fun Fragment.showToast(message: String?) {
    context?.showToast(message)
}

/**
 * The JvmName keeps this top-level function from clashing with Fragment.showToast, which compiles
 * to the same static signature.
 */
@JvmName("showToastIn")
fun showToast(fragment: Fragment, message: String?) = fragment.showToast(message)

fun Context.toast(message: String?) = showToast(message)

@Suppress("FunctionName")
fun Fragment.Toast(message: String?) = showToast(message)

fun Activity.hideKeyboard() {
    // Falls back to the decor view when nothing has focus, so there is always a window token to
    // hide the keyboard from.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * toInt() truncates: 1.5dp at density 1.5 gives 2.25, which becomes 2.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

/** True when some app on the device opens the url. */
fun Context.isUrlResolvable(url: String): Boolean =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(packageManager) != null

/**
 * Forwards only onTextChanged, with its start, before and count arguments; the other two callbacks
 * do nothing.
 */
fun TextView.addTextChangedListener(onChanged: (CharSequence?, Int, Int, Int) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s, start, before, count)
        override fun afterTextChanged(s: Editable?) {}
    })

/**
 * Forwards only afterTextChanged, passing the edited Editable.
 */
fun TextView.addAfterTextChangedListener(onTextChange: (Editable?) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onTextChange(s)
    })

fun TextView.onTextChanged(onTextChange: (Editable?) -> Unit) = addAfterTextChangedListener(onTextChange)

/**
 * Null text reads as an empty string instead of throwing.
 */
fun TextView.textValue(): String = text?.toString().orEmpty()

object TextFieldUtils {
    fun text(view: TextView): String = view.textValue()

    fun getText(view: TextView): String = view.textValue()

    fun getTextValue(view: TextView): String = view.textValue()
}

fun Any.logTag(): String = javaClass.simpleName

val Any.TAG: String
    get() = logTag()

object LogTags {
    fun tagOf(owner: Any): String = owner.logTag()
}

/**
 * A null value becomes 0.
 */
fun Int?.safeInt(): Int = orZero()

fun asInt(value: Int?): Int = value.orZero()

object CollectionUtils {
    fun <T> addItem(list: MutableList<T>, item: T) = list.add(item)
}
