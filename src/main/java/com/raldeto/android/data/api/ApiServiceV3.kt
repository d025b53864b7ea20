/*
 * Declares the Retrofit HTTP contract that the rest of the app calls to reach the backend, and
 * carries every route path it needs as constants in the companion object. Retrofit turns each
 * annotated method into a request by filling `{name}` placeholders from `@Path` arguments,
 * appending `@Query` arguments and serializing `@Body` objects with the converter registered on
 * the Retrofit instance. Methods come in three calling styles: suspend functions returning
 * `Response`, `Call` objects the caller must execute, and RxJava `Observable`s that need an
 * adapter factory. Several paths are shared by more than one method, which differ only in body
 * type, return type or HTTP verb.
 */
package com.raldeto.android.data.api

import io.reactivex.Observable

import androidx.annotation.Keep

import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.model.SystemParameter
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.data.model.entity.Follower
import com.raldeto.android.data.model.entity.FollowerCount
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.BulkType
import com.raldeto.android.data.model.request.CancelProductRequest
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.request.UpdateDeviceTokenRequest
import com.raldeto.android.data.model.request.UserRequest
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductList
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.model.response.UserDeviceTokenSetItem
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.model.response.UserModuleItem
import com.raldeto.android.screens.booking.model.AddReservationDatesRequest
import com.raldeto.android.screens.booking.model.AddUpdateReservationRequest
import com.raldeto.android.screens.booking.model.AvailableDatesV3
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.booking.model.RemoveCouponRequest
import com.raldeto.android.screens.booking.model.ReservationDate
import com.raldeto.android.screens.booking.model.SubscribeAndSaveResp
import com.raldeto.android.screens.business_listing.model.AddBusinessDetail
import com.raldeto.android.screens.business_listing.model.AddSalonDetail
import com.raldeto.android.screens.business_listing.model.AmenityDetail
import com.raldeto.android.screens.business_listing.model.BusinessDetail
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.business_listing.model.ListingDiscountBulk
import com.raldeto.android.screens.business_listing.model.ListingReview
import com.raldeto.android.screens.business_listing.model.ListingamenitySet
import com.raldeto.android.screens.business_listing.model.ListingphotoSet
import com.raldeto.android.screens.business_listing.model.MdDiscountType
import com.raldeto.android.screens.business_listing.model.MinMaxPrice
import com.raldeto.android.screens.business_listing.model.RentalRule
import com.raldeto.android.screens.business_listing.model.SalonBadge
import com.raldeto.android.screens.business_listing.model.SalonListingLean
import com.raldeto.android.screens.business_listing.model.SalonType
import com.raldeto.android.screens.business_listing.model.SalonTypeMappingBulk
import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet
import com.raldeto.android.screens.chat.model.ChatContextMenu
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.chat.model.FirebaseTokenResponse
import com.raldeto.android.screens.chat.model.ReportUserRequest
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.MDSplashLatest
import com.raldeto.android.screens.home.model.PopularLists
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.screens.host.model.HostDashboardResponse
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.screens.listing_detail.model.ListingInquiry
import com.raldeto.android.screens.listing_detail.model.ListingReviewResponse
import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponse
import com.raldeto.android.screens.onboarding.model.AddUserModuleRequest
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.screens.onboarding_setup.model.AddLicenseRequestV3
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserLicenseReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserModuleReq
import com.raldeto.android.screens.profile.model.AddFeedbackRequest
import com.raldeto.android.screens.profile.model.Detail
import com.raldeto.android.screens.profile.model.MdDesignationResponse
import com.raldeto.android.screens.profile.model.MdUserExperienceResponse
import com.raldeto.android.screens.profile.model.ProUser
import com.raldeto.android.screens.profile.model.UserAccountResponse
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserReview
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem
import com.raldeto.android.screens.reservation.model.AddReview
import com.raldeto.android.screens.reservation.model.MdDefaultResponsibilityResponse
import com.raldeto.android.screens.reservation.model.ReservationItem
import com.raldeto.android.screens.reservation.model.ReservationList
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.screens.reservation.model.SalonFilterListResponse
import com.raldeto.android.screens.reservation.model.SalonlistingSet
import com.raldeto.android.screens.reservation.model.UserPersonalInsurance

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API Service for the v3 and later endpoints, used with Retrofit
 */
@Keep
interface ApiServiceV3 {

    /**
     * Like every suspend function here that returns `Response`, an HTTP error status does not
     * throw; the caller must check `isSuccessful`, because `body()` is null on failure. Only
     * transport failures such as an `IOException` propagate as exceptions.
     */
    @GET(SYSTEM_PARAMS)
    suspend fun getSystemParameters(): Response<List<SystemParameter>>

    /**
     * Both placeholders are filled and URL-encoded, so a slash inside `spaceType` is sent as `%2F`
     * rather than adding a segment. For example, 12 and "chair" give
     * `/api/v3/list/min-max-price/12/chair`, with no trailing slash because the template has none.
     */
    @GET(MIN_MAX_PRICE)
    suspend fun getMinMaxPrice(
        @Path("listId") listingId: Int,
        @Path("listType") spaceType: String
    ): Response<BaseResponse<MinMaxPrice>>

    /**
     * Observable is not a built-in Retrofit return type, so a CallAdapter.Factory that handles
     * it must be registered on the Retrofit instance. Without one, Retrofit throws
     * IllegalArgumentException when it builds this method. The function is not suspend, so when
     * the request runs is up to that adapter.
     */
    @GET(POPULAR_LISTINGS)
    fun getPopularListings(): Observable<List<PopularLists>>

