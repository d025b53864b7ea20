/*
 * Binds a single String title into the text view supplied by StringBindingBase, using two slots
 * with no included layouts and no extra ids. setTitle, or setVariable with id 23, stores the text,
 * sets bit 0 and requests a rebind. executeBindings then copies the text into the view whenever
 * bit 0 or the full-refresh bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raldeto.android.BR;

public class TitleBinding extends StringBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout root;

  // runtime
  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setTitle call during this pass sets a
    // fresh bit that schedules another pass.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String widgetViewModelTextGetValue = text;
    // 0x3 covers both a title change and a full refresh. Right after construction the flags are
    // 0x2 and the view gets the current text, null if no title was set; after setTitle the flags
    // are 0x1.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, widgetViewModelTextGetValue);
    }
  }

  // mapper
  public TitleBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private TitleBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
          // 0 local fields: nothing is observed, which is why onFieldChange handles no index.
          super(bindingComponent, root, 0
              , (com.google.android.material.textview.MaterialTextView) bindings[1]
          );
      this.root = (android.widget.LinearLayout) bindings[0];
      this.root.setTag(null);
      this.textView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  // Invalidate functions
  @Override
  public void invalidateAll() {
      synchronized (this) {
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
        switch(variableId) {
        // Only variable id 23 is accepted; any other id returns false and changes nothing.
        case 23 : {
            setTitle((java.lang.String) variable);
            return true;
        }
        }
        return false;
    }

    public void setTitle(@Nullable final java.lang.String Title) {
        // Null is allowed and is handed to the text view as is on the next pass.
        this.text = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, final Object mapBinder,
            final int bindingId) {
        switch (index) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
