/*
 * Data binding for a listing progress card. It takes one Listings.Listing through setVariable or
 * setListing, keeps it in the base class's mItem, and turns it into a photo, title, progress
 * count, percentage sentence, bar value, description and status. Nine mapped views go to
 * BaseListingItemBinding, and the photo and a second title view stay in private fields here.
 * Setting the item or calling invalidateAll() raises a bit and requests a rebind.
 * executeBindings() then reads the item once and writes every view whenever bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.Listings;
import com.raldeto.android.utils.UiExtensionsKt;

public class ListingProgressBinding extends BaseListingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Maps view ids to their index in the bound views array.
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slots 8–10 are reached only through this map. Slots 0–7 are the views executeBindings() writes, which
        // is why only those have their tags cleared.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.footerLayout2, 8);
        VIEW_ID_MAP.put(R.id.detailsLayout, 9);
        VIEW_ID_MAP.put(R.id.subtitleText3, 10);
    }

    /**
     * Kept here rather than passed up, since the base constructor takes no slot for views 1 and 2.
     */
    @NonNull
    private final ShapeableImageView photo;

    @NonNull
    private final MaterialTextView titleText2;

    /**
     * -1 has every bit set until the constructor's invalidateAll() replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ListingProgressBinding(androidx.databinding.DataBindingComponent component, @NonNull View rootView) {
        // 11 is the slot count: slots 0–7 plus the three mapped by id.
        this(component, rootView, mapBindings(component, rootView, 11, INCLUDES, VIEW_ID_MAP));
    }

    private ListingProgressBinding(androidx.databinding.DataBindingComponent component,
                                   @NonNull View rootView,
                                   @NonNull Object[] views) {
        // The cast order must follow the base constructor's parameters. Slot 0, the
        // MaterialCardView, is the layout root.
        super(component, rootView, 0,
                (LinearLayout) views[9],
                (LinearLayout) views[8],
                (MaterialCardView) views[0],
                (LinearProgressIndicator) views[5],
                (MaterialTextView) views[7],
                (MaterialTextView) views[10],
                (MaterialTextView) views[6],
                (MaterialTextView) views[4],
                (MaterialTextView) views[3]);

        this.photo = (ShapeableImageView) views[1];
        this.photo.setTag(null);

        this.titleText2 = (MaterialTextView) views[2];
        this.titleText2.setTag(null);

        this.cardView.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 forces a full refresh and setListing raises bit 0x1; executeBindings() checks both through the 0x3
     * mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is taken, and the cast throws ClassCastException if the value is not a
        // Listings.Listing. Other ids return false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setListing((Listings.Listing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListing(@Nullable Listings.Listing listing) {
        // The item is stored before the flag is raised, so the pass started by requestRebind()
        // sees the new value.
        this.mItem = listing;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are snapshotted and cleared under the lock, so a setListing() during executeBindings() keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once after the snapshot; every view below is built from this local, so one pass
        // never mixes two items.
        Listings.Listing listing = this.mItem;

        String photoLink = null;
        String title = null;
        String description = null;
        int descriptionVisibility = 0;
        boolean isDescriptionNull = false;
        String progressText = null;
        String percentageText = null;
        int progressPercentage = 0;
        String status = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Integer progressFinish = null;
            Integer progressStart = null;
            Integer percentage = null;
            // With no item every getter value stays null: title, photo link and status are written
            // as null, the description is hidden, the bar goes to 0 and the count reads "null of
            // null".
            if (listing != null) {
                title = listing.getTitle();
                photoLink = listing.getPhotoLink();
                description = listing.getDescription();

                progressFinish = listing.getProgressTotal();
                progressStart = listing.getProgressCompleted();
                percentage = listing.getProgressPercentage();

                status = listing.getStatus();
            }

            isDescriptionNull = description == null;
            percentageText = "You’re " + percentage;
            // safeUnbox turns a null percentage into 0, so setProgress always gets an int.
            progressPercentage = ViewDataBinding.safeUnbox(percentage);

            if ((dirtyFlags & 0x3L) != 0) {
                // Only the local snapshot changes. The added bits sit above the 0x3 mask, so the
                // checks below still depend on bits 0x1 and 0x2 alone.
                dirtyFlags |= isDescriptionNull ? 40L : 20L;
            }

            // Hide the description view when there is no description.
            descriptionVisibility = isDescriptionNull ? 8 : 0;

            // For example, 3 completed of 10 gives "3 of 10", and a percentage of 30 makes the
            // sentence "You’re 30% of the way there."
            progressText = progressStart + " of " + progressFinish;
            percentageText = percentageText + "% of the way there.";
        }

        String finalDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null description is written as an empty string, while its view is set to GONE.
            finalDescription = isDescriptionNull ? "" : description;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass with bit 0x1 or 0x2 set, including one with a null link.
            UiExtensionsKt.loadImage(
                    this.photo,
                    photoLink,
                    true
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.titleText2,
                    title
            );
            this.progressIndicator.setProgress(progressPercentage);
            // titleText carries the description, not the title, which goes to titleText2 above;
            // its visibility is 8 (GONE) or 0 (VISIBLE).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.titleText,
                    finalDescription
            );
            this.titleText.setVisibility(descriptionVisibility);
            // priceText shows the progress count, statusText the percentage sentence, and dateText
            // the status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.priceText,
                    progressText
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.statusText,
                    percentageText
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.dateText,
                    status
            );
        }
    }
}