    /**
     * `moduleType` is a non-null `Int`, so `module_type` is always present in the query string.
     */
    @GET(GET_SUBSCRIPTION_PRODUCT_TYPES)
    suspend fun getSubscriptionProductTypes(
        @Query("module_type") moduleType: Int
    ): Response<SubscriptionProductList>

    /**
     * Both parameters are non-null, so both `email` and `phone_number` are always appended, and
     * Retrofit URL-encodes each value.
     */
    @GET(CHECK_USER_EXISTS)
    suspend fun checkUserExists(
        @Query("email") email: String,
        @Query("phone_number") phoneNumber: String
    ): Response<CheckUserExists>

    /**
     * Get profile information
     */
    @GET(PROFILE_INFO_V3)
    suspend fun profileInfoV3(
        @Path("id") userId: Long
    ): Response<ProfileInfoV3>

    /**
     * The string id goes under the `public_ids/` segment, not the numeric `{id}` route, but the
     * same `ProfileInfoV3` type is parsed from the reply.
     */
    @GET(PROFILE_INFO_V3_PUBLIC_ID)
    suspend fun profileInfoV3PublicId(
        @Path("public_id") publicId: String
    ): Response<ProfileInfoV3>

    /**
     * Get profile information for the request body
     */
    @POST(PROFILE_INFO_V3_TOKEN)
    suspend fun profileInfoV3(
        @Body profileInfoV3: ProfileInfoRequestV3
    ): Response<ProfileInfoV3>

    /**
     * Get profile information for the request body as a Call
     */
    @POST(PROFILE_INFO_V3_TOKEN)
    fun callProfileInfoV3(
        @Body profileInfoV3: ProfileInfoRequestV3
    ): Call<ProfileInfoV3>

    /**
     * Update profile information
     */
    @PUT(UPDATE_PROFILE_INFO_V3)
    suspend fun updateUserV3(
        @Path("id") userId: Long,
        @Body req: ProfileInfoV3
    ): Response<ProfileInfoV3>

    /**
     * Delete profile
     */
    @DELETE(DELETE_USER)
    suspend fun deleteUser(
        @Path("id") userId: Long
    ): Response<Any>

    /**
     * Register device token for user
     */
    @POST(UPDATE_USER_DEVICE_TOKEN)
    suspend fun updateUserDeviceToken(
        @Body req: UpdateDeviceTokenRequest
    ): Response<UserDeviceTokenSetItem>

    /**
     * Remove device id for user
     */
    @DELETE(DELETE_USER_DEVICE_TOKEN)
    suspend fun deleteUserDeviceToken(
        @Query(value = "device") deviceId: String
    ): Response<Any>

    /**
     * Remove device id for user
     */
    @DELETE(DELETE_USER_DEVICE_TOKEN)
    fun deleteUserDeviceTokenCall(
        @Query(value = "device") deviceId: String
    ): Call<Unit>

    /**
     * Remove user stylist photo
     */
    @DELETE(DELETE_USER_STYLIST_PHOTO)
    suspend fun deleteUserStylistPhoto(
        @Path("id") id: Long,
    ): Response<Any>

    /**
     * PUT on `usereducation/{id}/` sends the whole object and replaces the record with that id. It
     * pairs with `addUserEducation`, which POSTs to the collection path without an id.
     */
    @PUT(UPDATE_USER_EDUCATION)
    suspend fun updateUserEducation(
        @Path("id") id: Long,
        @Body education: UserEducationV3
    ): Response<UserEducationV3>

    /**
     * The created record comes back in the response, so callers read its id from there before they
     * can call `updateUserEducation`.
     */
    @POST(ADD_USER_EDUCATION)
    suspend fun addUserEducation(
        @Body education: UserEducationV3
    ): Response<UserEducationV3>

    /**
     * Update user license speciality
     */
    @PUT(UPDATE_USER_LICENSE_SPECIALITY)
    suspend fun updateUserLicenseSpeciality(
        @Path("id") id: Long,
        @Body req: UserLicenseSpecialitiesSetItem
    ): Response<UserLicenseSpecialitiesSetItem>

    /**
     * Add user license speciality
     */
    @POST(ADD_USER_LICENSE_SPECIALITY)
    suspend fun addUserLicenseSpeciality(
        @Body req: AddLicenseRequestV3
    ): Response<UserLicenseSpecialitiesSetItem>

    /**
     * Add user modules
     */
    @POST(ADD_USER_MODULES)
    suspend fun addUserModules(
        @Body req: AddUserModuleRequest
    ): Response<UserModuleItem>

    /**
     * Update user basic info
     */
    @PUT(UPDATE_PROFILE_INFO_V3)
    suspend fun updateUser(
        @Path("id") userId: Long,
        @Body req: AddUserBasicInfoReq
    ): Response<ProfileInfoV3>

    /**
     * Update user module selection
     */
    @PUT(UPDATE_PROFILE_INFO_V3)
    suspend fun updateUserModule(
        @Path("id") userId: Long,
        @Body req: UpdateUserModuleReq
    ): Response<ProfileInfoV3>

    /**
     * This takes no parameters, as do the reference lookups that follow, and each returns the
     * server's full list in one response with no paging.
     */
    @GET(MD_LICENSE_TYPE)
    suspend fun mdLicenseTypes(): Response<MdUserLicenseTypesResponse>

    /**
     * The returned items are parsed straight into chat context-menu entries.
     */
    @GET(MD_REPORT_TYPES)
    suspend fun getReportTypes(): Response<List<ChatContextMenu>>

    /**
     * The reply is a bare list with no wrapper object.
     */
    @GET(MD_LISTING_AMENITIES)
    suspend fun mdListingAmenities(): Response<List<AmenityDetail>>

