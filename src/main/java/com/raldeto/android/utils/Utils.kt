/*
 * Manages one shared progress dialog and shows toasts for activities, fragments or any context.
 * Every show replaces the dialog held in the companion field, and every dismiss path ends in
 * dismissDialog, which clears that field. Activity and fragment callers also register a lifecycle
 * observer that dismisses the dialog when the screen is destroyed, if it is still the one they
 * showed. The owner-first overloads at the end take Any and route to the same private helpers.
 */
package com.raldeto.android.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textview.MaterialTextView
import com.raldeto.android.R

@Keep
class Utils {
    companion object {

        /**
         * The single shared dialog slot; showing a new one overwrites it, and setDialog lets
         * outside code replace it directly.
         */
        private var dialog: Dialog? = null

        /**
         * The field is cleared once the dialog is dismissed.
         */
        private fun dismissDialog() {
            if (dialog != null) {
                // cancel() runs any cancel listener before the dialog is removed; a second call
                // finds null and does nothing.
                dialog?.cancel()
                dialog?.dismiss()
                dialog = null
            }
        }

        private fun showToast(context: Context, message: String?) {
            try {
                // A null message shows the app's default service error string instead.
                Toast.makeText(
                    context,
                    message ?: context.getString(R.string.service_error_default_message),
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun showProgressDialog(context: Context, message: String) {
            try {
                // A still-visible earlier dialog is dismissed first, so this helper never stacks
                // two progress dialogs.
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                    dialog = null
                }
                dialog = Dialog(context)
                val customView = LayoutInflater.from(context)
                    .inflate(R.layout.common_progress_dialogview, null)
                val messageText = customView.findViewById<MaterialTextView>(R.id.message)
                messageText.text = message
                dialog?.setContentView(customView)
                // Back presses and outside touches cannot close it; it stays until a dismiss
                // helper or a lifecycle observer removes it.
                dialog?.setCancelable(false)
                // The transparent window background lets the inflated layout supply the visible
                // shape.
                dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Any exception while checking is logged and reported as not showing.
         */
        fun isDialogShowing(): Boolean {
            try {
                if (dialog != null && dialog!!.isShowing)
                    return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        fun AppCompatActivity.dismissActivityDialog() {
            dismissDialog()
        }

        fun Fragment.dismissFragmentDialog() {
            dismissDialog()
        }

        fun getDialog(): Dialog? {
            return dialog
        }

        fun Fragment.isFragmentDialogShowing(): Boolean {
            // A fragment without a context, e.g. one that is detached, always reports false.
            return this.context != null && isDialogShowing()
        }

        fun setDialog(dialog: Dialog?) {
            Companion.dialog = dialog
        }

        fun AppCompatActivity.showActivityToast(message: String?) {
            showToast(this, message)
        }

        fun Fragment.showFragmentToast(message: String?) {
            val context = this.context
            if (context != null) {
                showToast(context, message)
            }
        }

        fun AppCompatActivity.showActivityProgressDialog(message: String) {
            showProgressDialog(this, message)
            val shownDialog = dialog
            // Each call adds one observer that removes itself on destroy. It dismisses the shared
            // dialog only if it is still the one this call showed.
            this.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (dialog === shownDialog) dismissDialog()
                        this@showActivityProgressDialog.lifecycle.removeObserver(this)
                    }
                }
            })
        }

        fun Fragment.showFragmentProgressDialog(message: String) {
            val context = this.context
            if (context != null) {
                showProgressDialog(context, message)
            }
            // Without a context no dialog is shown, yet an observer is still added; shownDialog
            // then holds whatever dialog was already shared, or null.
            val shownDialog = dialog
            this.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (dialog === shownDialog) dismissDialog()
                        this@showFragmentProgressDialog.lifecycle.removeObserver(this)
                    }
                }
            })
        }

        // The same calls in the form the screens make them: the screen (fragment or activity) first.

        private fun contextOf(owner: Any): Context? = if (owner is Fragment) owner.context else owner as? Context

        /**
         * The owner argument is ignored; these three all dismiss the shared dialog.
         */
        fun dismissDialog(owner: Any) = dismissDialog()

        fun hideProgress(owner: Any) = dismissDialog()

        fun hideLoading(owner: Any) = dismissDialog()

        @JvmName("dismissFragmentDialogOf")
        fun dismissFragmentDialog(fragment: Fragment) = dismissDialog()

        @JvmName("dismissActivityDialogOf")
        fun dismissActivityDialog(activity: AppCompatActivity) = dismissDialog()

        fun showToast(owner: Any, message: String?) {
            // it is a Context, so this picks the private Context overload rather than calling
            // itself; an owner that is neither a Fragment nor a Context shows nothing.
            contextOf(owner)?.let { showToast(it, message) }
        }

        fun showMessage(owner: Any, message: String?) = showToast(owner, message)

        fun showError(owner: Any, message: String?) = showToast(owner, message)

        @JvmName("showFragmentToastOf")
        fun showFragmentToast(fragment: Fragment, message: String?) = showToast(fragment, message)

        @JvmName("showActivityToastOf")
        fun showActivityToast(activity: AppCompatActivity, message: String?) = showToast(activity, message)

        /**
         * Fragments and AppCompatActivity get the lifecycle-bound variants; any other Context,
         * e.g. an Application, shows the dialog with no observer, so it stays until dismissed
         * explicitly.
         */
        fun showProgressDialog(owner: Any, message: String) = when (owner) {
            is Fragment -> owner.showFragmentProgressDialog(message)
            is AppCompatActivity -> owner.showActivityProgressDialog(message)
            else -> contextOf(owner)?.let { showProgressDialog(it, message) }
        }

        fun showProgress(owner: Any, message: String) = showProgressDialog(owner, message)

        fun showLoading(owner: Any, message: String) = showProgressDialog(owner, message)

        fun progressDialog(owner: Any, message: String) = showProgressDialog(owner, message)

        @JvmName("showFragmentProgressDialogOf")
        fun showFragmentProgressDialog(fragment: Fragment, message: String) = fragment.showFragmentProgressDialog(message)

        @JvmName("showActivityProgressDialogOf")
        fun showActivityProgressDialog(activity: AppCompatActivity, message: String) = activity.showActivityProgressDialog(message)
    }
}
