/*
 * Binding for a list screen whose layout includes a separate toolbar layout. The static block
 * registers the include and the id slots, and mapBindings fills a 13-slot array that the
 * constructor casts into ListScreenBaseBinding's fields. Invalidation, the pending check, the
 * lifecycle owner and execution are each forwarded to the included ToolbarBinding, so both
 * bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public class ScreenWithToolbarBinding extends ListScreenBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The toolbar layout is included under the root (slot 0) and its binding takes slot 1; view
    // ids then take slots 2 to 12.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pickup, 2);
    sViewsWithIds.put(R.id.btnBook, 3);
    sViewsWithIds.put(R.id.popularLayout, 4);
    sViewsWithIds.put(R.id.title1, 5);
    sViewsWithIds.put(R.id.seeMore, 6);
    sViewsWithIds.put(R.id.popularList, 7);
    sViewsWithIds.put(R.id.title2, 8);
    sViewsWithIds.put(R.id.pastBookingList, 9);
    sViewsWithIds.put(R.id.currentBookingList, 10);
    sViewsWithIds.put(R.id.showPast, 11);
    sViewsWithIds.put(R.id.showPastList, 12);
  }

  public ScreenWithToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ScreenWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; onFieldChange uses local field 0 for the
    // toolbar.
    super(bindingComponent, root, 1, (MaterialButton) bindings[12], (View) bindings[6], (ConstraintLayout) bindings[3], (LinearLayout) bindings[10], (RecyclerView) bindings[9], (RecyclerView) bindings[11], (SlideSelectionView) bindings[2], (ToolbarBinding) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[5], (MaterialTextView) bindings[8]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this the containing binding of the toolbar, so a rebind the toolbar requests is
    // scheduled through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This binding's lock is already released before the toolbar's own check runs.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // The toolbar is invalidated too, so a full rebind here also refreshes the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; any other toolbar property id returns
    // false and causes no rebind here.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes LiveData with the same owner as this screen.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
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
    // This layout has no expressions of its own, so the pass only clears the flags and runs the
    // toolbar's pending bindings.
    executeBindingsOn(this.toolbar);
  }
}