    /**
     * The same `ReservationDate` type is both sent and parsed back.
     */
    @POST(HOST_SALON_LISTING_DATE)
    suspend fun hostSalonListingDate(
        @Body req: ReservationDate
    ): Response<ReservationDate>

    /**
     * This is a single response object, not a list, so the item collection lives inside
     * `MdDefaultResponsibilityResponse`.
     */
    @GET(MD_DEFAULT_HOST_GUIDELINES)
    suspend fun mdDefaultHostGuidelines(): Response<MdDefaultResponsibilityResponse>

    /**
     * This returns a wrapper response type, as `mdDesignations` below does.
     */
    @GET(MD_USER_EXPERIENCE)
    suspend fun mdUserExperience(): Response<MdUserExperienceResponse>

    @GET(MD_DESIGNATION)
    suspend fun mdDesignations(): Response<MdDesignationResponse>

    /**
     * The discount types returned here are the kinds that `addListingDiscounts` can then attach to
     * a listing.
     */
    @GET(MD_DISCOUNT_TYPES)
    suspend fun mdDiscountTypes(): Response<List<MdDiscountType>>

    @GET(SALON_BADGES)
    suspend fun salonBadges(): Response<List<SalonBadge>>

    /**
     * Read-only lookup of rules. `addSalonRentalRule` and `updateSalonRentalRule` write rules
     * through a different path.
     */
    @GET(MD_RULES)
    suspend fun getRules(): Response<List<RentalRule>>

    /**
     * This GET uses the same path string as `ADD_BUSINESS` (a POST), so the verb alone picks
     * listing or creating. The `user` query narrows the list to one user.
     */
    @GET(BUSINESS_LIST)
    suspend fun getBusinessList(@Query("user") userId: Long): Response<List<BusinessDetail>>

    /**
     * User account onboarding link
     */
    @POST(ACCOUNT_ON_BOARDING_LINK)
    suspend fun accountOnBoardingLink(
        @Path("id") user: Long,
        @Query("mode") mode: Int
    ): Response<Detail>

    /**
     * Review
     */
    @GET(GET_LISTING_REVIEW_PUBLIC)
    suspend fun getListingReviewPublic(
        @Query("public_id") publicId: String,
        @Query("page") page: Int,
    ): Response<ListingReviewResponse>

    /**
     * The nullable `Boolean` matters: when null, Retrofit drops `is_private_alive` from the URL
     * entirely, otherwise it sends "true" or "false".
     */
    @GET(GET_HOST_LISTING_DETAILS_PUBLIC)
    suspend fun getHostListingDetailPublic(
        @Path("public_id") publicId: String,
        @Query("is_private_alive") is_private_alive: Boolean?
    ): Response<ListingDetail>

    /**
     * This shares `ADD_REVIEW` and the `AddReview` body type with `addSalonListingReview`; only
     * the declared return type differs, so the converter parses the same endpoint's reply as a
     * `UserReview` here.
     */
    @POST(ADD_REVIEW)
    suspend fun addUserReview(
        @Body userReview: AddReview
    ): Response<UserReview>

    /**
     * The reviews come back one page at a time; `page` is always sent.
     */
    @GET(HOST_USER_REVIEW)
    suspend fun getHostUserReviews(
        @Query("public_id") publicId: String,
        @Query("page") page: Int,
    ): Response<ListingReviewResponse>

    /**
     * This has the same shape as `getHostUserReviews` under the `stylist/` segment, and both parse
     * into `ListingReviewResponse`.
     */
    @GET(STYLIST_USER_REVIEW)
    suspend fun getStylistUserReviews(
        @Query("public_id") publicId: String,
        @Query("page") page: Int,
    ): Response<ListingReviewResponse>

    /**
     * The reply is parsed as a `ListingReview` rather than a `UserReview`, though the request is
     * identical to `addUserReview`.
     */
    @POST(ADD_REVIEW)
    suspend fun addSalonListingReview(
        @Body listingReview: AddReview
    ): Response<ListingReview>

    /**
     * The nullable queries are omitted from the URL when null, while `status__in` and
     * `module_type` are always sent. Kotlin parameter names do not match the query keys;
     * `listing__salon__user__public_id` fills `host__public_id`.
     */
    @GET(GET_RESERVATION_LIST)
    suspend fun getHostReservationListChat(
        @Query("status__in") statusIn: String,
        @Query("module_type") moduleTypeIn: Int,
        @Query("host__public_id") listing__salon__user__public_id: String?,
        @Query("session_user__public_id") sessionUserPublicId: String?,
        @Query("user__public_id") userPublicId: String?,
        @Query("page") page: Int?
    ): Response<ReservationList>

    /**
     * Monetization
     */

    @POST(PRO_USER)
    suspend fun updateProUser(
        @Body addProductRequest: UserRequest
    ): Response<ProUser>

    /**
     * This is a v3.2 route: the user id is placed in the path and the product to subscribe to
     * travels in the body.
     */
    @POST(SUBSCRIBE)
    suspend fun subscribe(
        @Path("id") userId: Long,
        @Body addProductRequest: AddProductRequest
    ): Response<SubscriptionProductListItem>

    /**
     * This mirrors `subscribe` with a `/cancel/` suffix, and its response is also parsed as a
     * `SubscriptionProductListItem`.
     */
    @POST(SUBSCRIBE_CANCEL)
    suspend fun subscribeCancel(
        @Path("id") userId: Long,
        @Body cancelProductRequest: CancelProductRequest
    ): Response<SubscriptionProductListItem>

