/*
 * Binds a layout that has no variables. The public constructor has mapBindings fill a five-slot
 * array, then the private constructor hands slots 1 to 4 to CardRecyclerBinding and keeps slot 0
 * as the root NestedScrollView. dirtyFlags is guarded by the instance monitor: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class CardListBinding extends CardRecyclerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root (see the
   * cast of bindings[0] below), so the ids start at slot 1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.raldeto.android.R.id.header, 1);
    sViewsWithIds.put(com.raldeto.android.R.id.priceText, 2);
    sViewsWithIds.put(com.raldeto.android.R.id.nameText, 3);
    sViewsWithIds.put(com.raldeto.android.R.id.dividerLine, 4);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;

  /**
   * Starts with every bit set, so a pass is reported as pending even before invalidateAll narrows
   * the flags to 0x1.
   */
  private long dirtyFlags = -1L;

  /**
   * Constructor
   *
   * @param bindingComponent The data binding component
   * @param root The root view of the layout
   */
  public CardListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // The slots go to the superclass in the order 4, 3, 2, 1. Each cast must match the view type
    // in the layout: for example, the view with id dividerLine (slot 4) must be a
    // MaterialCardView, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.raldeto.android.utils.customviews.SlideSelectionView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then stores this binding
    // on root, so the root can later be resolved to it.
    this.rootScrollView.setTag(null);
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
