/*
 * Binds a business-detail layout that has no binding variables or expressions. The public
 * constructor maps the inflated view tree into an 84-slot array, and the private constructor
 * passes the typed views from that array to the superclass and finishes setup. The only mutable
 * state is the dirtyFlags word, which every override reads or writes under the binding's own
 * monitor. Because nothing is bound, a rebind pass only clears the flags, so the binding's job is
 * to give callers typed view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class BusinessDetailBinding2 extends ListingDetailBinding5 {

    /**
     * No included layouts are declared, so mapBindings receives null here and resolves only plain
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table from R.id values to array slots 1 to 83; slot 0 is not in this table and holds
     * the root layout cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll later resets it to 1.
     */
    private long dirtyFlags = -1L;
    /**
     * The root view from slot 0, kept here because the superclass constructor call does not
     * receive it.
     */
    private final RelativeLayout rootLayout;

    // Maps view ids to their slot in the bindings array.
    static {
        // Each put is keyed by a layout view id, and its value is the index the private
        // constructor later reads and casts, so changing a number here means changing the matching
        // cast there.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contactContainer, 1);
        sViewsWithIds.put(R.id.toolbar2, 2);
        sViewsWithIds.put(R.id.avatarImage2, 3);
        sViewsWithIds.put(R.id.textViewLastModifiedAt, 4);
        sViewsWithIds.put(R.id.placeholderIcon, 5);
        sViewsWithIds.put(R.id.scrollViewMain, 6);
        sViewsWithIds.put(R.id.locationCard, 7);
        sViewsWithIds.put(R.id.textViewJobRequirements, 8);
        sViewsWithIds.put(R.id.contactDetailsRow, 9);
        sViewsWithIds.put(R.id.amenitiesRow, 10);
        sViewsWithIds.put(R.id.galleryPager, 11);
        sViewsWithIds.put(R.id.textViewHours, 12);
        sViewsWithIds.put(R.id.scrollContent, 13);
        sViewsWithIds.put(R.id.textViewWebsite, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.contentContainer, 16);
        sViewsWithIds.put(R.id.imageViewSecondary, 17);
        sViewsWithIds.put(R.id.textViewOpenDays, 18);
        sViewsWithIds.put(R.id.textViewSocialMedia, 19);
        sViewsWithIds.put(R.id.imageViewOpenHours, 20);
        sViewsWithIds.put(R.id.textViewBookingStatus, 21);
        sViewsWithIds.put(R.id.textViewStatus, 22);
        sViewsWithIds.put(R.id.specialOffersSection, 23);
        sViewsWithIds.put(R.id.dismissButton, 24);
        sViewsWithIds.put(R.id.textViewCreatedAt, 25);
        sViewsWithIds.put(R.id.imageViewLocation, 26);
        sViewsWithIds.put(R.id.recyclerReviews, 27);
        sViewsWithIds.put(R.id.galleryContainer, 28);
        sViewsWithIds.put(R.id.menuIcon2, 29);
        sViewsWithIds.put(R.id.businessHoursRow, 30);
        sViewsWithIds.put(R.id.recyclerSocial, 31);
        sViewsWithIds.put(R.id.websiteButton, 32);
        sViewsWithIds.put(R.id.amenitiesContainer, 33);
        sViewsWithIds.put(R.id.textViewJobBenefits, 34);
        sViewsWithIds.put(R.id.textViewSecondaryInfo, 35);
        sViewsWithIds.put(R.id.statusAndTagsRow, 36);
        sViewsWithIds.put(R.id.textViewGalleryCount, 37);
        sViewsWithIds.put(R.id.categoryGroup, 38);
        sViewsWithIds.put(R.id.infoGridSection, 39);
        sViewsWithIds.put(R.id.textViewCancellationPolicy, 40);
        sViewsWithIds.put(R.id.recyclerServices, 41);
        sViewsWithIds.put(R.id.actionButton3, 42);
        sViewsWithIds.put(R.id.bookingSection, 43);
        sViewsWithIds.put(R.id.servicesContainer, 44);
        sViewsWithIds.put(R.id.addressRow, 45);
        sViewsWithIds.put(R.id.descriptionAndJobTypesRow, 46);
        sViewsWithIds.put(R.id.textViewFeatures, 47);
        sViewsWithIds.put(R.id.textViewStatusInfo, 48);
        sViewsWithIds.put(R.id.imageViewService, 49);
        sViewsWithIds.put(R.id.textViewRatingAmount, 50);
        sViewsWithIds.put(R.id.textViewSpecialOffers, 51);
        sViewsWithIds.put(R.id.textViewService, 52);
        sViewsWithIds.put(R.id.imageViewFeatures, 53);
        sViewsWithIds.put(R.id.textViewCertifications, 54);
        sViewsWithIds.put(R.id.buttonFive, 55);
        sViewsWithIds.put(R.id.mapButton, 56);
        sViewsWithIds.put(R.id.detailsCard, 57);
        sViewsWithIds.put(R.id.mapViewLocation, 58);
        sViewsWithIds.put(R.id.textViewBusinessHoursToday, 59);
        sViewsWithIds.put(R.id.textViewContactValue, 60);
        sViewsWithIds.put(R.id.textViewLanguages, 61);
        sViewsWithIds.put(R.id.textViewAmenities, 62);
        sViewsWithIds.put(R.id.flightBookingContainer, 63);
        sViewsWithIds.put(R.id.imageViewSocial, 64);
        sViewsWithIds.put(R.id.textViewUpdatedAt, 65);
        sViewsWithIds.put(R.id.textViewAwards, 66);
        sViewsWithIds.put(R.id.textViewContactType, 67);
        sViewsWithIds.put(R.id.emailButton, 68);
        sViewsWithIds.put(R.id.reviewsContainer, 69);
        sViewsWithIds.put(R.id.textViewTitle, 70);
        sViewsWithIds.put(R.id.textViewReviewsCount, 71);
        sViewsWithIds.put(R.id.ratingStars, 72);
        sViewsWithIds.put(R.id.recyclerAmenities, 73);
        sViewsWithIds.put(R.id.shareButton, 74);
        sViewsWithIds.put(R.id.addressContainer, 75);
        sViewsWithIds.put(R.id.contactInfoContainer, 76);
        sViewsWithIds.put(R.id.textViewDescription, 77);
        sViewsWithIds.put(R.id.textViewMenu, 78);
        sViewsWithIds.put(R.id.textViewLocation, 79);
        sViewsWithIds.put(R.id.callButton2, 80);
        sViewsWithIds.put(R.id.menuContainer, 81);
        sViewsWithIds.put(R.id.bannerText, 82);
        sViewsWithIds.put(R.id.receiveButton, 83);
    }

    /**
     * Public entry point: mapBindings walks the view tree once and returns an array of 84 slots,
     * which the private constructor consumes.
     */
    public BusinessDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 84, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use, so the
        // 64-bit value is never seen half-written by another thread.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty; requestRebind then schedules the pass
            // that calls executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable objects are registered (the superclass gets a local field count of 0), so
        // no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable field exists here; every id is reported as accepted and the value is
        // discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only clears the flags, which turns hasPendingBindings back
        // to false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private BusinessDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each argument is the view at a fixed slot from the static table, cast to its widget
        // type. The order follows the superclass constructor's parameter list, not slot order, and
        // a view of another type in a slot would throw ClassCastException here.
        super(bindingComponent, view, 0, (MaterialButton) bindings[42], (ShapeableImageView) bindings[3], (MaterialTextView) bindings[82], (MaterialButton) bindings[80], (MaterialButton) bindings[55], (MaterialButton) bindings[24], (MaterialButton) bindings[68], (MaterialButton) bindings[56], (MaterialButton) bindings[83], (ShapeableImageView) bindings[5], (MaterialButton) bindings[74], (MaterialButton) bindings[32], (LinearLayout) bindings[43], (MaterialCardView) bindings[45], (MaterialCardView) bindings[10], (MaterialCardView) bindings[57], (LinearLayout) bindings[30], (ChipGroup) bindings[38], (ConstraintLayout) bindings[16], (LinearLayout) bindings[9], (MaterialCardView) bindings[7], (FrameLayout) bindings[63], (FrameLayout) bindings[28], (ViewPager2) bindings[11], (AppCompatImageView) bindings[53], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[49], (AppCompatImageView) bindings[64], (AppCompatImageView) bindings[26], (LinearLayout) bindings[46], (LinearLayout) bindings[39], (LinearLayout) bindings[13], (LinearLayout) bindings[23], (LinearLayout) bindings[36], (LinearLayout) bindings[75], (LinearLayout) bindings[33], (LinearLayout) bindings[1], (LinearLayout) bindings[76], (LinearLayout) bindings[81], (LinearLayout) bindings[69], (LinearLayout) bindings[44], (AppCompatImageView) bindings[29], (MapView) bindings[58], (RatingBar) bindings[72], (RecyclerView) bindings[27], (RecyclerView) bindings[41], (RecyclerView) bindings[73], (RecyclerView) bindings[31], (NestedScrollView) bindings[6], (MaterialToolbar) bindings[2], (MaterialTextView) bindings[62], (MaterialTextView) bindings[66], (MaterialTextView) bindings[21], (MaterialTextView) bindings[59], (MaterialTextView) bindings[40], (MaterialTextView) bindings[54], (MaterialTextView) bindings[67], (MaterialTextView) bindings[60],
                (MaterialTextView) bindings[25], (MaterialTextView) bindings[77], (MaterialTextView) bindings[47], (MaterialTextView) bindings[37], (MaterialTextView) bindings[12], (MaterialTextView) bindings[34], (MaterialTextView) bindings[8], (MaterialTextView) bindings[61], (MaterialTextView) bindings[4], (MaterialTextView) bindings[79], (MaterialTextView) bindings[78], (MaterialTextView) bindings[18], (MaterialTextView) bindings[50], (MaterialTextView) bindings[71], (MaterialTextView) bindings[35], (MaterialTextView) bindings[52], (MaterialTextView) bindings[19], (MaterialTextView) bindings[51], (MaterialTextView) bindings[22], (MaterialTextView) bindings[48], (MaterialTextView) bindings[15], (MaterialTextView) bindings[70], (MaterialTextView) bindings[65], (MaterialTextView) bindings[14]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // The root's plain view tag is cleared now that the view sits in slot 0.
        relativeLayout.setTag(null);
        // Attaches this binding to the root view so the library can look the binding up from the
        // view later.
        setRootTag(view);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }
}