    /**
     * The id here is a `String`, unlike most `{id}` placeholders in this interface, so it is
     * inserted as given after URL encoding.
     */
    @GET(SUBSCRIBE_AND_SAVE)
    suspend fun subscribeAndSave(
        @Path("id") id: String
    ): Response<SubscribeAndSaveResp>

    /**
     * The suspend form of the KYC identity request.
     */
    @POST(KYC_IDENTITY)
    suspend fun kycIdentity(
        @Path("id") id: Long,
        @Body params: KycIdentityReq
    ): Response<ProfileInfoV3>

    /**
     * This builds the same request as `kycIdentity` without running it. The caller must
     * `execute()` or `enqueue()` it, and a given `Call` can run only once, so a retry needs
     * `clone()`.
     */
    @POST(KYC_IDENTITY)
    fun kycIdentityCall(
        @Path("id") id: Long,
        @Body params: KycIdentityReq
    ): Call<ProfileInfoV3>

    /**
     * This shares the `/kyc/` prefix with the identity call but sends the `fields` body.
     */
    @POST(KYC_FIELDS)
    suspend fun kycFields(
        @Path("id") id: Long,
        @Body params: KycFieldsReq
    ): Response<ProfileInfoV3>

    /**
     * Add salon
     */
    @POST(ADD_SALON)
    suspend fun addSalon(
        @Body req: AddSalonDetail
    ): Response<SalonDetail>

    /**
     * This POSTs to the same string as `BUSINESS_LIST`, and the created business is parsed back as
     * a `BusinessDetail`.
     */
    @POST(ADD_BUSINESS)
    suspend fun addBusiness(
        @Body req: AddBusinessDetail
    ): Response<BusinessDetail>

    /**
     * Adds one amenity link per call; `deleteSalonListingAmenities` removes one by id.
     */
    @POST(ADD_SALON_LISTING_AMENITIES)
    suspend fun addSalonListingAmenities(
        @Body amenity: ListingamenitySet
    ): Response<ListingamenitySet>

    /**
     * This creates a rule at the collection path, while `updateSalonRentalRule` below PUTs to
     * `{id}/`.
     */
    @POST(ADD_SALON_RENTAL_RULE)
    suspend fun addSalonRentalRule(
        @Body rentalRule: RentalRule
    ): Response<RentalRule>

    /**
     * The id travels in the path and the full rule in the body.
     */
    @PUT(UPDATE_SALON_RENTAL_RULE)
    suspend fun updateSalonRentalRule(
        @Path("id") rentalRuleId: Int,
        @Body rentalRule: RentalRule
    ): Response<RentalRule>

    /**
     * All discounts go in one bulk body to a v3.1 route instead of one request each.
     */
    @POST(LISTING_DISCOUNT_BULK)
    suspend fun addListingDiscounts(
        @Body listingDiscounts: ListingDiscountBulk
    ): Response<ListingDiscountBulk>

    /**
     * The reply is parsed into `Any`, so callers can use only the status or the untyped body.
     */
    @POST(ADD_HOST_LISTING_TYPES_BULK)
    suspend fun addHostListingTypesBulk(
        @Body bulkType: BulkType
    ): Response<Any>

    /**
     * This PUT counterpart of `salonListingInquiries` addresses the inquiry by id in the path.
     */
    @PUT(UPDATE_SALON_LISTING_INQUIRIES)
    suspend fun updateSalonListingInquiries(
        @Path("id") inquiryId: Int,
        @Body req: ListingInquiry
    ): Response<ListingInquiry>

    /**
     * The inquiry is created under the stylist route and returned with its server fields.
     */
    @POST(SALON_LISTING_INQUIRIES)
    suspend fun salonListingInquiries(
        @Body req: ListingInquiry
    ): Response<ListingInquiry>

    /**
     * `USER_PERSONAL_INSURANCE` serves this PUT and the GET in `userPersonalInsurance`; only the
     * verb differs.
     */
    @PUT(USER_PERSONAL_INSURANCE)
    suspend fun updateUserPersonalInsurance(
        @Path("id") id: Long,
        @Body req: UserPersonalInsurance
    ): Response<UserPersonalInsurance>

    /**
     * Creation goes to the collection path without an id.
     */
    @POST(ADD_USER_PERSONAL_INSURANCE)
    suspend fun addUserPersonalInsurance(
        @Body req: UserPersonalInsurance
    ): Response<UserPersonalInsurance>

    /**
     * The record is read by id from the same path that the PUT above writes to.
     */
    @GET(USER_PERSONAL_INSURANCE)
    suspend fun userPersonalInsurance(
        @Path("id") id: Long,
    ): Response<UserPersonalInsurance>

    /**
     * Profile: Follower list
     */
    @GET(GET_FOLLOWER_COUNT)
    suspend fun getFollowersCount(
        @Path("public_id") public_id: String,
        @Query("followed_type") followedType: String
    ): Response<FollowerCount>

    /**
     * The reply is parsed into a `java.util.ArrayList`, as the import above specifies, not a
     * Kotlin read-only `List`.
     */
    @GET(FOLLOWED_PUBLIC_IDS)
    suspend fun getFollowedPublicIds(
        @Path("id") userId: Long
    ): Response<ArrayList<String>>

    /**
     * Both `follower__public_id` and `followed__public_id` are always sent, so the query filters
     * on the pair.
     */
    @GET(FOLLOWERS)
    suspend fun getFollowers(
        @Query("follower__public_id") followerPublicId: String,
        @Query("followed__public_id") publicId: String
    ): Response<List<Follower>>

