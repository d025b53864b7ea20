/*
 * Checks the backend rules the app depends on, calling them through the app's ApiServiceV3 with
 * signed ID tokens for three seeded users. Each test gets a new rule and backend, so state written
 * in one test does not reach the next. Payments.paid and Billing are static, though: a payment is
 * marked by adding its client secret, and the billing state is cleared before and after use.
 * Several assertions depend on call order, because an earlier write is what makes a later call
 * succeed or fail.
 */
package server

import com.google.firebase.firestore.FirebaseFirestore
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.CancelProductRequest
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.AvailableDateV4
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.utils.Constants
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Billing
import standin.IdToken
import standin.Payments

/** Rules of the backend replacement that the app relies on, through the app's own ApiServiceV3. */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {
    @get:Rule val server = BackendRule()
    /**
     * Each token carries the same name as both its subject and its username.
     */
    private fun token(name: String) = IdToken.issue(mapOf("sub" to name, "cognito:username" to name))
    private val sam = token("stylist-sam")
    private val hana = token("host-hana")
    private val blake = token("both-blake")

    @Test
    fun hostMovesAReservationAndTheStylistReadsItBack() = runBlocking {
        val pending = server.api(blake).getReservationList("2", null, null, "2", null, null, null, null, null).body()!!
        // Of the pending reservations listed for blake, only r-3 is returned.
        assertEquals(listOf("r-3"), pending.results.map { it.public_id })
        assertTrue(pending.results[0].host_latest_premium_alert!!.isNotEmpty()) // blake hosts without premium
        // Hana's reservation carries no premium alert, in contrast to blake's.
        assertNull(server.api(hana).getReservationDetails("r-2", "2").body()!!.host_latest_premium_alert)

        // Hana is refused when changing reservation 3, while blake succeeds with the same change.
        assertEquals(403, server.api(hana).addUpdateReservation(AddUpdateReservationRequest(2, status = 3, id = 3), 2).code())
        assertEquals(200, server.api(blake).addUpdateReservation(AddUpdateReservationRequest(3, status = 3, id = 3), 2).code())
        // The stylist sees the status that blake wrote, shown as Confirmed.
        assertEquals("Confirmed", server.api(sam).getReservationDetails("3", "1").body()!!.display_status)
        // This must run after the confirmation: the reservation is no longer pending, so a second
        // status change is refused with that message.
        val late = server.api(blake).addUpdateReservation(AddUpdateReservationRequest(3, status = 8, id = 3), 2)
        assertTrue(late.errorBody()!!.string().contains("no longer pending"))
    }

    @Test
    fun aBookingIsPricedFromItsDaysAndCouponAndSentOnlyOncePaid() = runBlocking {
        val api = server.api(sam)
        val draft = api.addUpdateReservation(AddUpdateReservationRequest(1, status = 1, listing__public_id = "l-suite-austin"), 1).body()!!
        val day = LocalDate.now().plusDays(5).toString()
        val late = LocalDate.now().plusDays(90).toString() // after the listing's 60 days
        // A single date outside the listing's window makes the whole request fail with 400.
        assertEquals(400, api.addStylistReservationDates(AddReservationDatesRequest(1, draft.id, listOf(AvailableDateV4(late))), 1).code())
        // The response code is not checked. The assertions that follow rely on this date having
        // been stored.
        api.addStylistReservationDates(AddReservationDatesRequest(1, draft.id, listOf(AvailableDateV4(day))), 1)

        val coupon = api.getCouponDetail("WELCOME10").body()!!.id
        // Only a known code yields a coupon id. Any other code answers 400.
        assertEquals(400, api.getCouponDetail("SPRING5").code())
        val priced = api.addUpdateReservation(AddUpdateReservationRequest(1, id = draft.id, coupon = coupon), 1).body()!!
        assertEquals(90, priced.res_amt)
        assertEquals(9.0, priced.coupon_amt!!, 0.001)
        // Traced: a base of 90, plus a 9 fee, minus a 9 coupon, gives 90.
        assertEquals(90.0, priced.stylist_total!!.toDouble(), 0.001) // a 10% fee, less a 10% coupon

        // The client secret of this reservation's payment is what Payments.paid must contain
        // before sending is allowed.
        val secret = api.stylistReservationBilling(draft.id!!).body()!!.payment_intent_client_secret
        val send = AddUpdateReservationRequest(1, status = 2, id = draft.id)
        // Sending with status 2 is refused while the payment is unpaid. The same request passes
        // once the secret is marked paid.
        assertEquals(400, api.addUpdateReservation(send, 1).code())
        Payments.paid.add(secret)
        assertEquals("Pending", api.addUpdateReservation(send, 1).body()!!.display_status)
        // the listing's one place is taken that day
        val other = server.api(blake).addUpdateReservation(AddUpdateReservationRequest(3, status = 1, listing__public_id = "l-suite-austin"), 1).body()!!
        // The slot was taken by sam's sent reservation above, so blake's dates for that day are
        // refused.
        assertEquals(400, server.api(blake).addStylistReservationDates(AddReservationDatesRequest(3, other.id, listOf(AvailableDateV4(day))), 1).code())
    }

    @Test
    fun aChatNeedsPremiumOrAnActiveReservationAndLandsInFirestore() = runBlocking {
        val refused = server.api(sam).createOrUpdateChatroom(ChatRequest("u-sam", "u-hana", null, null))
        // The request to hana has no message and is refused because neither condition holds.
        assertTrue(refused.errorBody()!!.string().contains("A premium membership or an active reservation is required"))

        val room = server.api(sam).createOrUpdateChatroom(ChatRequest("u-sam", "u-blake", "text", "Hi Blake")).body()!!.chatroom_uid
        val doc = FirebaseFirestore.getInstance().collection(Constants.chatRoomsCollection()).document(room).get().result
        // After one message, the entry that blake's reading later resets shows an unread count of
        // 1.
        assertEquals(1L, doc.get("user_infos.3.unread_count"))
        assertEquals("Hi Blake", doc.get("last_message.payload"))
        server.api(blake).createOrUpdateChatroom(ChatRequest("u-blake", "u-sam", null, null)) // blake reads it
        // Opening the room as blake, even without a message, resets that count to 0.
        assertEquals(0L, FirebaseFirestore.getInstance().document("${Constants.chatRoomsCollection()}/$room").get().result.get("user_infos.3.unread_count"))
    }

    @Test
    fun premiumComesOnlyFromAPurchasedPlanAndEndsWithTheCancelledPeriod() = runBlocking {
        val api = server.api(sam)
        // Subscribing fails before any purchase exists.
        assertEquals(400, api.subscribe(1, AddProductRequest(8, 5)).code())
        // Billing is static, so it is cleared before the purchase and again at the end to keep
        // other tests unaffected.
        Billing.clear()
        Billing.logIn("1")
        Billing.offer("stylist_monthly", "stylist_monthly", "stylist_monthly")
        Billing.purchasesSucceed = true
        Billing.purchase(Billing.offerings().current!!.availablePackages[0].product)
        api.subscribe(1, AddProductRequest(8, 5))
        assertEquals(true, api.profileInfoV3(1).body()!!.is_premium)
        assertEquals(400, api.subscribe(1, AddProductRequest(3, 5)).code()) // cancel first

        // The cancel request whose last value is 0 is refused. The same request with 1 is
        // accepted.
        assertEquals(400, api.subscribeCancel(1, CancelProductRequest(1, 5, 0)).code())
        api.subscribeCancel(1, CancelProductRequest(1, 5, 1))
        val profile = api.profileInfoV3(1).body()!!
        // After cancelling, the user stays premium until the period ends, and the status reads
        // cancel.
        assertEquals(true, profile.is_premium)
        assertEquals("cancel", profile.stylist_user_product_type_detail!!.premium_status)
        server.backend.db("users")[1]!!.getAsJsonObject("stylist_user_product_type_detail").set("premium_cancel_at", "2020-01-01T00:00:00Z") // the period ends
        val ended = api.profileInfoV3(1).body()!!
        // Once the cancel date has passed, the product type falls back to 1 and premium is off.
        assertEquals(1 to false, ended.stylist_product_type to ended.is_premium)
        Billing.clear()
    }

    @Test
    fun aListingIsSentForApprovalOnlyWithItsRequiredParts() = runBlocking {
        val api = server.api(hana)
        val listing = api.getHostListingDetail(4).body()!!
        // Asking for status 2 without a photo is refused with that message.
        val publish = api.updateHostListings(4, listing.copy(status = 2))
        assertTrue(publish.errorBody()!!.string().contains("Add a photo before publishing"))
        // Sam cannot update hana's listing and gets 403.
        assertEquals(403, server.api(sam).updateHostListings(4, listing).code())
    }
}
