/*
 * Binds a settings form whose views are declared in SettingsFormBinding, plus an included toolbar
 * binding. The static tables tell mapBindings which of fourteen slots each view fills. The
 * constructor casts those slots into the parent's fields, links the toolbar as a child binding and
 * schedules a first pass. The dirty bits and the toolbar's own pending state decide whether work
 * remains. Each executeBindings pass also runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raldeto.android.BR;
import com.raldeto.android.R;

public class PreferencesFormBinding extends SettingsFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Slot 0, the root, includes the toolbar layout under the tag "toolbar", and its binding lands
    // in slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 13 are found by id; slot 1, the spinner, is found by its binding tag instead.
    sViewsWithIds.put(R.id.rbSixth, 3);
    sViewsWithIds.put(R.id.rbSecond, 4);
    sViewsWithIds.put(R.id.rbThird, 5);
    sViewsWithIds.put(R.id.checkboxA, 6);
    sViewsWithIds.put(R.id.etInput, 7);
    sViewsWithIds.put(R.id.checkboxB, 8);
    sViewsWithIds.put(R.id.radioGroup, 9);
    sViewsWithIds.put(R.id.rbFifth, 10);
    sViewsWithIds.put(R.id.rbFirst, 11);
    sViewsWithIds.put(R.id.rbFourth, 12);
    sViewsWithIds.put(R.id.cancelButton, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; -1 sets both, so the first pass
   * does everything.
   */
  private long mDirtyFlags = -1L;

  public PreferencesFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PreferencesFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is one observed object, slot 0, which here is the toolbar binding. Each cast must
    // match the slot order; for example, slot 13 goes in as the cancel button and slot 9 as the
    // radio group.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[13]
        , (MaterialCheckBox) bindings[6]
        , (MaterialCheckBox) bindings[8]
        , (TextInputEditText) bindings[7]
        , (MaterialRadioButton) bindings[10]
        , (MaterialRadioButton) bindings[11]
        , (MaterialRadioButton) bindings[12]
        , (MaterialRadioButton) bindings[4]
        , (MaterialRadioButton) bindings[3]
        , (MaterialRadioButton) bindings[5]
        , (RadioGroup) bindings[9]
        , (AppCompatSpinner) bindings[1]
        , (ToolbarBinding) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.spinnerExample.setTag(null);
    // Registers the toolbar as a child binding, so its whole-object changes reach onFieldChange
    // and the toolbar's pending work runs with this binding's passes.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // A full invalidation also resets the toolbar, so both bind again together.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The form declares no variables, so the value is dropped and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation (0x2) calls setSpinnerFocusable with true; a toolbar-only change
    // (0x1) skips it.
    if ((dirtyFlags & 0x2L) != 0) {

        com.raldeto.android.utils.UiExtensionsKt.setSpinnerFocusable(this.spinnerExample, true);
    }
    // Runs the toolbar's pending bindings on every pass, whatever the flags hold.
    executeBindingsOn(toolbar);
}
}