    /**
     * This hits `followeds/` rather than `followers/`, filtering by the followed id and its type.
     */
    @GET(FOLLOWED)
    suspend fun getListingFollowers(
        @Query("followed__public_id") publicId: String,
        @Query("followed_type") followedType: String
    ): Response<List<Follower>>

    /**
     * A single `Follower` body is POSTed to the base following route, and the stored record comes
     * back.
     */
    @POST(FOLLOWING)
    suspend fun updateFollowers(
        @Body follower: Follower
    ): Response<Follower>

    @POST(UPLOAD_USER_STYLIST_PHOTO)
    suspend fun uploadUserStylistPhoto(
        @Body userStylistPhoto: UserStylistPhotosSetItem
    ): Response<UserStylistPhotosSetItem>

    /**
     * Chat token
     */
    @GET(FIREBASE_TOKEN)
    suspend fun getFirebaseToken(
        @Query("user") user: Long
    ): Response<FirebaseTokenResponse>

    /**
     * Latest splash screen
     */
    @GET(MD_SPLASH_LATEST)
    fun mdSplashLatest(): Observable<MDSplashLatest>

    /**
     * Latest app version
     */
    @GET(APP_VERSIONS_LATEST)
    suspend fun appVersionsLatest(
        @Query("os") os: Int,
        @Query("version_signature") versionSignature: String
    ): Response<AppVersionsLatestResponse>

    /**
     * Salon types
     */
    @GET(SALON_TYPES)
    suspend fun salonTypes(): Response<List<SalonType>>

    /**
     * Reservation billing
     */
    @POST(STYLIST_RESERVATION_BILLING)
    suspend fun stylistReservationBilling(
        @Path("id") reservationId: Long,
    ): Response<EphemeralKeyResponse>

    /**
     * User billing
     */
    @POST(USER_BILLING)
    suspend fun userBilling(
        @Path("id") userId: Long,
    ): Response<EphemeralKeyResponse>

    /**
     * Listings of a salon
     */
    @GET(HOST_LISTING)
    suspend fun salonListings(
        @Query("salon") salonId: Long?
    ): Response<List<SalonlistingSet>>

    /**
     * Listings of a salon
     */
    @GET(HOST_LISTING)
    suspend fun salonListingsList(
        @Query("salon") salonId: Int
    ): Response<List<SalonListingLean>>

    /**
     * Listing calendar for a stylist
     */
    @GET(GET_STYLIST_CALENDAR)
    suspend fun getStylistCalendar(
        @Path("id") listingId: Long
    ): Response<AvailableDatesV3>

    /**
     * Listing calendar for a host
     */
    @GET(HOST_LISTING_CALENDAR)
    suspend fun hostListingCalendar(
        @Path("id") listingId: Long
    ): Response<AvailableDatesV3>

    /**
     * Business account onboarding link
     */
    @POST(ACCOUNT_ONBOARDING_LINK)
    suspend fun accountOnboardingLink(
        @Path("id") id: Int,
        @Query("mode") mode: Int
    ): Response<Detail>

    /**
     * Create or update chat room
     */
    @POST(CHAT_CHATROOM)
    suspend fun createOrUpdateChatroom(
        @Body chatReq: ChatRequest
    ): Response<ChatRoomResponse>

    /**
     * This Kotlin overload of `addUserLicenseSpeciality` is picked by argument type: an
     * `UpdateUserLicenseReq` goes to the v3.1 bulk path, while an `AddLicenseRequestV3` goes to
     * the single-item route.
     */
    @POST(ADD_USER_LICENSE_SPECIALITY_BULK)
    suspend fun addUserLicenseSpeciality(@Body req: UpdateUserLicenseReq): Response<UserLicenseSpecialitiesSetItem>

    /**
     * This returns an `Observable`, so it needs the Rx adapter, and when it runs depends on
     * subscription through that adapter.
     */
    @POST(LISTING_PHOTOS)
    fun addSalonListingPhotos(@Body listingPhoto: ListingphotoSet): Observable<ListingphotoSet>

    /**
     * This shares `LISTING_PHOTOS` with the POST above; the `listing` query selects whose photos
     * are listed.
     */
    @GET(LISTING_PHOTOS)
    suspend fun getSalonListingPhotos(
        @Query("listing") listingId: Int
    ): Response<List<ListingphotoSet>>

    /**
     * Deletes by photo id using the `{id}/` form of the photo path.
     */
    @DELETE(DELETE_LISTING_PHOTO)
    suspend fun deleteSalonListingPhoto(
        @Path("id") photoId: Int
    ): Response<Any>

    /**
     * The amenity link id, not the amenity type id, fills the path.
     */
    @DELETE(DELETE_SALON_LISTING_AMENITIES)
    suspend fun deleteSalonListingAmenities(
        @Path("id") amenityId: Int
    ): Response<Any>

    /**
     * `HOST_LISTING` also backs the GETs `salonListings` and `salonListingsList`; this is the POST
     * that creates a listing.
     */
    @POST(HOST_LISTING)
    suspend fun addHostListings(
        @Body listingDetails: ListingDetail
    ): Response<ListingDetail>

    /**
     * `UPDATE_HOST_LISTING_DETAILS` and `GET_HOST_LISTING_DETAILS` hold the same string, so this
     * PUT and `getHostListingDetail` address one resource.
     */
    @PUT(UPDATE_HOST_LISTING_DETAILS)
    suspend fun updateHostListings(
        @Path("id") listingId: Int,
        @Body listingDetails: ListingDetail
    ): Response<ListingDetail>

    /**
     * Fetches by the numeric id; `getHostListingDetailPublic` fetches by public id on a v4 public
     * route.
     */
    @GET(GET_HOST_LISTING_DETAILS)
    suspend fun getHostListingDetail(
        @Path("id") listingId: Int
    ): Response<ListingDetail>

