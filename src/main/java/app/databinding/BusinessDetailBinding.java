/*
 * Connects the business detail layout to its superclass views without binding any data. The
 * constructor maps 18 view slots, passes 17 of them by index to ListingDetailBinding3 and keeps
 * slot 0 as the root layout. executeBindings only clears the dirty flag that invalidateAll sets,
 * so a binding pass changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.R;

/**
 * Binds the business detail screen with no variables. setVariable accepts none, and onFieldChange never reports a field
 * change.
 */
public class BusinessDetailBinding extends ListingDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry ties a view id to a slot in the bindings array. The constructor casts by slot
        // number, so a renumbered entry must be matched in the argument list below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.img_banner, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.img_phone, 4);
        sViewsWithIds.put(R.id.img_email, 5);
        sViewsWithIds.put(R.id.img_website, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.upload_photo_card, 8);
        sViewsWithIds.put(R.id.txtRating, 9);
        sViewsWithIds.put(R.id.txt_submit_button, 10);
        sViewsWithIds.put(R.id.labelText, 11);
        sViewsWithIds.put(R.id.rating_bar, 12);
        sViewsWithIds.put(R.id.listFourth, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.important_tips_title, 15);
        sViewsWithIds.put(R.id.important_tips_list, 16);
        sViewsWithIds.put(R.id.avail_title, 17);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // internal
    private long mDirtyFlags = -1;

    public BusinessDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0, the root, plus the 17 slots numbered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BusinessDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is bindings[2] and the last is bindings[10].
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RatingBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // Slot 0 has no entry in sViewsWithIds because it is the layout root itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit here. Nothing sets another, and executeBindings() clears it without
            // binding any value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id, known or not, yields true, and the variable is neither cast nor stored.
        boolean variableSet = true;
            return variableSet;
    }
}
