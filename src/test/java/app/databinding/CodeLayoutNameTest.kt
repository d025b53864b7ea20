package app.databinding

import android.app.Activity
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.raldeto.android.R
import com.raldeto.android.utils.showAutoDismissDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CodeLayoutNameTest {

    /**
     * The booking calendar's repeat warning inflates R.layout.card_text, a name that stands for
     * ignored_dates_error, which the mapper binds: the dialog shows the text through the binding.
     */
    @Test
    fun aLayoutInflatedByItsCodeNameYieldsItsBinding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_RaldeTo)

        activity.showAutoDismissDialog("Some of these dates are already booked")

        val text = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.titleText3)
        assertEquals("Some of these dates are already booked", text.text.toString())
        assertSame(text, DataBindingUtil.findBinding<CardTextBinding>(text)!!.titleText)
    }
}