    /**
     * The filters are sent as a JSON body while the page number goes in the query string, e.g.
     * `.../search/?page=3`.
     */
    @POST(SEARCH_PAGE)
    suspend fun getSearchPage(
        @Body filters: Filters,
        @Query("page") page: Int
    ): Response<SearchResponse>

    @GET(HOST_DASHBOARD)
    suspend fun hostDashboard(
        @Path("UserId") userId: Long?,
    ): Response<HostDashboardResponse>

    /**
     * Same POST, body and page query as getSearchPage. Only the return type differs, so the
     * Observable adapter runs this one instead of coroutine suspension.
     */
    @POST(SEARCH_PAGE)
    fun getLandingPage(
        @Body filters: Filters,
        @Query("page") page: Int
    ): Observable<SearchResponse>

    /**
     * GET and the following PUT share `BUSINESS_DETAILS`.
     */
    @GET(BUSINESS_DETAILS)
    suspend fun getBusiness(@Path("id") id: Int): Response<BusinessDetail>

    /**
     * The update body type is `AddBusinessDetail`, the same one `addBusiness` sends, while the
     * reply is a `BusinessDetail`.
     */
    @PUT(BUSINESS_DETAILS)
    suspend fun updateBusiness(@Path("id") id: Int, @Body req: AddBusinessDetail): Response<BusinessDetail>

    /**
     * `SALON_LIST`, `RESERVATION_FILTER` and `ADD_SALON` are the same string. Here both queries
     * are non-null, so they are always sent.
     */
    @GET(SALON_LIST)
    suspend fun getSalonList(
        @Query("is_reserved") isReserved: Boolean,
        @Query("user") userId: Long
    ): Response<List<SalonDetail>>

    /**
     * This is the same path as `getSalonList`, but both queries are nullable and drop out when
     * null, and the reply is parsed as a filter response.
     */
    @GET(RESERVATION_FILTER)
    suspend fun getReservationFilters(
        @Query("is_reserved") isReserved: Boolean?,
        @Query("user") user: Long?
    ): Response<SalonFilterListResponse>

    /**
     * This is the by-id form of the salons path, also used by the PUT below.
     */
    @GET(SALON_DETAILS)
    suspend fun getSalon(@Path("id") salonId: Int): Response<SalonDetail>

    @PUT(SALON_DETAILS)
    suspend fun updateSalon(@Path("id") salonId: Int, @Body req: AddSalonDetail): Response<SalonDetail>

    /**
     * The coupon code is URL-encoded into the last segment; the template has no trailing slash.
     */
    @GET(GET_COUPON_DETAIL)
    suspend fun getCouponDetail(@Path("coupon_code") couponCode: String): Response<Identity>

    /**
     * Three methods POST to `ADD_UPDATE_RESERVATION`; the body type decides what is serialized and
     * the return type decides how the reply is parsed. This one ignores the parsed body.
     */
    @POST(ADD_UPDATE_RESERVATION)
    suspend fun addStylistReservationDates(@Body reservation: AddReservationDatesRequest, @Query("module_type") moduleType: Int): Response<Any>

    /**
     * `module_type` is always sent as a query parameter alongside the JSON body.
     */
    @POST(ADD_UPDATE_RESERVATION)
    suspend fun addUpdateReservation(@Body reservation: AddUpdateReservationRequest, @Query("module_type") moduleType: Int): Response<ReservationItem>

    /**
     * This is the third POST to the reservation route, with a `RemoveCouponRequest` body that the
     * converter serializes like any other.
     */
    @POST(ADD_UPDATE_RESERVATION)
    suspend fun addUpdateStylistReservationNullable(@Body reservation: RemoveCouponRequest, @Query("module_type") moduleType: Int): Response<ReservationItem>

    /**
     * The id is a `String` placeholder, and a null `moduleType` removes `module_type` from the
     * URL.
     */
    @GET(RESERVATION_DETAILS)
    suspend fun getReservationDetails(@Path("id") id: String, @Query("module_type") moduleType: String?): Response<ReservationItem>

    /**
     * This single-mapping route uses `Observable`; its bulk counterpart below is a suspend call.
     */
    @POST(ADD_SALON_TYPES_MAPPING)
    fun addSalonTypeMappings(@Body req: SalontypesmappingSet): Observable<SalontypesmappingSet>

    /**
     * The whole set of mappings goes in one request to the v3.1 bulk route.
     */
    @POST(ADD_SALON_TYPES_MAPPING_BULK)
    suspend fun addSalonTypeMappingsBulk(@Body req: SalonTypeMappingBulk): Response<SalonTypeMappingBulk>

    /**
     * All nine queries are nullable, and each null one is left out. Retrofit appends the rest in
     * parameter order, so passing only `statusIn` = "x" and `page` = 2 yields
     * `/api/v4/reservations/search?status__in=x&page=2`.
     */
    @GET(GET_RESERVATION_LIST)
    suspend fun getReservationList(
        @Query("status__in") statusIn: String?,
        @Query("status__not_in") statusNotIn: String?,
        @Query("listing") listingId: Long?,
        @Query("module_type") moduleTypeIn: String?,
        @Query("listing__salon") listing_salon: String?,
        @Query("host__public_id") listing__salon__user__public_id: String?,
        @Query("session_user__public_id") sessionUserPublicId: String?,
        @Query("user__public_id") user: String?,
        @Query("page") page: Int?
    ): Response<ReservationList>

