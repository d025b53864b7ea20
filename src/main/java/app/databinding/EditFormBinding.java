/*
 * Fills the FormScreenBinding2 view fields for an edit form with 27 view slots: slot 0 is the
 * root, slot 1 an included toolbar binding, and slots 2 to 26 the views listed by id. mapBindings
 * walks the root once using the static includes and id tables, and the private constructor casts
 * each slot into the superclass constructor. No variables are bound, so dirtyFlags only records a
 * toolbar change or a full refresh, and executeBindings just clears it and flushes the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.raldeto.android.R;

public class EditFormBinding extends FormScreenBinding2 {

  /**
   * Built once in the static block; it tells mapBindings that the view at index 0 holds the
   * include tagged toolbar.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Maps each view id to the slot in the bindings array that mapBindings fills for it.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;

  // runtime
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared under the same lock the setters use. Which bits were set does not matter, since
      // the only work here is flushing the toolbar.
      dirtyFlags = 0;
    }
    // Makes the included toolbar apply its pending bindings in the same pass as this binding.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  static {
    // 27 is the slot count, one more than the highest index 26 used below.
    includes = new ViewDataBinding.IncludedLayouts(27);
    // Inside the layout at index 0, the include tagged toolbar goes to slot 1 and is inflated from
    // R.layout.toolbar.
    includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.container2, 2);
    viewsWithIds.put(R.id.photoView, 3);
    viewsWithIds.put(R.id.progressBar3, 4);
    viewsWithIds.put(R.id.valueText3, 5);
    viewsWithIds.put(R.id.hintText3, 6);
    viewsWithIds.put(R.id.subtitleText5, 7);
    viewsWithIds.put(R.id.priceInput, 8);
    viewsWithIds.put(R.id.errorText2, 9);
    viewsWithIds.put(R.id.descriptionInput, 10);
    viewsWithIds.put(R.id.counterText, 11);
    viewsWithIds.put(R.id.prefixText, 12);
    viewsWithIds.put(R.id.typeDropdown, 13);
    viewsWithIds.put(R.id.titleText5, 14);
    viewsWithIds.put(R.id.nameInput2, 15);
    viewsWithIds.put(R.id.helperText, 16);
    viewsWithIds.put(R.id.categoryDropdown, 17);
    viewsWithIds.put(R.id.suffixText, 18);
    viewsWithIds.put(R.id.listView, 19);
    viewsWithIds.put(R.id.badgeText, 20);
    viewsWithIds.put(R.id.footerText10, 21);
    viewsWithIds.put(R.id.galleryList, 22);
    viewsWithIds.put(R.id.unitText2, 23);
    viewsWithIds.put(R.id.chipList, 24);
    viewsWithIds.put(R.id.divider3, 25);
    viewsWithIds.put(R.id.submitButton3, 26);
  }

  // mapper
  public EditFormBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
  }
  private EditFormBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
          // The casts must follow the super constructor's parameter order. The 1 is the local
          // field count, matching the single index 0 handled in onFieldChange.
          super(bindingComponent, root, 1
              , (android.widget.FrameLayout) bindings[2]
              , (com.google.android.material.button.MaterialButton) bindings[26]
              , (android.view.View) bindings[25]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
              , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17]
              , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[13]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (android.widget.LinearLayout) bindings[0]
              , (android.widget.ProgressBar) bindings[4]
              , (androidx.recyclerview.widget.RecyclerView) bindings[19]
              , (androidx.recyclerview.widget.RecyclerView) bindings[24]
              , (androidx.recyclerview.widget.RecyclerView) bindings[22]
              , (ToolbarBinding) bindings[1]
              , (com.google.android.material.textview.MaterialTextView) bindings[14]
              , (com.google.android.material.textview.MaterialTextView) bindings[7]
              , (com.google.android.material.textview.MaterialTextView) bindings[6]
              , (com.google.android.material.textview.MaterialTextView) bindings[9]
              , (com.google.android.material.textview.MaterialTextView) bindings[16]
              , (com.google.android.material.textview.MaterialTextView) bindings[11]
              , (com.google.android.material.textview.MaterialTextView) bindings[12]
              , (com.google.android.material.textview.MaterialTextView) bindings[18]
              , (com.google.android.material.textview.MaterialTextView) bindings[5]
              , (com.google.android.material.textview.MaterialTextView) bindings[23]
              , (com.google.android.material.textview.MaterialTextView) bindings[21]
              , (com.google.android.material.textview.MaterialTextView) bindings[20]
          );
      // contentLayout is the root from slot 0; clearing its tag removes the layout marker before
      // setRootTag stores this binding.
      this.contentLayout.setTag(null);
      // Links the toolbar as a child of this binding, so its rebind requests are routed through
      // this one.
      setContainedBinding(toolbar);
      setRootTag(root);
      invalidateAll();
  }

  // Invalidate functions
  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Assigned rather than OR-ed, so bit 1 alone stands for a full refresh and replaces any
          // earlier bits.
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
        // Pending work in the toolbar counts as pending here, since executeBindings flushes it.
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
    protected boolean onFieldChange(int index, final Object mapBinder,
            final int bindingId) {
        // Index 0 is the one local field, the toolbar; any other index returns false and causes no
        // rebind.
        switch (index) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) mapBinder, bindingId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding mapBinder, int bindingId) {
        // Only bindingId 0 sets the toolbar bit; other ids leave the flags alone and return false.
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
