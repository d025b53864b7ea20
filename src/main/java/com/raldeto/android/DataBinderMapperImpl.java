/*
 * Turns data-binding layout resource ids into binding objects. A static table gives each layout id
 * a local index from 1 to 143, and getDataBinder uses that index to choose one of three factory
 * methods, each covering a block of 50 indices. In a factory, the case for an index builds one
 * binding class, but only when the root view's tag equals that case's "layout/NAME_0" string; any
 * other tag raises IllegalArgumentException. getLayoutId goes the other way, turning such a tag
 * back into a resource id by reflection on R.layout, and convertBrIdToString finds a BR field name
 * by its value. The table is filled once in the static initializer and is only read after that.
 */
package com.raldeto.android;

import app.databinding.RecyclerSectionBinding;
import app.databinding.ReservationBinding;
import app.databinding.AmenityItemBinding;
import app.databinding.SectionTitleBinding;
import app.databinding.CardListBinding;
import app.databinding.WebPageBinding;
import app.databinding.RentalRuleItemBinding;
import app.databinding.PairInputItemBinding;
import app.databinding.ItemRowImplBinding;
import app.databinding.BusinessListingBinding;
import app.databinding.ReservationBinding2;
import app.databinding.ImageTextBinding;
import app.databinding.ItemBusinessResponsibilityBinding;
import app.databinding.FragmentAddBusinessMenuBinding;
import app.databinding.FragmentHostStoreProductsBinding;
import app.databinding.ItemOperationalDaysTimesEmptyBinding;
import app.databinding.ToolbarReservationBinding;
import app.databinding.AdapterBusinessBinding;
import app.databinding.SectionTitleBinding2;
import app.databinding.FormScreenBinding;
import app.databinding.ListScreenBinding;
import app.databinding.SpannableTextBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ChatContextMenuBinding;
import app.databinding.ToolbarScreenBinding;
import app.databinding.ReservationListBinding;
import app.databinding.DesignationSelectBinding;
import app.databinding.TextItemStringBinding;
import app.databinding.CardListBinding2;
import app.databinding.ReservationContentBinding;
import app.databinding.SearchFormDataBinding;
import app.databinding.DueDateBindingImpl;
import app.databinding.TitledDetailBindingImpl;
import app.databinding.SummaryItemBindingImpl;
import app.databinding.RentalBasicsBinding2;
import app.databinding.TabbedListBinding3;
import app.databinding.TextRowBinding;
import app.databinding.ListingPhotosBinding;
import app.databinding.CancelReasonItemBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.FollowerItemBindingImpl;
import app.databinding.ImagePairBinding;
import app.databinding.CalendarScreenBindingImpl;
import app.databinding.CalendarPanelBindingImpl;
import app.databinding.IconRowBindingImpl;
import app.databinding.SalonBadgeItemBindingImpl;
import app.databinding.HostDashboardItemBinding;
import app.databinding.ActivityBookingBinding;
import app.databinding.ActivityListBinding;
import app.databinding.FrequencyButtonBinding;
import app.databinding.SalonTypeItemBinding;
import app.databinding.UserCardBinding;
import app.databinding.SimpleTextItemBinding;
import app.databinding.ScreenContentBinding;
import app.databinding.ScreenWithToolbarBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ReservationFilterItemBinding;
import app.databinding.OperationalTimingBinding;
import app.databinding.ListingHeaderBinding;
import app.databinding.ListingAppBarBinding;
import app.databinding.SalonTimingItemBinding;
import app.databinding.CardsGridBinding;
import app.databinding.ListingAddMenuItemBinding;
import app.databinding.UserExperienceItemBinding2;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.ProfileEditFormBinding;
import app.databinding.RentalTimeItemBinding;
import app.databinding.RentalSpaceTypeBinding;
import app.databinding.SectionAddActionBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.BusinessDetailFormBinding;
import app.databinding.InsuranceBinding;
import app.databinding.ShapeImageBinding;
import app.databinding.ListingFormBinding2;
import app.databinding.SalonItemBinding;
import app.databinding.ListingProgressBinding;
import app.databinding.ReviewSummaryBinding;
import app.databinding.ToolbarFormBinding;
import app.databinding.FeatureComparisonBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.SalonManagerCardBinding;
import app.databinding.CancellationPolicyItemBinding;
import app.databinding.SalonProfileBinding;
import app.databinding.ListingPhotosBinding3;
import app.databinding.FeatureBinding;
import app.databinding.ListingFormBinding3;
import app.databinding.VisibilityBinding;
import app.databinding.ChecklistDescriptionBinding;
import app.databinding.ListingHeaderBinding2;
import app.databinding.ListingFormBinding4;
import app.databinding.PlanCardBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.CoordinatorScreenBinding;
import app.databinding.OperationalTimingItemBinding;
import app.databinding.DailyChecklistItemBinding;
import app.databinding.ListingFormBinding5;
import app.databinding.MembershipContentBinding;
import app.databinding.ListingListBinding;
import app.databinding.ThreeLabelBinding;
import app.databinding.EquipmentGuideItemBinding;
import app.databinding.EditFormBinding;
import app.databinding.ListBinding2;
import app.databinding.TitleBinding;
import app.databinding.VisibilityBinding2;
import app.databinding.BottomMenuItemBinding2;
import app.databinding.AmenityItemBinding3;
import app.databinding.ListingEditorBinding;
import app.databinding.UserPhotoItemBinding;
import app.databinding.ImageActionRowBinding;
import app.databinding.SectionAddActionBindingImpl;
import app.databinding.ListingInsightsBindingImpl;
import app.databinding.HostDashboardBindingImpl;
import app.databinding.SpinnerToolbarBindingImpl;
import app.databinding.UserPhotoItemBinding2;
import app.databinding.BusinessDetailBinding;
import app.databinding.AmenityItemBinding5;
import app.databinding.ListingPhotoBindingImpl;
import app.databinding.EditFormBindingImpl;
import app.databinding.ToggleButtonBindingImpl;
import app.databinding.ListingDetailBindingImpl;
import app.databinding.ChecklistItemBinding2;
import app.databinding.LabelValueBinding;
import app.databinding.PreferencesFormBinding;
import app.databinding.ToggleButtonBinding2;
import app.databinding.BusinessDetailBinding2;
import app.databinding.WeekdaysBinding;
import app.databinding.ToolbarCollapsingBinding;
import app.databinding.DailyChecklistItemBinding3;
import app.databinding.ResponsibilityItemBinding3;
import app.databinding.FragmentListingBinding;
import app.databinding.TextStyleBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.BusinessDetailBinding4;
import app.databinding.LabelBinding;
import app.databinding.OperationalTimingBinding3;
import app.databinding.ListScreenBinding2;
import app.databinding.ScrollFormBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.FragmentHostBinding2;
import app.databinding.EquipmentGuideBinding;
import app.databinding.SectionTextBinding;
import app.databinding.ScrollDetailBinding;
import app.databinding.LinearBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method overrides the androidx DataBinderMapper contract. The only field is static,
 * so instances hold no state of their own, and the two new mappers that collectDependencies
 * creates on each call behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local layout indices used by the factory methods below.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(143);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "not bound here"; getLayoutId and getDataBinder both test for a value above 0. The capacity
    // of 143 is only a starting size: this block adds more keys than that, and the array grows to
    // hold them.
    LAYOUT_IDS.put(R.layout.activity_archived_chat, 1);
    LAYOUT_IDS.put(R.layout.activity_calendar, 2);
    LAYOUT_IDS.put(R.layout.activity_contact_host, 3);
    LAYOUT_IDS.put(R.layout.activity_edit_profile, 4);
    LAYOUT_IDS.put(R.layout.activity_followers, 5);
    LAYOUT_IDS.put(R.layout.activity_home, 6);
    LAYOUT_IDS.put(R.layout.activity_image_viewer, 7);
    LAYOUT_IDS.put(R.layout.activity_info_component, 8);
    LAYOUT_IDS.put(R.layout.activity_insurance_info, 9);
    LAYOUT_IDS.put(R.layout.activity_listing_details, 10);
    LAYOUT_IDS.put(R.layout.activity_onboarding, 11);
    LAYOUT_IDS.put(R.layout.activity_profile, 12);
    LAYOUT_IDS.put(R.layout.activity_user_setup, 13);
    LAYOUT_IDS.put(R.layout.activity_web, 14);
    LAYOUT_IDS.put(R.layout.adapter_amenity, 15);
    LAYOUT_IDS.put(R.layout.adapter_business, 16);
    LAYOUT_IDS.put(R.layout.adapter_business_listing, 17);
    LAYOUT_IDS.put(R.layout.adapter_chat_reservations_bottom_sheet, 18);
    LAYOUT_IDS.put(R.layout.adapter_host_listing, 19);
    LAYOUT_IDS.put(R.layout.adapter_image_carousel, 20);
    LAYOUT_IDS.put(R.layout.adapter_listing_header, 21);
    LAYOUT_IDS.put(R.layout.adapter_promotional_card_hor, 22);
    LAYOUT_IDS.put(R.layout.adapter_responsibility, 23);
    LAYOUT_IDS.put(R.layout.adapter_review_item, 24);
    LAYOUT_IDS.put(R.layout.add_listing_header_item, 25);
    LAYOUT_IDS.put(R.layout.calendar_day_legend, 26);
    LAYOUT_IDS.put(R.layout.dialog_business_add_operating_times, 27);
    LAYOUT_IDS.put(R.layout.discount_bottom_sheet, 28);
    LAYOUT_IDS.put(R.layout.fragment_add_business_information, 29);
    LAYOUT_IDS.put(R.layout.fragment_add_business_menu, 30);
    LAYOUT_IDS.put(R.layout.fragment_add_education, 31);
    LAYOUT_IDS.put(R.layout.fragment_add_license, 32);
    LAYOUT_IDS.put(R.layout.fragment_add_listing_menu, 33);
    LAYOUT_IDS.put(R.layout.fragment_add_listing_rental_basics, 34);
    LAYOUT_IDS.put(R.layout.fragment_booking_calendar, 35);
    LAYOUT_IDS.put(R.layout.fragment_booking_introduce_yourself, 36);
    LAYOUT_IDS.put(R.layout.fragment_booking_review_confirm, 37);
    LAYOUT_IDS.put(R.layout.fragment_booking_set_schedule, 38);
    LAYOUT_IDS.put(R.layout.fragment_business_add_info_success, 39);
    LAYOUT_IDS.put(R.layout.fragment_business_create, 40);
    LAYOUT_IDS.put(R.layout.fragment_business_listing_landing, 41);
    LAYOUT_IDS.put(R.layout.fragment_chat, 42);
    LAYOUT_IDS.put(R.layout.fragment_edit_profile, 43);
    LAYOUT_IDS.put(R.layout.fragment_home, 44);
    LAYOUT_IDS.put(R.layout.fragment_host_add_store_product, 45);
    LAYOUT_IDS.put(R.layout.fragment_host_create_discount, 46);
    LAYOUT_IDS.put(R.layout.fragment_host_dashboard, 47);
    LAYOUT_IDS.put(R.layout.fragment_host_discount_and_promotions, 48);
    LAYOUT_IDS.put(R.layout.fragment_host_paywall, 49);
    // Index 50 closes the first block: (50 - 1) / 50 is 0, so getDataBinder sends it to
    // createBindingGroupOne.
    LAYOUT_IDS.put(R.layout.fragment_host_paywall_legacy, 50);
    // Index 51 opens the second block, since (51 - 1) / 50 is 1.
    LAYOUT_IDS.put(R.layout.fragment_host_reservation_list, 51);
    LAYOUT_IDS.put(R.layout.fragment_host_store_products, 52);
    LAYOUT_IDS.put(R.layout.fragment_initiate_reach_out, 53);
    LAYOUT_IDS.put(R.layout.fragment_listing_add_rental_rules, 54);
    LAYOUT_IDS.put(R.layout.fragment_listing_amenities, 55);
    LAYOUT_IDS.put(R.layout.fragment_listing_availability, 56);
    LAYOUT_IDS.put(R.layout.fragment_listing_calendar, 57);
    LAYOUT_IDS.put(R.layout.fragment_listing_cancellation_policy, 58);
    LAYOUT_IDS.put(R.layout.fragment_listing_discount, 59);
    LAYOUT_IDS.put(R.layout.fragment_listing_go_live_success, 60);
    LAYOUT_IDS.put(R.layout.fragment_listing_info, 61);
    LAYOUT_IDS.put(R.layout.fragment_listing_insurance, 62);
    LAYOUT_IDS.put(R.layout.fragment_listing_overtime_price, 63);
    LAYOUT_IDS.put(R.layout.fragment_listing_photos, 64);
    LAYOUT_IDS.put(R.layout.fragment_listing_price_per_day, 65);
    LAYOUT_IDS.put(R.layout.fragment_listing_pricing_new, 66);
    LAYOUT_IDS.put(R.layout.fragment_listing_rental_rules, 67);
    LAYOUT_IDS.put(R.layout.fragment_listing_rental_time, 68);
    LAYOUT_IDS.put(R.layout.fragment_listing_reservation_policy, 69);
    LAYOUT_IDS.put(R.layout.fragment_profile_menu, 70);
    LAYOUT_IDS.put(R.layout.fragment_request_sent, 71);
    LAYOUT_IDS.put(R.layout.fragment_reservation_filters, 72);
    LAYOUT_IDS.put(R.layout.fragment_stylist_reservation_list, 73);
    LAYOUT_IDS.put(R.layout.ignored_dates_error, 74);
    LAYOUT_IDS.put(R.layout.item_add_business_info_business_badge, 75);
    LAYOUT_IDS.put(R.layout.item_add_business_info_business_type, 76);
    LAYOUT_IDS.put(R.layout.item_add_business_operating_times, 77);
    LAYOUT_IDS.put(R.layout.item_add_listing_menu, 78);
    LAYOUT_IDS.put(R.layout.item_add_listing_rental_type, 79);
    LAYOUT_IDS.put(R.layout.item_add_listing_salons, 80);
    LAYOUT_IDS.put(R.layout.item_add_salon_manager, 81);
    LAYOUT_IDS.put(R.layout.item_add_salon_manager_empty, 82);
    LAYOUT_IDS.put(R.layout.item_add_salon_selected_timings, 83);
    LAYOUT_IDS.put(R.layout.item_booking_discount, 84);
    LAYOUT_IDS.put(R.layout.item_bottom_menu, 85);
    LAYOUT_IDS.put(R.layout.item_business_add_action, 86);
    LAYOUT_IDS.put(R.layout.item_business_amenity, 87);
    LAYOUT_IDS.put(R.layout.item_business_checklist, 88);
    LAYOUT_IDS.put(R.layout.item_business_daily_checklist, 89);
    LAYOUT_IDS.put(R.layout.item_business_detail_sp, 90);
    LAYOUT_IDS.put(R.layout.item_business_equipment_guide, 91);
    LAYOUT_IDS.put(R.layout.item_business_guide_amenity_spinner, 92);
    LAYOUT_IDS.put(R.layout.item_business_rental_rules, 93);
    LAYOUT_IDS.put(R.layout.item_business_responsibility, 94);
    LAYOUT_IDS.put(R.layout.item_business_section_title, 95);
    LAYOUT_IDS.put(R.layout.item_chat_context_menu, 96);
    LAYOUT_IDS.put(R.layout.item_designation, 97);
    LAYOUT_IDS.put(R.layout.item_due_date, 98);
    LAYOUT_IDS.put(R.layout.item_faq, 99);
    LAYOUT_IDS.put(R.layout.item_followers, 100);
    // Index 101 starts the third block: (101 - 1) / 50 is 2, so indices 101 through 143 all go to
    // createBindingGroupThree.
    LAYOUT_IDS.put(R.layout.item_host_dashboard_vp, 101);
    LAYOUT_IDS.put(R.layout.item_initiate_reachout, 102);
    LAYOUT_IDS.put(R.layout.item_insurance_provider, 103);
    LAYOUT_IDS.put(R.layout.item_license_exp_yrs, 104);
    LAYOUT_IDS.put(R.layout.item_listing, 105);
    LAYOUT_IDS.put(R.layout.item_listing_add_action, 106);
    LAYOUT_IDS.put(R.layout.item_listing_cancellation_policy, 107);
    LAYOUT_IDS.put(R.layout.item_listing_checklist, 108);
    LAYOUT_IDS.put(R.layout.item_listing_daily_checklist, 109);
    LAYOUT_IDS.put(R.layout.item_listing_equipment_guide, 110);
    LAYOUT_IDS.put(R.layout.item_listing_guide_amenity_spinner, 111);
    LAYOUT_IDS.put(R.layout.item_listing_insights_sp, 112);
    LAYOUT_IDS.put(R.layout.item_listing_photo, 113);
    LAYOUT_IDS.put(R.layout.item_listing_reservation_sp, 114);
    LAYOUT_IDS.put(R.layout.item_listing_responsibility, 115);
    LAYOUT_IDS.put(R.layout.item_listing_rules_menu, 116);
    LAYOUT_IDS.put(R.layout.item_listing_rules_section_title, 117);
    LAYOUT_IDS.put(R.layout.item_listing_section_title, 118);
    LAYOUT_IDS.put(R.layout.item_listing_weekday_price, 119);
    LAYOUT_IDS.put(R.layout.item_operational_days_times_empty, 120);
    LAYOUT_IDS.put(R.layout.item_place_dropdown, 121);
    LAYOUT_IDS.put(R.layout.item_profile_header, 122);
    LAYOUT_IDS.put(R.layout.item_profile_menu, 123);
    LAYOUT_IDS.put(R.layout.item_reason_type, 124);
    LAYOUT_IDS.put(R.layout.item_rental_details, 125);
    LAYOUT_IDS.put(R.layout.item_repeat_freq, 126);
    LAYOUT_IDS.put(R.layout.item_reservation_filters, 127);
    LAYOUT_IDS.put(R.layout.item_salon_hours, 128);
    LAYOUT_IDS.put(R.layout.item_schedule_by_day, 129);
    LAYOUT_IDS.put(R.layout.item_store_product_empty, 130);
    LAYOUT_IDS.put(R.layout.item_subscription_feature, 131);
    LAYOUT_IDS.put(R.layout.item_subscription_feature_legacy, 132);
    LAYOUT_IDS.put(R.layout.item_subscription_plan, 133);
    LAYOUT_IDS.put(R.layout.item_subscription_plan1, 134);
    LAYOUT_IDS.put(R.layout.item_title, 135);
    LAYOUT_IDS.put(R.layout.item_user_photo_empty, 136);
    LAYOUT_IDS.put(R.layout.item_user_photos, 137);
    LAYOUT_IDS.put(R.layout.item_week_day, 138);
    LAYOUT_IDS.put(R.layout.slide_selection_sel, 139);
    LAYOUT_IDS.put(R.layout.slide_selection_tv, 140);
    LAYOUT_IDS.put(R.layout.toolbar, 141);
    LAYOUT_IDS.put(R.layout.toolbar_headline, 142);
    // The highest index is 143. Each index belongs to one layout, and its switch case must sit in
    // the factory method that covers its block of 50. A new entry needs both a put here and a case
    // there. With only the put, the factory's switch falls through and returns null.
    LAYOUT_IDS.put(R.layout.toolbar_reservation, 143);
    // The names the code inflates and binds these layouts by (res/values/layouts.xml) share the
    // layout's index, so the factory checks the tag of the layout they stand for.
    LAYOUT_IDS.put(R.layout.abstract_choice_item, 96);
    // These alias entries add keys only. Each points at an index that already has a case, so none
    // of them needs a switch case of its own. Several keys can share one value, and the binding
    // class then comes from the case for that index.
    LAYOUT_IDS.put(R.layout.abstract_container, 2);
    LAYOUT_IDS.put(R.layout.abstract_listing, 1);
    LAYOUT_IDS.put(R.layout.activity_chat, 42);
    LAYOUT_IDS.put(R.layout.amenity_item, 87);
    LAYOUT_IDS.put(R.layout.base_frequency, 126);
    LAYOUT_IDS.put(R.layout.bottom_menu_item, 85);
    LAYOUT_IDS.put(R.layout.button_recycler, 67);
    LAYOUT_IDS.put(R.layout.calendar_panel, 57);
    LAYOUT_IDS.put(R.layout.calendar_screen, 35);
    LAYOUT_IDS.put(R.layout.card_chips, 18);
    LAYOUT_IDS.put(R.layout.card_recycler, 50);
    LAYOUT_IDS.put(R.layout.card_text, 74);
    // chat_menu_base is the second alias on 96, after abstract_choice_item, so three layout ids in
    // all resolve to the item_chat_context_menu case and its ChatContextMenuBinding.
    LAYOUT_IDS.put(R.layout.chat_menu_base, 96);
    LAYOUT_IDS.put(R.layout.dashboard_secondary_screen, 60);
    LAYOUT_IDS.put(R.layout.detail_form, 71);
    LAYOUT_IDS.put(R.layout.edit_form_binding_base, 40);
    LAYOUT_IDS.put(R.layout.follower_item, 100);
    LAYOUT_IDS.put(R.layout.form_binding_base, 61);
    LAYOUT_IDS.put(R.layout.form_screen, 43);
    LAYOUT_IDS.put(R.layout.fragment_container_2, 12);
    LAYOUT_IDS.put(R.layout.fragment_list, 59);
    LAYOUT_IDS.put(R.layout.frame_layout_binding_base, 4);
    LAYOUT_IDS.put(R.layout.icon_row, 125);
    LAYOUT_IDS.put(R.layout.image_action, 7);
    LAYOUT_IDS.put(R.layout.include_text_view_base, 103);
    LAYOUT_IDS.put(R.layout.initiate_reach_out, 53);
    LAYOUT_IDS.put(R.layout.item_discount_item, 84);
    LAYOUT_IDS.put(R.layout.item_image_text_horizontal, 17);
    LAYOUT_IDS.put(R.layout.item_initiate_reach_out_request, 102);
    LAYOUT_IDS.put(R.layout.item_legacy_feature, 132);
    LAYOUT_IDS.put(R.layout.item_membership, 133);
    LAYOUT_IDS.put(R.layout.item_salon_type, 76);
    LAYOUT_IDS.put(R.layout.keypad, 68);
    LAYOUT_IDS.put(R.layout.layout_form_screen, 32);
    // Both salon aliases here use 128, which makes three keys, with item_salon_hours, for one
    // index and one binding class, SalonTimingItemBinding.
    LAYOUT_IDS.put(R.layout.layout_salon_hours_item, 128);
    LAYOUT_IDS.put(R.layout.layout_salon_time, 128);
    LAYOUT_IDS.put(R.layout.list_content, 5);
    // list_screen and list_screen_base join fragment_booking_set_schedule on index 38, so all
    // three ids produce a ScreenWithToolbarBinding.
    LAYOUT_IDS.put(R.layout.list_screen, 38);
    LAYOUT_IDS.put(R.layout.list_screen_base, 38);
    LAYOUT_IDS.put(R.layout.listing_photo_set, 64);
    LAYOUT_IDS.put(R.layout.listing_photos, 41);
    LAYOUT_IDS.put(R.layout.listing_request, 113);
    LAYOUT_IDS.put(R.layout.main_screen, 30);
    LAYOUT_IDS.put(R.layout.membership_feature_slide, 131);
    LAYOUT_IDS.put(R.layout.membership_plan_form, 134);
    LAYOUT_IDS.put(R.layout.photos_form, 56);
    LAYOUT_IDS.put(R.layout.radio_option, 124);
    LAYOUT_IDS.put(R.layout.rental_basics, 34);
    LAYOUT_IDS.put(R.layout.rental_rule, 93);
    LAYOUT_IDS.put(R.layout.search_form, 54);
    LAYOUT_IDS.put(R.layout.section_add_action, 106);
    LAYOUT_IDS.put(R.layout.selection_list, 49);
    LAYOUT_IDS.put(R.layout.setup_activity, 13);
    LAYOUT_IDS.put(R.layout.spinner_item, 114);
    // spinner_item_secondary_small, and view_item_listing_rule further down, both share 135 with
    // item_title, so each resolves to TitleBinding.
    LAYOUT_IDS.put(R.layout.spinner_item_secondary_small, 135);
    LAYOUT_IDS.put(R.layout.spinner_toolbar, 69);
    LAYOUT_IDS.put(R.layout.tabbed_list, 55);
    LAYOUT_IDS.put(R.layout.tabs, 51);
    LAYOUT_IDS.put(R.layout.text_style, 140);
    LAYOUT_IDS.put(R.layout.toggle_button, 138);
    LAYOUT_IDS.put(R.layout.toggle_form, 139);
    LAYOUT_IDS.put(R.layout.toolbar_button, 39);
    LAYOUT_IDS.put(R.layout.user_experience_item, 104);
    LAYOUT_IDS.put(R.layout.view_item_listing_rule, 135);
    LAYOUT_IDS.put(R.layout.view_reservation_filter_text, 127);
    // web_view is the last alias. It reuses 14, so it resolves to the activity_web case and its
    // WebPageBinding.
    LAYOUT_IDS.put(R.layout.web_view, 14);
  }

  /**
   * The layout id of a root tag "layout/NAME_0" when this mapper binds that layout, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Only tags shaped like layout/NAME_0 are accepted, and null gives 0. Because '/' and '_'
    // differ, the required prefix and suffix can never overlap, so the substring below always
    // starts at or before its end.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Removes the 7-character prefix layout/ and the 2-character suffix _0, then reads the
      // static int field of that name from R.layout. For layout/item_title_0 it reads the field
      // item_title.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A resource that exists in R.layout but has no table entry makes get return 0, so this
      // returns 0. Alias names such as web_view do have entries and return their own id, not the
      // id of the layout that shares their index.
      return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field, or a field that cannot be read, ends here and is reported
      // the same way as an unmapped layout.
      return 0;
    }
  }

  /**
   * The name of a BR property id, or null when BR has none.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR and returns the name of the first one whose static int value
    // equals localId. The order from getFields is not specified, so if two fields held the same
    // value, either name could come back. The reflective scan runs again on each call, because
    // nothing is cached.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read stops the scan at once and returns null, even if a later
        // field would have matched.
        return null;
      }
    }
    // Reached when no field holds localId.
    return null;
  }

  /**
   * Returns the mappers of two library modules, so the data-binding library can also resolve
   * layouts and BR ids that this class does not list. Each call builds new instances, and the list
   * is sized for exactly those two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ravikoradiya.liveadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for an inflated root view. The resource id becomes a local index, the view
   * must carry a tag, and the index selects a factory block. An unmapped id returns null, so the
   * caller can treat the layout as not handled here; a mapped id with a null tag throws
   * RuntimeException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id missing from the table, which is why the test below is > 0 and why
    // no real index is 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked here, before dispatch, so each factory method can assume it receives a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout indices are split across three factory methods of 50 entries each.
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked example: index 50 gives (50 - 1) / 50 = 0 and createBindingGroupOne; index 51 gives
      // 1 and createBindingGroupTwo; index 143 gives 2 and createBindingGroupThree. Subtracting 1
      // first keeps each multiple of 50 in the block it closes.
      switch(groupId) {
        case  0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layout id, and for a group number above 2, which no current index
    // from 1 to 143 produces.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles indices 1 to 50. Each case accepts only the exact tag string of its own layout and
   * then builds one binding class from the given component and view. A tag that does not match
   * throws IllegalArgumentException with the layout name and the tag it received.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // abstract_listing also maps to 1, so a request for that id arrives here too and succeeds
      // only if the view's tag is layout/activity_archived_chat_0.
      case  1: {
        // equals is called on the string literal, so a tag of another type, such as a non-String
        // object, fails the match and falls through to the throw instead of raising a
        // ClassCastException.
        if ("layout/activity_archived_chat_0".equals(tag)) {
          return new ListingFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_archived_chat is invalid. Received: " + tag);
      }
      // abstract_container shares index 2, so its id is bound here as FragmentHostBinding and must
      // carry the activity_calendar tag.
      case  2: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new FragmentHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_contact_host_0".equals(tag)) {
          return new ListingFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_host is invalid. Received: " + tag);
      }
      // frame_layout_binding_base also lands on 4, and gets a FrameLayoutBinding only when the tag
      // reads layout/activity_edit_profile_0.
      case  4: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // list_content shares 5, so its id is served by this case and needs the activity_followers
      // tag.
      case  5: {
        if ("layout/activity_followers_0".equals(tag)) {
          return new ListingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_home_0".equals(tag)) {
          return new VisibilityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // image_action is an alias for 7, so it yields ImageActionRowBinding only with the
      // activity_image_viewer tag.
      case  7: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new ImageActionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_info_component_0".equals(tag)) {
          return new BusinessDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_component is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_insurance_info_0".equals(tag)) {
          return new ListingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_info is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_listing_details_0".equals(tag)) {
          return new BusinessDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listing_details is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      // fragment_container_2 maps to 12 as well, so its binding is a FragmentHostBinding2 that is
      // checked against the activity_profile tag.
      case  12: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new FragmentHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      // setup_activity shares index 13, so a request for it needs the tag
      // layout/activity_user_setup_0 to get a LinearBinding.
      case  13: {
        if ("layout/activity_user_setup_0".equals(tag)) {
          return new LinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_setup is invalid. Received: " + tag);
      }
      // web_view also resolves here, so both ids give WebPageBinding when the tag is
      // layout/activity_web_0.
      case  14: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/adapter_amenity_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_amenity is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/adapter_business_0".equals(tag)) {
          return new AdapterBusinessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_business is invalid. Received: " + tag);
      }
      // item_image_text_horizontal is mapped to 17, so it passes only with the
      // adapter_business_listing tag.
      case  17: {
        if ("layout/adapter_business_listing_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_business_listing is invalid. Received: " + tag);
      }
      // card_chips reuses 18, so its binding is CardListBinding2, checked against the
      // adapter_chat_reservations_bottom_sheet tag.
      case  18: {
        if ("layout/adapter_chat_reservations_bottom_sheet_0".equals(tag)) {
          return new CardListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_reservations_bottom_sheet is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/adapter_host_listing_0".equals(tag)) {
          return new SummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_host_listing is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/adapter_image_carousel_0".equals(tag)) {
          return new ImagePairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_image_carousel is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/adapter_listing_header_0".equals(tag)) {
          return new SimpleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_listing_header is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/adapter_promotional_card_hor_0".equals(tag)) {
          return new CardsGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_promotional_card_hor is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/adapter_responsibility_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_responsibility is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/adapter_review_item_0".equals(tag)) {
          return new ReviewSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_review_item is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/add_listing_header_item_0".equals(tag)) {
          return new ListingHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for add_listing_header_item is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/calendar_day_legend_0".equals(tag)) {
          return new WeekdaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_legend is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_business_add_operating_times_0".equals(tag)) {
          return new OperationalTimingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_add_operating_times is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/discount_bottom_sheet_0".equals(tag)) {
          return new RecyclerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discount_bottom_sheet is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_add_business_information_0".equals(tag)) {
          return new BusinessListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_business_information is invalid. Received: " + tag);
      }
      // main_screen shares 30, so its id leads to FragmentAddBusinessMenuBinding and the
      // fragment_add_business_menu tag check.
      case  30: {
        if ("layout/fragment_add_business_menu_0".equals(tag)) {
          return new FragmentAddBusinessMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_business_menu is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_add_education_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_education is invalid. Received: " + tag);
      }
      // layout_form_screen maps to 32, so it is bound as ToolbarScreenBinding when the tag names
      // fragment_add_license.
      case  32: {
        if ("layout/fragment_add_license_0".equals(tag)) {
          return new ToolbarScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_license is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_add_listing_menu_0".equals(tag)) {
          return new ReservationContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_listing_menu is invalid. Received: " + tag);
      }
      // rental_basics shares index 34, so it must carry the fragment_add_listing_rental_basics
      // tag.
      case  34: {
        if ("layout/fragment_add_listing_rental_basics_0".equals(tag)) {
          return new RentalBasicsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_listing_rental_basics is invalid. Received: " + tag);
      }
      // calendar_screen also lands on 35, so it gets CalendarScreenBindingImpl only with the
      // fragment_booking_calendar tag.
      case  35: {
        if ("layout/fragment_booking_calendar_0".equals(tag)) {
          return new CalendarScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_calendar is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_booking_introduce_yourself_0".equals(tag)) {
          return new ActivityBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_introduce_yourself is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_booking_review_confirm_0".equals(tag)) {
          return new ScreenContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_review_confirm is invalid. Received: " + tag);
      }
      // Three layout ids reach this case: this layout, list_screen and list_screen_base. All of
      // them need the fragment_booking_set_schedule tag.
      case  38: {
        if ("layout/fragment_booking_set_schedule_0".equals(tag)) {
          return new ScreenWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_set_schedule is invalid. Received: " + tag);
      }
      // toolbar_button shares 39, so it yields CollapsingToolbarBinding only with the
      // fragment_business_add_info_success tag.
      case  39: {
        if ("layout/fragment_business_add_info_success_0".equals(tag)) {
          return new CollapsingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_add_info_success is invalid. Received: " + tag);
      }
      // edit_form_binding_base maps to 40, so its binding is BusinessDetailFormBinding behind the
      // fragment_business_create tag.
      case  40: {
        if ("layout/fragment_business_create_0".equals(tag)) {
          return new BusinessDetailFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_create is invalid. Received: " + tag);
      }
      // listing_photos shares 41, so it resolves to SalonProfileBinding and the
      // fragment_business_listing_landing tag.
      case  41: {
        if ("layout/fragment_business_listing_landing_0".equals(tag)) {
          return new SalonProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_listing_landing is invalid. Received: " + tag);
      }
      // activity_chat reuses 42, so its id is bound as CoordinatorScreenBinding when the tag reads
      // layout/fragment_chat_0.
      case  42: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new CoordinatorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // form_screen also maps to 43, so it needs the fragment_edit_profile tag to get an
      // EditFormBinding.
      case  43: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HostDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_host_add_store_product_0".equals(tag)) {
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_add_store_product is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_host_create_discount_0".equals(tag)) {
          return new PreferencesFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_create_discount is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_host_dashboard_0".equals(tag)) {
          return new FragmentListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_dashboard is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_host_discount_and_promotions_0".equals(tag)) {
          return new ListScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_discount_and_promotions is invalid. Received: " + tag);
      }
      // selection_list shares index 49, so a request for it is checked against the
      // fragment_host_paywall tag.
      case  49: {
        if ("layout/fragment_host_paywall_0".equals(tag)) {
          return new ScrollDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_paywall is invalid. Received: " + tag);
      }
      // This is the last case of the first block. card_recycler also maps to 50, so it needs the
      // fragment_host_paywall_legacy tag.
      case  50: {
        if ("layout/fragment_host_paywall_legacy_0".equals(tag)) {
          return new CardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_paywall_legacy is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50, which getDataBinder does not send here because it
    // routes by block.
    return null;
  }

  /**
   * Handles indices 51 to 100 in the same way: one exact tag per case, one binding class when it
   * matches, and IllegalArgumentException otherwise.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block. tabs also maps to 51, so it yields ReservationBinding2
      // only with the fragment_host_reservation_list tag.
      case  51: {
        if ("layout/fragment_host_reservation_list_0".equals(tag)) {
          return new ReservationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_reservation_list is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_host_store_products_0".equals(tag)) {
          return new FragmentHostStoreProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_store_products is invalid. Received: " + tag);
      }
      // initiate_reach_out shares 53, so its binding is ListScreenBinding, checked against the
      // fragment_initiate_reach_out tag.
      case  53: {
        if ("layout/fragment_initiate_reach_out_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initiate_reach_out is invalid. Received: " + tag);
      }
      // search_form maps to 54, so it passes only with the fragment_listing_add_rental_rules tag.
      case  54: {
        if ("layout/fragment_listing_add_rental_rules_0".equals(tag)) {
          return new SearchFormDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_add_rental_rules is invalid. Received: " + tag);
      }
      // tabbed_list reuses 55, so it is bound as TabbedListBinding3 behind the
      // fragment_listing_amenities tag.
      case  55: {
        if ("layout/fragment_listing_amenities_0".equals(tag)) {
          return new TabbedListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_amenities is invalid. Received: " + tag);
      }
      // photos_form shares 56, so it gets ListingPhotosBinding when the tag names
      // fragment_listing_availability.
      case  56: {
        if ("layout/fragment_listing_availability_0".equals(tag)) {
          return new ListingPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_availability is invalid. Received: " + tag);
      }
      // calendar_panel also lands on 57, so it needs layout/fragment_listing_calendar_0 to get
      // CalendarPanelBindingImpl.
      case  57: {
        if ("layout/fragment_listing_calendar_0".equals(tag)) {
          return new CalendarPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_calendar is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_listing_cancellation_policy_0".equals(tag)) {
          return new ActivityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_cancellation_policy is invalid. Received: " + tag);
      }
      // fragment_list maps to 59, so its id resolves to ToolbarListBinding and the
      // fragment_listing_discount tag.
      case  59: {
        if ("layout/fragment_listing_discount_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_discount is invalid. Received: " + tag);
      }
      // dashboard_secondary_screen shares 60, so it must carry the
      // fragment_listing_go_live_success tag.
      case  60: {
        if ("layout/fragment_listing_go_live_success_0".equals(tag)) {
          return new ListingAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_go_live_success is invalid. Received: " + tag);
      }
      // form_binding_base reuses 61, so it yields ProfileEditFormBinding only with the
      // fragment_listing_info tag.
      case  61: {
        if ("layout/fragment_listing_info_0".equals(tag)) {
          return new ProfileEditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_info is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_listing_insurance_0".equals(tag)) {
          return new InsuranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_insurance is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_listing_overtime_price_0".equals(tag)) {
          return new ToolbarFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_overtime_price is invalid. Received: " + tag);
      }
      // listing_photo_set shares 64, so it is bound as ListingPhotosBinding3 when the tag reads
      // layout/fragment_listing_photos_0.
      case  64: {
        if ("layout/fragment_listing_photos_0".equals(tag)) {
          return new ListingPhotosBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_photos is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_listing_price_per_day_0".equals(tag)) {
          return new ListingFormBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_price_per_day is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_listing_pricing_new_0".equals(tag)) {
          return new ListingFormBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_pricing_new is invalid. Received: " + tag);
      }
      // button_recycler also maps to 67, so it needs the fragment_listing_rental_rules tag to get
      // ListBinding2.
      case  67: {
        if ("layout/fragment_listing_rental_rules_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_rental_rules is invalid. Received: " + tag);
      }
      // keypad shares index 68, so its binding is ListingEditorBinding behind the
      // fragment_listing_rental_time tag.
      case  68: {
        if ("layout/fragment_listing_rental_time_0".equals(tag)) {
          return new ListingEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_rental_time is invalid. Received: " + tag);
      }
      // spinner_toolbar reuses 69, so it passes only with the fragment_listing_reservation_policy
      // tag.
      case  69: {
        if ("layout/fragment_listing_reservation_policy_0".equals(tag)) {
          return new SpinnerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listing_reservation_policy is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_profile_menu_0".equals(tag)) {
          return new ToolbarCollapsingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_menu is invalid. Received: " + tag);
      }
      // detail_form maps to 71, so it gets ScrollFormBinding2 when the tag names
      // fragment_request_sent.
      case  71: {
        if ("layout/fragment_request_sent_0".equals(tag)) {
          return new ScrollFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_sent is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_reservation_filters_0".equals(tag)) {
          return new ReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_filters is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_stylist_reservation_list_0".equals(tag)) {
          return new ReservationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stylist_reservation_list is invalid. Received: " + tag);
      }
      // card_text shares 74, so it resolves to CardItemBindingImpl and the ignored_dates_error
      // tag.
      case  74: {
        if ("layout/ignored_dates_error_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ignored_dates_error is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/item_add_business_info_business_badge_0".equals(tag)) {
          return new SalonBadgeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_business_info_business_badge is invalid. Received: " + tag);
      }
      // item_salon_type also lands on 76, so it needs the item_add_business_info_business_type
      // tag.
      case  76: {
        if ("layout/item_add_business_info_business_type_0".equals(tag)) {
          return new SalonTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_business_info_business_type is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_add_business_operating_times_0".equals(tag)) {
          return new OperationalTimingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_business_operating_times is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_add_listing_menu_0".equals(tag)) {
          return new ListingAddMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_listing_menu is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_add_listing_rental_type_0".equals(tag)) {
          return new RentalSpaceTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_listing_rental_type is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_add_listing_salons_0".equals(tag)) {
          return new SalonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_listing_salons is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_add_salon_manager_0".equals(tag)) {
          return new SalonManagerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_salon_manager is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_add_salon_manager_empty_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_salon_manager_empty is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_add_salon_selected_timings_0".equals(tag)) {
          return new OperationalTimingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_salon_selected_timings is invalid. Received: " + tag);
      }
      // item_discount_item maps to 84, so it yields ThreeLabelBinding only with the
      // item_booking_discount tag.
      case  84: {
        if ("layout/item_booking_discount_0".equals(tag)) {
          return new ThreeLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_discount is invalid. Received: " + tag);
      }
      // bottom_menu_item shares 85, so it is bound as BottomMenuItemBinding2 behind the
      // item_bottom_menu tag.
      case  85: {
        if ("layout/item_bottom_menu_0".equals(tag)) {
          return new BottomMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_menu is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_business_add_action_0".equals(tag)) {
          return new SectionAddActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_add_action is invalid. Received: " + tag);
      }
      // amenity_item reuses 87, so it gets AmenityItemBinding5 when the tag reads
      // layout/item_business_amenity_0.
      case  87: {
        if ("layout/item_business_amenity_0".equals(tag)) {
          return new AmenityItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_amenity is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_business_checklist_0".equals(tag)) {
          return new ChecklistItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_checklist is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_business_daily_checklist_0".equals(tag)) {
          return new DailyChecklistItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_daily_checklist is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_business_detail_sp_0".equals(tag)) {
          return new BusinessDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_detail_sp is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_business_equipment_guide_0".equals(tag)) {
          return new EquipmentGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_equipment_guide is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_business_guide_amenity_spinner_0".equals(tag)) {
          return new AmenityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_guide_amenity_spinner is invalid. Received: " + tag);
      }
      // rental_rule maps to 93, so it must carry the item_business_rental_rules tag.
      case  93: {
        if ("layout/item_business_rental_rules_0".equals(tag)) {
          return new RentalRuleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_rental_rules is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_business_responsibility_0".equals(tag)) {
          return new ItemBusinessResponsibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_responsibility is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_business_section_title_0".equals(tag)) {
          return new SectionTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_section_title is invalid. Received: " + tag);
      }
      // Three layout ids reach this case: this layout, abstract_choice_item and chat_menu_base.
      // All of them need the item_chat_context_menu tag.
      case  96: {
        if ("layout/item_chat_context_menu_0".equals(tag)) {
          return new ChatContextMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_context_menu is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_designation_0".equals(tag)) {
          return new DesignationSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_designation is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_due_date_0".equals(tag)) {
          return new DueDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_due_date is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_faq_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      // Last case of the second block. follower_item also maps to 100, so it needs the
      // item_followers tag to get FollowerItemBindingImpl.
      case  100: {
        if ("layout/item_followers_0".equals(tag)) {
          return new FollowerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_followers is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100.
    return null;
  }

  /**
   * Handles indices 101 to 150, of which 101 to 143 have cases, with the same exact-tag rule as
   * the other two blocks.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the third block: (101 - 1) / 50 is 2.
      case  101: {
        if ("layout/item_host_dashboard_vp_0".equals(tag)) {
          return new HostDashboardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_host_dashboard_vp is invalid. Received: " + tag);
      }
      // item_initiate_reach_out_request shares 102, so it yields UserCardBinding only with the
      // item_initiate_reachout tag.
      case  102: {
        if ("layout/item_initiate_reachout_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_initiate_reachout is invalid. Received: " + tag);
      }
      // include_text_view_base maps to 103, so it is bound as ListingHeaderBinding behind the
      // item_insurance_provider tag.
      case  103: {
        if ("layout/item_insurance_provider_0".equals(tag)) {
          return new ListingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insurance_provider is invalid. Received: " + tag);
      }
      // user_experience_item reuses 104, so it needs the item_license_exp_yrs tag.
      case  104: {
        if ("layout/item_license_exp_yrs_0".equals(tag)) {
          return new UserExperienceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_license_exp_yrs is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_listing_0".equals(tag)) {
          return new ListingProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing is invalid. Received: " + tag);
      }
      // section_add_action shares 106, so it gets SectionAddActionBinding when the tag names
      // item_listing_add_action.
      case  106: {
        if ("layout/item_listing_add_action_0".equals(tag)) {
          return new SectionAddActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_add_action is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_listing_cancellation_policy_0".equals(tag)) {
          return new CancellationPolicyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_cancellation_policy is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_listing_checklist_0".equals(tag)) {
          return new ChecklistDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_checklist is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_listing_daily_checklist_0".equals(tag)) {
          return new DailyChecklistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_daily_checklist is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_listing_equipment_guide_0".equals(tag)) {
          return new EquipmentGuideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_equipment_guide is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_listing_guide_amenity_spinner_0".equals(tag)) {
          return new AmenityItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_guide_amenity_spinner is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_listing_insights_sp_0".equals(tag)) {
          return new ListingInsightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_insights_sp is invalid. Received: " + tag);
      }
      // listing_request also lands on 113, so it must carry layout/item_listing_photo_0.
      case  113: {
        if ("layout/item_listing_photo_0".equals(tag)) {
          return new ListingPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_photo is invalid. Received: " + tag);
      }
      // spinner_item maps to 114, so it resolves to LabelValueBinding and the
      // item_listing_reservation_sp tag.
      case  114: {
        if ("layout/item_listing_reservation_sp_0".equals(tag)) {
          return new LabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_reservation_sp is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_listing_responsibility_0".equals(tag)) {
          return new ResponsibilityItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_responsibility is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_listing_rules_menu_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_rules_menu is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_listing_rules_section_title_0".equals(tag)) {
          return new SectionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_rules_section_title is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_listing_section_title_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_section_title is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_listing_weekday_price_0".equals(tag)) {
          return new PairInputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_listing_weekday_price is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_operational_days_times_empty_0".equals(tag)) {
          return new ItemOperationalDaysTimesEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operational_days_times_empty is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_place_dropdown_0".equals(tag)) {
          return new SpannableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_place_dropdown is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_profile_header_0".equals(tag)) {
          return new TextItemStringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_profile_menu_0".equals(tag)) {
          return new TitledDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_menu is invalid. Received: " + tag);
      }
      // radio_option shares 124, so it yields CancelReasonItemBindingImpl only with the
      // item_reason_type tag.
      case  124: {
        if ("layout/item_reason_type_0".equals(tag)) {
          return new CancelReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reason_type is invalid. Received: " + tag);
      }
      // icon_row reuses 125, so it is bound as IconRowBindingImpl behind the item_rental_details
      // tag.
      case  125: {
        if ("layout/item_rental_details_0".equals(tag)) {
          return new IconRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_details is invalid. Received: " + tag);
      }
      // base_frequency maps to 126, so it needs the item_repeat_freq tag to get
      // FrequencyButtonBinding.
      case  126: {
        if ("layout/item_repeat_freq_0".equals(tag)) {
          return new FrequencyButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_repeat_freq is invalid. Received: " + tag);
      }
      // view_reservation_filter_text shares 127, so it passes only with the
      // item_reservation_filters tag.
      case  127: {
        if ("layout/item_reservation_filters_0".equals(tag)) {
          return new ReservationFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_filters is invalid. Received: " + tag);
      }
      // Three layout ids reach this case: this layout, layout_salon_hours_item and
      // layout_salon_time. All need layout/item_salon_hours_0.
      case  128: {
        if ("layout/item_salon_hours_0".equals(tag)) {
          return new SalonTimingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_hours is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_schedule_by_day_0".equals(tag)) {
          return new RentalTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_by_day is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_store_product_empty_0".equals(tag)) {
          return new ShapeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_product_empty is invalid. Received: " + tag);
      }
      // membership_feature_slide maps to 131, so it must carry the item_subscription_feature tag.
      case  131: {
        if ("layout/item_subscription_feature_0".equals(tag)) {
          return new FeatureComparisonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_feature is invalid. Received: " + tag);
      }
      // item_legacy_feature shares 132, so it gets FeatureBinding when the tag names
      // item_subscription_feature_legacy.
      case  132: {
        if ("layout/item_subscription_feature_legacy_0".equals(tag)) {
          return new FeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_feature_legacy is invalid. Received: " + tag);
      }
      // item_membership reuses 133, so it yields MembershipContentBinding only with the
      // item_subscription_plan tag.
      case  133: {
        if ("layout/item_subscription_plan_0".equals(tag)) {
          return new MembershipContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
      }
      // membership_plan_form maps to 134, so it needs layout/item_subscription_plan1_0.
      case  134: {
        if ("layout/item_subscription_plan1_0".equals(tag)) {
          return new PlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_plan1 is invalid. Received: " + tag);
      }
      // Three layout ids reach this case: this layout, spinner_item_secondary_small and
      // view_item_listing_rule. All need the item_title tag.
      case  135: {
        if ("layout/item_title_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_user_photo_empty_0".equals(tag)) {
          return new UserPhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_photo_empty is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_user_photos_0".equals(tag)) {
          return new UserPhotoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_photos is invalid. Received: " + tag);
      }
      // toggle_button shares 138, so it is bound as ToggleButtonBindingImpl behind the
      // item_week_day tag.
      case  138: {
        if ("layout/item_week_day_0".equals(tag)) {
          return new ToggleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week_day is invalid. Received: " + tag);
      }
      // toggle_form maps to 139, so it passes only with the slide_selection_sel tag.
      case  139: {
        if ("layout/slide_selection_sel_0".equals(tag)) {
          return new ToggleButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for slide_selection_sel is invalid. Received: " + tag);
      }
      // text_style reuses 140, so it gets TextStyleBindingImpl when the tag names
      // slide_selection_tv.
      case  140: {
        if ("layout/slide_selection_tv_0".equals(tag)) {
          return new TextStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slide_selection_tv is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/toolbar_0".equals(tag)) {
          return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/toolbar_headline_0".equals(tag)) {
          return new ItemRowImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_headline is invalid. Received: " + tag);
      }
      // Highest index in the table. No alias shares it, so only toolbar_reservation reaches this
      // case.
      case  143: {
        if ("layout/toolbar_reservation_0".equals(tag)) {
          return new ToolbarReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_reservation is invalid. Received: " + tag);
      }
    }
    // Reached for an index in this block that has no case; with the current table, that means
    // anything from 144 to 150.
    return null;
  }
}
