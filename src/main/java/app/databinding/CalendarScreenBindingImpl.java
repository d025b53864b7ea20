/*
 * Concrete binding for the calendar screen that maps nine view slots, wires one included layout as
 * a tracked child and binds two more child layouts from their views. Only toolbarBinding is
 * registered as contained, so it alone is invalidated, checked for pending work and flushed with
 * this binding. legendBinding and headerBinding are built once from their views in the constructor
 * and are not driven from here. No variables are bound, so executeBindings only clears the dirty
 * bits and flushes the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;
import com.raldeto.android.utils.customviews.calendarview.CalendarView;

public class CalendarScreenBindingImpl extends CalendarScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout coordinatorRoot;
  private final LinearLayout rootLayout;

  static {
    // Nine slots. The one include sits inside slot 1, the inner linear layout, and its binding
    // lands in slot 4, which the constructor casts to InfoGridBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"calendar_day_legend"}, new int[] {4}, new int[] {R.layout.calendar_day_legend});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 hold plain views that the constructor turns into bindings with the static bind
    // methods.
    sViewsWithIds.put(R.id.toolbarView, 2);
    sViewsWithIds.put(R.id.legendBinding, 3);
    sViewsWithIds.put(R.id.appBar2, 5);
    sViewsWithIds.put(R.id.slideSelector, 6);
    sViewsWithIds.put(R.id.titleText10, 7);
    sViewsWithIds.put(R.id.calendar2, 8);
  }

  /**
   * Bit 0 marks a change in the included binding and bit 1 a full invalidate. -1 keeps everything
   * pending until the first execute.
   */
  private long dirtyFlags = -1L;

  public CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, for the included toolbarBinding.
    super(bindingComponent, root, 1
        , (CalendarView) bindings[8]
        , (ScheduleBinding) (bindings[3] != null ? ScheduleBinding.bind((View) bindings[3]) : null)
        , (SlideSelectionView) bindings[6]
        , (AppBarLayout) bindings[5]
        , (InfoGridBinding) bindings[4]
        , (RelativeRowBinding) (bindings[2] != null ? RelativeRowBinding.bind((View) bindings[2]) : null)
        , (MaterialTextView) bindings[7]
        );
    // Only this child is registered, so only its changes reach onFieldChange as local field 0.
    this.setContainedBinding(this.toolbarBinding);
    // Both mapped layouts have their tags cleared. setRootTag then associates this binding with
    // the root view.
    this.coordinatorRoot =  (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.rootLayout =  (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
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
    // The two children built through static bind are not consulted here.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLegend((InfoGridBinding) object, fieldId);
    }
    return false;
  }

  // field id 0 means the whole included binding changed
  private boolean onChangeLegend(InfoGridBinding LegendBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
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
    // Only the contained child is flushed; the other two nested bindings are not executed from
    // here.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

}
