/*
 * Abstract base for a binding over a layout that holds a calendar view plus two included bindings,
 * a toolbar and a legend; the subclass maps those views and passes them in through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldeto.android.utils.customviews.calendarview.CalendarView;

public abstract class CalendarPanelBinding extends ViewDataBinding {
  public final CalendarView calendar;

  public final InfoGridBinding legend;

  public final ToolbarBinding toolbar;

  protected CalendarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, InfoGridBinding legend, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.legend = legend;
    this.toolbar = toolbar;
  }
}
