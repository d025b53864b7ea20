/*
 * Drives the visibility of the list view from a LiveData<Boolean>, showing the list only when the
 * current value is true. bindLiveData, or setVariable with id 20, registers the LiveData as
 * observed field 0 and requests a rebind. Each later change arrives through onFieldChange and sets
 * bit 0, and executeBindings reads the value and applies VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class VisibilityBinding2 extends LiveDataBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  // here we bind the changes to LiveData objects
  @Override
  protected boolean onFieldChange(int index, final Object mapBinder,
      final int bindingId) {
          switch (index) {
          case 0 :
              // Index 0 is the same index passed to updateLiveDataRegistration in bindLiveData.
              return onChangeData((androidx.lifecycle.LiveData<java.lang.Boolean>) mapBinder, bindingId);
          }
      return false;
  }

  private boolean onChangeData(androidx.lifecycle.LiveData<java.lang.Boolean> mapBinder, int bindingId) {
        // Only bindingId 0 sets the data bit; any other id returns false, so no rebind follows.
        if (bindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
  }

  // runtime
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Read from the field stored by bindLiveData; it is null if none was bound.
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = liveData;
    long maskedFlags = dirtyFlags & 0x3L;
    // 0 is View.VISIBLE, and the 8 below is View.GONE.
    int viewModelDataViewIntViewGONEViewVISIBLE = 0;
    // Example: with a null LiveData or a null value, safeUnbox yields false and the list gets 8;
    // with value true it keeps 0.
    if (maskedFlags != 0) {
      // unboxes a missing value as false
      boolean viewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
      if (maskedFlags != 0) {
        dirtyFlags |= viewModelDataGetValue ? 0x8L : 0x4L;
      }
      // the list is gone unless the value is true
      if (!viewModelDataGetValue) {
        viewModelDataViewIntViewGONEViewVISIBLE = 8;
      }
    }
    // The same 0x3 test as above, so setVisibility runs only on a data change or a full refresh.
    if ((dirtyFlags & 0x3L) != 0) {
      this.list.setVisibility(viewModelDataViewIntViewGONEViewVISIBLE);
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/

  @Override
  public void bindLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> data) {
    // Index 0 here must match case 0 in onFieldChange.
    updateLiveDataRegistration(0, data);
    // Stored after updateLiveDataRegistration, which with null clears the observer at index 0;
    // executeBindings reads this field.
    this.liveData = data;
    synchronized (this) {
     this.dirtyFlags |= 0x1L;
    }
    // 20 is the variable id that setVariable routes here.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  // mapper
  public VisibilityBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private VisibilityBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
          super(bindingComponent, root, 1
              , (android.widget.LinearLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[1]
          );
      this.container.setTag(null);
      this.list.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  // Invalidate functions

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Bit 1 alone marks a full refresh, which makes executeBindings reapply the visibility.
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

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
  public boolean setVariable(int variableId, @Nullable final Object variable) {
      // Only id 20 is accepted; the cast throws ClassCastException if that variable is not a
      // LiveData.
      boolean variableSet = true;
      if (20 == variableId) {
          bindLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
}
