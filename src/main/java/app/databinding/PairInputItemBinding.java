/*
 * Binds a label and an editable value to a Pair<String, String>. setPair, or setVariable with
 * BR.item, stores the pair, marks it dirty and schedules a pass. executeBindings then copies first
 * into tvLabel and second into valueInput, disabling the field when second is "-". Bit 0x1 of
 * dirtyFlags means the pair changed and bit 0x2 means a full invalidation; both bits are set and
 * cleared under the instance monitor.
 */
package app.databinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class PairInputItemBinding extends PairInputBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();
  static {
    // Only inputLayout is found by id. mapBindings finds slots 1 and 2 (tvLabel and valueInput)
    // through their binding tags, and the size 4 covers slots 0 to 3.
    sViewsWithIds.put(com.raldeto.android.R.id.inputLayout, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView tvLabel;

  // Change Trackers
  private long dirtyFlags = -1L;

  /**
   * Constructor
   *
   * @param bindingComponent The data binding component
   * @param root The root view of the layout
   */
  public PairInputItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private PairInputItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
    // Clears the binding tags that mapBindings used for these views. The root tag then holds this
    // binding through setRootTag.
    this.valueInput.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLabel = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.tvLabel.setTag(null);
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
      dirtyFlags = 0x2L;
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
      // Any other id returns false and leaves the pair unchanged. A non-Pair object throws a
      // ClassCastException at this cast. A Pair holding non-String values fails only later, in
      // executeBindings, when first or second is read as a String.
      if (BR.item == variableId) {
        setPair((android.util.Pair<java.lang.String,java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPair(@Nullable Pair<String, String> Pair) {
    this.pair = Pair;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock. A setPair arriving during this pass therefore
    // sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.util.Pair<java.lang.String,java.lang.String> Pair = pair;
    java.lang.String pairFirst = null;
    java.lang.String pairSecond = null;
    boolean pairSecondTvLabelAndroidStringDefaultPriceEnabled = false;

    // Example: Pair("Price", "-") shows the label "Price" and the value "-", and disables
    // valueInput. A null pair sets both texts to null and, because "-" does not equal null, leaves
    // the field enabled.
    if ((dirtyFlags & 0x3L) != 0) {
        if (Pair != null) {
          // read pair.first
          pairFirst = Pair.first;
          // read pair.second
          pairSecond = Pair.second;
        }

        // the value field is editable unless the second value is the "-" placeholder
        pairSecondTvLabelAndroidStringDefaultPriceEnabled = !"-".equals(pairSecond);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.valueInput.setEnabled(pairSecondTvLabelAndroidStringDefaultPriceEnabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, pairSecond);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, pairFirst);
    }
  }
}
