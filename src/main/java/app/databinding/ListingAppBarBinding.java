/*
 * Concrete app bar binding for the listing screen layout, with no bound variables. Its static
 * block gives each child id a slot, mapBindings fills a ten-slot array from the root view, and the
 * constructor casts those slots into AppBarBindingBase's fields. Everything else only tracks one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class ListingAppBarBinding extends AppBarBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root coordinator and slots 1 to 9 come from these ids, so the array size
    // passed to mapBindings is 10.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.coverImage, 4);
    sViewsWithIds.put(R.id.logoImage, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.edit, 7);
    sViewsWithIds.put(R.id.save, 8);
    sViewsWithIds.put(R.id.primaryButton, 9);
  }

  public ListingAppBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ListingAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Buttons are taken by slot: the view with id edit (slot 7) becomes primaryButton, save (slot
    // 8) becomes secondaryButton, and the view with id primaryButton (slot 9) becomes
    // tertiaryButton.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[8], (MaterialButton) bindings[9], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[3], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5], (MaterialTextView) bindings[6]);
    // Only the root has its tag cleared, since the other views are found by id rather than by a
    // binding tag.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one dirty bit and schedules a pass. executeBindings only clears the bit,
        // because no view here has a binding expression.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
