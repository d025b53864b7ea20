/*
 * View binding for a schedule screen whose root is a NestedScrollView. The root holds navigation
 * buttons, a calendar, two lists, seven day labels and several text and spacer views. bind is the
 * only way in: it casts the root, looks up twenty-three required children by id in a fixed order,
 * and passes them with the root to the private constructor, which stores them in final fields. The
 * root itself fills both the private rootScroll field and the public scrollView field. Any missing
 * child ends the lookup at once and raises an error naming that child's resource, so no partly
 * built binding is ever returned.
 */
package app.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ScheduleBinding {
  /**
   * Private root reference; the same object is also exposed as scrollView.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final MaterialButton todayButton;

  /**
   * Declared as a plain View, so the lookup needs no cast and accepts any view class under this
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Found below the root by its own id, so it is a separate view from the root scroll view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Both lists are RecyclerViews; bind sets no adapter or layout manager on either of them.
   */
  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final RecyclerView slotsList;

  /**
   * Both spacers are plain views, accepted whatever their class as long as they exist.
   */
  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final MaterialTextView monthTitle;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * The seven day labels are separate fields, each looked up by its own id in order from one to
   * seven.
   */
  @NonNull
  public final MaterialTextView dayLabel1;

  @NonNull
  public final MaterialTextView dayLabel2;

  @NonNull
  public final MaterialTextView dayLabel3;

  @NonNull
  public final MaterialTextView dayLabel4;

  @NonNull
  public final MaterialTextView dayLabel5;

  @NonNull
  public final MaterialTextView dayLabel6;

  @NonNull
  public final MaterialTextView dayLabel7;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView summaryText;

  /**
   * Same object as rootScroll, because bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes the root twice, first as rootScroll and last as scrollView. Each argument must keep the
   * order bind passes them in, because many share a type and a swap would still compile.
   */
  private ScheduleBinding(@NonNull NestedScrollView rootScroll, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton previousButton, @NonNull MaterialButton todayButton,
      @NonNull View divider, @NonNull LinearLayout headerRow, @NonNull LinearLayout footerRow,
      @NonNull ConstraintLayout container, @NonNull CalendarView calendarView,
      @NonNull RecyclerView eventsList, @NonNull RecyclerView slotsList,
      @NonNull View topSpacer, @NonNull View bottomSpacer, @NonNull MaterialTextView monthTitle,
      @NonNull MaterialTextView emptyText, @NonNull MaterialTextView dayLabel1,
      @NonNull MaterialTextView dayLabel2, @NonNull MaterialTextView dayLabel3,
      @NonNull MaterialTextView dayLabel4, @NonNull MaterialTextView dayLabel5,
      @NonNull MaterialTextView dayLabel6, @NonNull MaterialTextView dayLabel7,
      @NonNull MaterialTextView noteText, @NonNull MaterialTextView summaryText,
      @NonNull NestedScrollView scrollView) {
    this.rootScroll = rootScroll;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.todayButton = todayButton;
    this.divider = divider;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.container = container;
    this.calendarView = calendarView;
    this.eventsList = eventsList;
    this.slotsList = slotsList;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.monthTitle = monthTitle;
    this.emptyText = emptyText;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.dayLabel3 = dayLabel3;
    this.dayLabel4 = dayLabel4;
    this.dayLabel5 = dayLabel5;
    this.dayLabel6 = dayLabel6;
    this.dayLabel7 = dayLabel7;
    this.noteText = noteText;
    this.summaryText = summaryText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class fails with ClassCastException
    // before any child is searched.
    NestedScrollView scrollView = (NestedScrollView) rootView;
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.nextButton;
      // findChildViewById searches below the root. A child with this id but a different class
      // fails the cast instead of reaching the missing-view error.
      MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The three navigation buttons are looked up first, so a layout missing several views
      // reports one of these before anything else.
      id = R.id.previousButton;
      MaterialButton previousButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      MaterialButton todayButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Plain View lookups use no cast, so only an absent view can fail here.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout footerRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Both lists are looked up back to back; if both are absent, only eventsList is named.
      id = R.id.eventsList;
      RecyclerView eventsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.slotsList;
      RecyclerView slotsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slotsList == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      View topSpacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      MaterialTextView monthTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Example: if both dayLabel3 and noteText are absent, the break at dayLabel3 comes first, so
      // only dayLabel3 is named in the error.
      id = R.id.dayLabel1;
      MaterialTextView dayLabel1 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = R.id.dayLabel2;
      MaterialTextView dayLabel2 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = R.id.dayLabel3;
      MaterialTextView dayLabel3 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = R.id.dayLabel4;
      MaterialTextView dayLabel4 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = R.id.dayLabel5;
      MaterialTextView dayLabel5 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = R.id.dayLabel6;
      MaterialTextView dayLabel6 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel6 == null) {
        break missingId;
      }

      id = R.id.dayLabel7;
      MaterialTextView dayLabel7 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dayLabel7 == null) {
        break missingId;
      }

      id = R.id.noteText;
      MaterialTextView noteText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      MaterialTextView summaryText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast again for the first
      // argument and passed as the already cast scrollView for the last.
      return new ScheduleBinding((NestedScrollView) rootView, nextButton, previousButton,
          todayButton, divider, headerRow, footerRow, container, calendarView, eventsList,
          slotsList, topSpacer, bottomSpacer, monthTitle, emptyText, dayLabel1, dayLabel2,
          dayLabel3, dayLabel4, dayLabel5, dayLabel6, dayLabel7, noteText, summaryText, scrollView);
    }
    // getResourceName returns the full package, type and entry name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails at bind time rather than on first use of
    // that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
