/*
 * Binds a row layout that has no variables. mapBindings fills five slots: slots 1 to 4, found by
 * id, go to ItemRowBinding, and slot 0 is kept as the root ConstraintLayout. dirtyFlags is read
 * and written under the instance monitor and only tracks whether a pass is pending;
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class ItemRowImplBinding extends ItemRowBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * iconFirst, labelView, iconSecond and dividerView take slots 1 to 4. The size 5 passed to
   * mapBindings counts the root at slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.raldeto.android.R.id.iconFirst, 1);
    sViewsWithIds.put(com.raldeto.android.R.id.labelView, 2);
    sViewsWithIds.put(com.raldeto.android.R.id.iconSecond, 3);
    sViewsWithIds.put(com.raldeto.android.R.id.dividerView, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  /**
   * Constructor
   *
   * @param bindingComponent The data binding component
   * @param root The root view of the layout
   */
  public ItemRowImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private ItemRowImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // The slots are reordered to match the superclass parameter order: slot 3 (iconSecond) comes
    // first, then slots 1, 2 and 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view after the root's own tag has been cleared, so the root
    // can later be looked up as bound.
    setRootTag(root);
    // rebind dirty bindings
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it. hasPendingBindings stays true until that
    // pass clears dirtyFlags.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }
}
