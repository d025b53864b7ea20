/*
 * Concrete card binding that maps a root constraint layout, a card view and a title text view, and
 * passes the last two to the base class. It declares no variables and no expressions, so
 * invalidateAll and executeBindings only set and clear one dirty bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public class CardItemBindingImpl extends CardTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // Three slots: the root at 0 by its tag, the card at 1 and the title at 2 by their ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView2, 1);
    sViewsWithIds.put(R.id.titleText3, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, which
   * executeBindings clears.
   */
  private long dirtyFlags = -1L;

  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    // The root is kept here rather than passed up, because the base class holds only the card and
    // the title.
    this.rootLayout =  (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
