/*
 * Abstract base for the calendar screen binding. It holds the calendar, selector, app bar and
 * title views plus three nested bindings: legendBinding, toolbarBinding and headerBinding. The
 * single constructor only stores them after the base class records the root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.utils.customviews.SlideSelectionView;
import com.raldeto.android.utils.customviews.calendarview.CalendarView;

public abstract class CalendarScreenBinding extends ViewDataBinding {
  public final CalendarView calendar;

  public final ScheduleBinding legendBinding;

  public final SlideSelectionView slideSelector;

  public final AppBarLayout appBar;

  /**
   * Declared as an InfoGridBinding; in the subclass it is the only nested binding registered for
   * change tracking.
   */
  public final InfoGridBinding toolbarBinding;

  public final RelativeRowBinding headerBinding;

  public final MaterialTextView titleText;

  protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, ScheduleBinding legendBinding, SlideSelectionView slideSelector,
      AppBarLayout appBar, InfoGridBinding toolbarBinding, RelativeRowBinding headerBinding,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.legendBinding = legendBinding;
    this.slideSelector = slideSelector;
    this.appBar = appBar;
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
  }
}
