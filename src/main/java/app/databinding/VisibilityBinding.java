/*
 * Switches between a button and a text-plus-image pair based on one Boolean: true shows the button
 * and hides the other two, while false or null does the opposite. setVisible stores the value in
 * an inherited field, flags it dirty and requests a rebind. executeBindings reads the value after
 * taking its dirty-mask snapshot and applies the visibility to all three views at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;

public class VisibilityBinding  extends ButtonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private final MaterialTextView mboundView2;

  private final ShapeableImageView mboundView3;

  private long mDirtyFlags = -1;

  public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root layout, 1 the button, 2 the text and 3 the image; none are mapped
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.button.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ShapeableImageView) bindings[3];
    this.mboundView3.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation and 0x1 a new value; the 0x3 mask in executeBindings
        // catches either one.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // The item id carries a Boolean, and a value of any other type fails the cast.
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisible(Boolean Visible) {
    super.mEnabled = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean Visible = super.mEnabled;
    int viewsVisibleViewInvisible = 0;
    int VisibleViewInvisible = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false, so an unset value hides the button and shows the text and
      // image.
      boolean VisibleBoolean = ViewDataBinding.safeUnbox(Visible);
      if((dirtyFlags & 0x3L) != 0) {
        if(VisibleBoolean) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }
      // The button shows when visible; the text and image show otherwise.
      viewsVisibleViewInvisible = ((VisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // GONE, unlike INVISIBLE, also frees the hidden views' space, so the layout closes up around
      // whichever side is shown.
      VisibleViewInvisible = ((VisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All three views are updated in the same pass, so the button and the text-and-image pair
      // are never visible together.
      this.button.setVisibility(viewsVisibleViewInvisible);
      this.mboundView2.setVisibility(VisibleViewInvisible);
      this.mboundView3.setVisibility(VisibleViewInvisible);
    }
  }
}
