/*
 * Concrete follower row binding that maps five view slots: the root at 0 by its tag, and the
 * avatar, name and two buttons at 1 through 4 by id. The follower arrives through setVariable with
 * BR.item or through setFollower, which only stores it for getFollower. executeBindings clears the
 * dirty bits and binds no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.data.model.entity.Follower;

public class FollowerItemBindingImpl extends FollowerItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView2, 1);
    sViewsWithIds.put(R.id.nameView2, 2);
    sViewsWithIds.put(R.id.secondaryButton3, 3);
    sViewsWithIds.put(R.id.primaryButton5, 4);
  }

  /**
   * All bits start set; the constructor's invalidateAll narrows this to bit 1.
   */
  private long dirtyFlags = -1L;

  public FollowerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        dirtyFlags = 2L;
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
      // The item variable id maps to the follower; other ids return false.
      if (BR.item == variableId) {
        setFollower((Follower) variableValue);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets no dirty bit and requests no rebind, so neither hasPendingBindings nor the views change
   * because of this call.
   */
  public void setFollower(Follower Follower) {
    this.mFollower = Follower;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  private FollowerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's order: slot 4 becomes primaryButton and slot 3
    // secondaryButton.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    this.rootLayout =  (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
