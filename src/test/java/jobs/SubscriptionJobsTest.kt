/*
 * Exercises the membership plans screen and cancelling a plan, with a user signed in through
 * UserPool and purchases answered by Billing. plans and dashboard each build a new Device, sign
 * in, wait for home, and then open HomeActivity with an "open" extra that lands on the plans
 * screen or the host dashboard. Each buying test first sees a failed purchase, then sets
 * Billing.purchasesSucceed and buys again. Results are checked on the backend's users,
 * premiuminquiries and followers rows as well as on the text shown.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.raldeto.android.screens.home.view.HomeActivity
import com.raldeto.android.screens.monetization.view.CancelPremiumBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import server.BackendRule
import server.now
import server.obj
import standin.Billing
import standin.UserPool
import start.Device

/** Membership plans and their cancelling, from the launcher with a seeded user signed in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    @get:Rule val server = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshInstall()
        Billing.clear()
        // Each test starts with Billing cleared and the stylist monthly product offered; the host
        // test adds its own offer.
        Billing.offer("stylist_monthly", "stylist_monthly", "stylist_monthly")
    }

    /** Signs [name] in, launches the app, then opens the plans as the app's "membership required" prompts do. */
    private fun plans(name: String, email: String): Device = Device(app).apply {
        UserPool.session = UserPool.Session(account(name, email))
        launch()
        // Waits for home with its Profile text before the plans are opened over it.
        runUntil { screen().startsWith("HomeActivity") && "Profile" in texts() }
        // A second intent into HomeActivity; the tests rely on the "open" value 21 to reach
        // FragmentSubscriptionPlans, which the next wait confirms.
        open(Intent(app, HomeActivity::class.java).putExtra("open", 21).putExtra("isFinishFinal", true))
        runUntil { screen().endsWith("FragmentSubscriptionPlans") && "Premium" in texts() }
    }

    private fun user(id: Long) = server.backend.db("users")[id]!!

    /**
     * Flattens a view tree depth-first, parent before children, including views that are not
     * shown.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Lists every fragment, each followed recursively by its child fragments, whether visible or
     * not.
     */
    private fun shown(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + shown(it.childFragmentManager.fragments) }

    /** The views of the bottom sheet on top. */
    private fun Device.sheet(): List<View> = shown((activity as FragmentActivity).supportFragmentManager.fragments)
        .filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView.let(::views).filter { it.isShown }

    /**
     * Clicks the first view whose text matches exactly, without looking for a clickable parent or
     * checking that it is enabled, unlike Device.tap.
     */
    private fun List<View>.tap(text: String) = first { (it as? TextView)?.text?.toString() == text }.performClick()

    @Test
    fun aPlanIsBoughtOnlyOnceTheStorePaysAndTheBackendThenHoldsIt() {
        val device = plans("stylist-sam", "sam@example.com")
        device.tap("Upgrade")
        // The condition never holds, so this runs the app for the whole limit of 1500, letting the
        // failed purchase finish.
        device.runUntil(1500) { false }
        assertTrue(latestToast().toString(), latestToast()!!.startsWith("Error:"))
        // Even a failed purchase leaves exactly one inquiry row, with status "inquiry_product".
        assertEquals("inquiry_product", server.backend.db("premiuminquiries").all().single().get("status").asString)
        assertFalse(user(1).get("is_premium_stylist").asBoolean)

        Billing.purchasesSucceed = true
        device.tap("Upgrade")
        // Waits until the backend marks the user premium and "Active" appears at or after the
        // "Premium" text in screen order.
        assertTrue(device.runUntil { user(1).get("is_premium_stylist").asBoolean && "Active" in device.texts().dropWhile { it != "Premium" } })
        // The stylist product type expected after buying is 8.
        assertEquals(8L, user(1).get("stylist_product_type").asLong)
    }

    @Test
    fun aFreeHostBuysAHostPlanOnceTheStorePays() {
        Billing.offer("host_monthly", "host_monthly", "host_monthly")
        val device = dashboard("both-blake", "blake@example.com", "l-chair-denver")
        // Tapping the follower's name on a free host's dashboard opens the plans.
        device.tap("Sam Rivera")
        assertTrue(device.texts().toString(), device.runUntil { device.screen().endsWith("FragmentSubscriptionPlans") && "Active" in device.texts() })
        device.tap("Upgrade")
        device.runUntil(1500) { false }
        assertTrue(latestToast().toString(), latestToast()!!.startsWith("Error:"))
        assertFalse(user(3).get("is_premium_host").asBoolean)

        Billing.purchasesSucceed = true
        device.tap("Upgrade")
        assertTrue(device.runUntil { user(3).get("is_premium_host").asBoolean })
        // The host product type expected after buying is 11.
        assertEquals(11L, user(3).get("host_product_type").asLong)
    }

    @Test
    fun anotherPlanWhileOneIsActiveMustBeCancelledFirst() {
        val device = plans("both-blake", "blake@example.com")
        // Clicks the last shown Upgrade in view order, not the first one that Device.tap would
        // find.
        views(device.activity.window.decorView).last { it.isShown && (it as? TextView)?.text == "Upgrade" }.performClick()
        device.runUntil(1000) { false }
        // A user with an active plan gets a dialog whose first text is "Cancel & Resubscribe", and
        // neither an inquiry nor a product change follows.
        assertEquals("Cancel & Resubscribe", dialogTexts().first())
        assertTrue(server.backend.db("premiuminquiries").all().isEmpty())
        assertEquals(3L, user(3).get("stylist_product_type").asLong)
    }

    @Test
    fun premiumIsCancelledOnlyWithAReason() {
        val device = plans("both-blake", "blake@example.com")
        device.tap(device.texts().first { it.startsWith("Cancel ") && it.endsWith(" Membership") })
        // runCatching absorbs sheet() throwing before the bottom sheet exists; the wait ends once
        // its radio buttons show.
        device.runUntil { runCatching { device.sheet().any { it is RadioButton } }.getOrDefault(false) }
        device.sheet().tap("Confirm cancellation")
        // Confirming without a reason only shows a toast, and the user stays premium.
        assertEquals("Please select any reason from the list above.", latestToast())
        assertTrue(user(3).get("is_premium_stylist").asBoolean)

        device.sheet().first { it is RadioButton && it.text == "It costs too much" }.apply { isPressed = true; performClick() }
        device.sheet().tap("Confirm cancellation")
        val plan = user(3).getAsJsonObject("stylist_user_product_type_detail")
        // Waits until the plan's status reads "cancel" and no CancelPremiumBottomSheet is left
        // among the fragments.
        assertTrue(device.runUntil { plan.get("premium_status").asString == "cancel" && shown((it as FragmentActivity).supportFragmentManager.fragments).none { f -> f is CancelPremiumBottomSheet } })
        // back from the store's subscriptions page that the sheet opened, the plans screen shows the plan running to its period's end
        callInstanceMethod<Any>(Activity::class.java, device.activity, "performPause")
        // performPause followed by performResume through reflection acts as the return to the
        // activity, so the plans screen is shown again.
        callInstanceMethod<Any>(Activity::class.java, device.activity, "performResume", from(Boolean::class.java, false), from(String::class.java, "back"))
        assertTrue(device.texts().toString(), device.runUntil { device.texts().any { it.startsWith("Reactivate ") } })
        // The end date shown is the first ten characters of premium_canceled_at.
        assertTrue(device.texts().any { it.endsWith("at the end of billing cycle on ${plan.get("premium_canceled_at").asString.take(10)}.") })
        // The user stays premium, and premium_canceled_at must sort after now() when compared as
        // strings.
        assertTrue(user(3).get("is_premium_stylist").asBoolean && plan.get("premium_canceled_at").asString > now())
        // The product type stays 3, and the stored reason for the chosen radio button is 1.
        assertEquals(3L to 1L, user(3).get("stylist_product_type").asLong to plan.get("premium_cancel_reason_type").asLong)
    }

    /** [name]'s host dashboard, opened as the app's host links open it, with sam following [listing]. */
    private fun dashboard(name: String, email: String, listing: String): Device = Device(app).apply {
        // Adds a follower row for user 1 following [listing], so the dashboard has someone to
        // list.
        server.backend.db("followers").add(obj("user" to 1, "followed__public_id" to listing, "followed_type" to "listing", "is_active" to true))
        UserPool.session = UserPool.Session(account(name, email))
        launch()
        runUntil { screen().startsWith("HomeActivity") && "Profile" in texts() }
        // The tests rely on the "open" value 22 to reach HostDashboardFragment, which the next
        // wait confirms.
        open(Intent(app, HomeActivity::class.java).putExtra("open", 22))
        runUntil { screen().endsWith("HostDashboardFragment") && "Sam Rivera" in texts() }
    }

    @Test
    fun aHostOnAPaidPlanReachesOutToAnInterestedStylistInAChat() {
        val device = dashboard("host-hana", "hana@example.com", "l-chair-austin")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Welcome, Hana.", "4.50", "Sam Rivera", "Bright and calm, great host.")))
        device.tap("Reach out")
        assertTrue(device.runUntil { device.screen().startsWith("ChatActivity") })
        // The chat activity must be opened with a non-empty CHAT_ROOM_ID extra.
        assertTrue(device.activity.intent.getStringExtra("CHAT_ROOM_ID").orEmpty().isNotEmpty())
    }

    @Test
    fun aHostOnTheFreePlanFindsReachOutLockedBehindThePlans() {
        val device = dashboard("both-blake", "blake@example.com", "l-chair-denver")
        // On the free plan the Reach out action is not shown at all.
        assertFalse("Reach out" in device.texts())
        device.tap("Sam Rivera")
        assertTrue(device.runUntil { device.screen().endsWith("FragmentSubscriptionPlans") })
    }
}
