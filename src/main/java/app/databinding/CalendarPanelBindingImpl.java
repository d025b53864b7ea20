/*
 * Concrete binding for the calendar panel. The constructor maps four view slots (root, toolbar
 * include, legend include, calendar by id), registers both includes as contained bindings and
 * marks everything dirty. A change in either include sets a dirty bit through onFieldChange.
 * executeBindings clears the bits and flushes both includes, which carry all the view updates,
 * since this binding has no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.calendarview.CalendarView;

public class CalendarPanelBindingImpl extends CalendarPanelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  static {
    // Four slots. Both includes sit inside slot 0, with the toolbar layout landing in slot 1 and
    // the legend layout in slot 2, which is why the constructor casts those indexes to the
    // included binding types.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar", "calendar_day_legend"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.calendar_day_legend});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar2, 3);
  }

  /**
   * Bit 0 marks a toolbar change, bit 1 a legend change and bit 2 a full invalidate. Starting at
   * -1 sets every bit, so hasPendingBindings reports true until the first execute.
   */
  private long dirtyFlags = -1L;

  public CalendarPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CalendarPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: id 0 is the toolbar and id 1 the legend, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (CalendarView) bindings[3]
        , (InfoGridBinding) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    // Registering the include lets its changes reach onFieldChange as a local field.
    this.setContainedBinding(this.legend);
    this.rootLayout =  (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in either include counts as pending here, since executeBindings is what flushes
    // them.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (legend.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites earlier bits with only the full-invalidate bit. executeBindings never reads
        // individual bits, so the value matters only for hasPendingBindings.
        dirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    legend.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeLegend((InfoGridBinding) object, fieldId);
    }
    return false;
  }

  // field id 0 means the whole included binding changed
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLegend(InfoGridBinding LegendBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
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
    // Flushes the toolbar first, then the legend.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(legend);
  }

}
