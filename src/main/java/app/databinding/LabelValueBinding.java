/*
 * Shows the string half of a kotlin Pair in a text view. setOption, or setVariable with the item
 * id, stores the pair in the inherited value field and sets a dirty bit. executeBindings takes and
 * clears the bits under the lock and writes the pair's second element to the text view. The
 * integer half is never read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raldeto.android.BR;

public class LabelValueBinding extends ValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs a lookup by id; both are found through their binding tags, as slots 0 and 1 of
    // the two-slot array.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final MaterialTextView mboundView1;

  /**
   * Bit 0x1 marks a new option and 0x2 a full invalidation; -1 sets every bit, so the first pass
   * always binds.
   */
  private long mDirtyFlags = -1L;

  public LabelValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed objects: a Pair sends no change notices, so setOption registers
    // nothing and onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than item returns false and leaves the stored pair untouched.
    if (BR.item == variableId) {
      setOption((kotlin.Pair<java.lang.Integer,java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOption(@Nullable kotlin.Pair<java.lang.Integer,java.lang.String> Option) {
    this.value = Option;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags together means an option set during the write below triggers
      // a fresh pass.
      mDirtyFlags = 0;
    }
    kotlin.Pair<java.lang.Integer, java.lang.String> option = value;
    java.lang.String valueStringValueOptionNull = null;
    java.lang.String optionValue = null;

    // Either bit triggers the write. For example, a pair of 2 and "Weekly" shows "Weekly", and a
    // null option sets the text to null.
    if ((dirtyFlags & 0x3L) != 0) {

        valueStringValueOptionNull = ((option) != (null)) ? option.getSecond() : null;

        optionValue = valueStringValueOptionNull;

    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, optionValue);
    }
  }
}