    /**
     * The reply is parsed into `Any`, so only success or failure is usable.
     */
    @POST(REPORT_USER)
    suspend fun reportUser(
        @Body reportUserRequest: ReportUserRequest
    ): Response<Any>

    /**
     * These are `const val` because annotation arguments must be compile-time constants. Each
     * starts with "/", so Retrofit resolves it against the host of the base URL and discards any
     * path the base URL carries.
     */
    companion object {
        // This shares the `{id}/subscribe/` prefix with `SUBSCRIBE_CANCEL`; both are v3.2 while
        // most routes here are v3.
        const val SUBSCRIBE = "/api/v3.2/user/users/{id}/subscribe/"
        const val SUBSCRIBE_CANCEL = "/api/v3.2/user/users/{id}/subscribe/cancel/"
        const val SUBSCRIBE_AND_SAVE = "/api/v3/stylist/reservations/{id}/subscribeandsave/"
        // This is the user-level onboarding link route; `ACCOUNT_ONBOARDING_LINK` on the next line
        // is a different, v4 business route despite the near-identical name.
        const val ACCOUNT_ON_BOARDING_LINK = "/api/v3/user/users/{id}/accountonboardinglink/"
        // This is used by `accountOnboardingLink`, whose id is an `Int` business id, not a user
        // id.
        const val ACCOUNT_ONBOARDING_LINK = "/api/v4/host/businesses/{id}/accountonboardinglink/"
        const val CHAT_CHATROOM = "/api/v3.1/chat/chatroom/"
        const val USER_BILLING = "/api/v3/user/users/{id}/billing/"
        const val STYLIST_RESERVATION_BILLING = "/api/v4/reservations/{id}/billing/"
        const val GET_STYLIST_CALENDAR = "/api/v3/stylist/salonlistings/{id}/calendar/"
        const val GET_SUBSCRIPTION_PRODUCT_TYPES = "/api/v3.2/md/subscriptionproducttypes/"
        const val LISTING_PHOTOS = "/api/v3/host/salonlistingphotos/"
        const val HOST_SALON_LISTING_DATE = "/api/v3/host/salonlistingdates/"
        const val ADD_USER_LICENSE_SPECIALITY_BULK = "/api/v3.1/user/userlicensetypes/bulk/"
        const val MD_LICENSE_TYPE = "/api/v3/md/licensetypes/"
        const val SALON_TYPES = "/api/v3/md/salontypes/"
        const val APP_VERSIONS_LATEST = "/api/v3/appversions/latest/"
        const val PRO_USER = "/api/v4/user/pro/users/"
        const val MD_SPLASH_LATEST = "/api/v3/md/splashscreens/latest/"
        const val FIREBASE_TOKEN = "/api/v3/chat/token/"
        const val FOLLOWERS = "/api/v4/following/followers/"
        const val FOLLOWED_PUBLIC_IDS = "/api/v4/user/users/{id}/followedpublicids/"
        const val FOLLOWED = "/api/v4/following/followeds/"
        const val FOLLOWING = "/api/v4/following/"
        const val GET_FOLLOWER_COUNT = "/api/v4/public/followers/{public_id}/count/"
        const val DELETE_USER = "/api/v3/user/users/{id}/"
        const val UPLOAD_USER_STYLIST_PHOTO = "/api/v3/user/userstylistphotos/"
        const val DELETE_USER_STYLIST_PHOTO = "/api/v3/user/userstylistphotos/{id}/"
        const val UPDATE_USER_EDUCATION = "/api/v3/user/usereducation/{id}/"
        const val ADD_USER_EDUCATION = "/api/v3/user/usereducation/"
        const val UPDATE_USER_LICENSE_SPECIALITY = "/api/v3/user/userlicensetypes/{id}/"
        const val ADD_USER_LICENSE_SPECIALITY = "/api/v3/user/userlicensetypes/"
        const val ADD_USER_MODULES = "/api/v3/user/usermodules/"
        const val CHECK_USER_EXISTS = "/api/v3/user/users/checkuserexists/"
        const val UPDATE_USER_DEVICE_TOKEN = "/api/v3/user/userdevicetokens/"
        const val DELETE_USER_DEVICE_TOKEN = "/api/v3/user/userdevicetokens/device/"
        // There is no placeholder, so the POST `profileInfoV3` overload identifies the user
        // through its body.
        const val PROFILE_INFO_V3_TOKEN = "/api/v3/user/users/"
        // This is the same string as `UPDATE_PROFILE_INFO_V3` and `DELETE_USER`, so GET, PUT and
        // DELETE all target one user resource.
        const val PROFILE_INFO_V3 = "/api/v3/user/users/{id}/"
        const val PROFILE_INFO_V3_PUBLIC_ID = "/api/v3/user/users/public_ids/{public_id}/"
        const val UPDATE_PROFILE_INFO_V3 = "/api/v3/user/users/{id}/"
        const val GET_HOST_LISTING_DETAILS = "/api/v3/host/salonlistings/{id}/"
        const val GET_HOST_LISTING_DETAILS_PUBLIC = "/api/v4/public/salonlistings/{public_id}/"
        const val UPDATE_HOST_LISTING_DETAILS = "/api/v3/host/salonlistings/{id}/"
        const val GET_LISTING_REVIEW_PUBLIC = "/api/v4/public/reviews/salonlisting/"
        const val ADD_REVIEW = "/api/v4/public/reviews/"
        // This has no trailing slash, so query strings attach directly after `search`.
        const val GET_RESERVATION_LIST = "/api/v4/reservations/search"
        const val HOST_USER_REVIEW = "/api/v4/public/reviews/host/"
        const val STYLIST_USER_REVIEW = "/api/v4/public/reviews/stylist/"

        // This is the same string as `SALON_LISTINGS`, and it is the one the listing methods
        // reference.
        const val HOST_LISTING = "/api/v3/host/salonlistings/"
        const val HOST_LISTING_CALENDAR = "/api/v3/host/salonlistings/{id}/calendar/"
        // The placeholder is spelled `{UserId}`, which `hostDashboard`'s `@Path` name must match
        // exactly.
        const val HOST_DASHBOARD = "/api/v3/dashboard/{UserId}/"
        const val SEARCH_PAGE = "/api/v3.1/public/stylist/salonlistings/search/"
        const val POPULAR_LISTINGS = "/api/v4/dashboard/citys/"
        const val BUSINESS_LIST = "/api/v3/host/businesses/"
        const val SALON_LIST = "/api/v3/host/salons/"
        const val SALON_LISTINGS = "/api/v3/host/salonlistings/"
        const val SALON_DETAILS = "/api/v3/host/salons/{id}/"
        // This is identical to `SALON_LIST` and `ADD_SALON`; which operation runs depends on the
        // verb and parameters of the calling method.
        const val RESERVATION_FILTER = "/api/v3/host/salons/"
        const val BUSINESS_DETAILS = "/api/v3/host/businesses/{id}/"
        const val GET_COUPON_DETAIL = "/api/v3/user/coupons/{coupon_code}"
        const val ADD_UPDATE_RESERVATION = "/api/v4/reservations/"
        const val RESERVATION_DETAILS = "/api/v4/reservations/{id}/"
        const val ADD_SALON_TYPES_MAPPING = "/api/v3/host/salontypemappings/"
        const val ADD_SALON_TYPES_MAPPING_BULK = "/api/v3.1/host/salontypemappings/bulk/"
        const val ADD_BUSINESS = "/api/v3/host/businesses/"
        const val ADD_SALON = "/api/v3/host/salons/"
        const val ADD_SALON_LISTING_AMENITIES = "/api/v3/host/salonlistingamenities/"
        const val DELETE_SALON_LISTING_AMENITIES = "/api/v3/host/salonlistingamenities/{id}/"
        const val ADD_SALON_RENTAL_RULE = "/api/v3/host/salonrules/"
        const val UPDATE_SALON_RENTAL_RULE = "/api/v3/host/salonrules/{id}/"
        const val MD_DISCOUNT_TYPES = "/api/v3/md/discounttypes/"
        const val SALON_BADGES = "/api/v3/md/badges/"
        const val MD_RULES = "/api/v3/md/rules/"
        const val LISTING_DISCOUNT_BULK = "/api/v3.1/host/salonlistingdiscounts/bulk/"
        const val MD_DEFAULT_HOST_GUIDELINES = "/api/v3/md/defaulthostrguidelines/"
        const val MD_USER_EXPERIENCE = "/api/v3/md/userexperiences/"
        const val MD_DESIGNATION = "/api/v3/md/designations/"
        const val ADD_HOST_LISTING_TYPES_BULK = "/api/v3.1/host/salonlistinglicensetypes/bulk/"
        const val MD_LISTING_AMENITIES = "/api/v3/md/amenities/"
        const val UPDATE_SALON_LISTING_INQUIRIES = "/api/v3/stylist/salonlistinginquiries/{id}/"
        const val SALON_LISTING_INQUIRIES = "/api/v3/stylist/salonlistinginquiries/"
        const val USER_PERSONAL_INSURANCE = "/api/v3/user/userpersonalinsurance/{id}/"
        const val ADD_USER_PERSONAL_INSURANCE = "/api/v3/user/userpersonalinsurance/"
        const val DELETE_LISTING_PHOTO = "/api/v3/host/salonlistingphotos/{id}/"
        // The two placeholders are filled in order by `getMinMaxPrice`, and there is no trailing
        // slash.
        const val MIN_MAX_PRICE = "/api/v3/list/min-max-price/{listId}/{listType}"
        const val SYSTEM_PARAMS = "/api/v3/md/systemparameters/"
        const val MD_REPORT_TYPES = "/api/v3/md/userreporttypes/"
        const val MD_PREMIUM_CANCEL_REASON_TYPES = "/api/v3/md/premiumcancelreasontypes/"
        const val REPORT_USER = "/api/v3/user/userreportuser/"
        const val USER_ACCOUNT = "/api/v3/user/account/{id}/"
        const val USER_FEEDBACK = "/api/v3/user/userfeedbacks/"

        // The KYC routes share `/api/v4/user/users/{id}/kyc/` and differ only in the last segment.
        const val KYC_IDENTITY = "/api/v4/user/users/{id}/kyc/identity/"
        const val KYC_FIELDS = "/api/v4/user/users/{id}/kyc/fields/"
    }

    /**
     * Member functions may follow the companion object; this one uses
     * `MD_PREMIUM_CANCEL_REASON_TYPES` with no parameters.
     */
    @GET(MD_PREMIUM_CANCEL_REASON_TYPES)
    suspend fun mdPremiumCancelReasonTypes(): Response<CancelReasonTypeResponse>

    /**
     * The numeric id fills `USER_ACCOUNT`'s placeholder, and the reply is parsed as
     * `UserAccountResponse`.
     */
    @GET(USER_ACCOUNT)
    suspend fun userAccount(@Path("id") id: Long): Response<UserAccountResponse>

    /**
     * The feedback body is POSTed and the reply parsed into `Any`, so only the status matters to
     * callers.
     */
    @POST(USER_FEEDBACK)
    suspend fun addFeedback(
        @Body req: AddFeedbackRequest
    ): Response<Any>
}
