/*
 * Binds a layout of four slots as a ButtonRecyclerBinding with no variables: a root LinearLayout,
 * an included toolbar, a RecyclerView and a save button. The private constructor passes slots 3, 2
 * and 1 to the superclass and keeps the root itself. The toolbar is its only observed field, and
 * the lifecycle owner, invalidation and pending checks are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.raldeto.android.R;

public class ListBinding2 extends ButtonRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  // views
  @NonNull
  private final LinearLayout root;

  // runtime
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  static {
    // 4 slots: root 0, toolbar 1, item list 2, save button 3.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.itemList2, 2);
    viewsWithIds.put(R.id.saveButton5, 3);
  }

  // mapper
  public ListBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ListBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
          // The superclass order is button, list, toolbar, which is why the slots appear as 3, 2,
          // 1.
          super(bindingComponent, root, 1
              , (com.google.android.material.button.MaterialButton) bindings[3]
              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
              , (ToolbarBinding) bindings[1]
          );
      this.root = (android.widget.LinearLayout) bindings[0];
      // Clears the layout marker tag on the root before setRootTag attaches this binding to root.
      this.root.setTag(null);
      setContainedBinding(toolbar);
      setRootTag(root);
      invalidateAll();
  }

  // Invalidate functions
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Bit 1 alone means a full refresh; executeBindings then flushes the toolbar.
          dirtyFlags = 0x2L;
      }
    toolbar.invalidateAll();
      requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, final Object mapBinder,
            final int bindingId) {
        switch (index) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) mapBinder, bindingId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding mapBinder, int bindingId) {
        // Only bindingId 0 sets the toolbar bit; other ids are ignored.
        if (bindingId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
