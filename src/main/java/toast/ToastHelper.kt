/*
 * Gathers the screens' toast calls. Every method ends in the Context.showToast extension with its
 * default LENGTH_SHORT duration, so the names differ but the toast looks the same. Fragment
 * variants show nothing while the fragment has no context.
 */
package toast

import android.content.Context
import androidx.fragment.app.Fragment
import extensions.showToast

/** The screens' toast helper: each call shows the message as a short toast. */
object ToastHelper {
    fun showToast(fragment: Fragment, message: String?) = fragment.showToast(message)

    fun showToast(context: Context, message: String?) = context.showToast(message)

    fun show(fragment: Fragment, message: String?) = showToast(fragment, message)

    fun showMessage(fragment: Fragment, message: String?) = showToast(fragment, message)

    fun showMessage(context: Context, message: String?) = showToast(context, message)

    /**
     * Shown as the same short toast as any other message, with no separate error styling.
     */
    fun showError(fragment: Fragment, message: String?) = showToast(fragment, message)

    fun showFragmentToast(fragment: Fragment, message: String?) = showToast(fragment, message)

    fun showWarningToast(fragment: Fragment, message: String?) = showToast(fragment, message)
}
