/*
 * Gives typed access to the views of the bottom_sheet_context_filter layout: a button, a month
 * calendar, a chip group, an image, a scroll view, panels and four text labels. inflate builds the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and builds
 * the holder only once every lookup succeeds. The first id that finds nothing is named in a
 * NullPointerException, so a layout edit that drops or renames an id fails as soon as the layout
 * is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.viewbinding.ViewBindings;
import com.raldeto.android.R;

public final class CalendarBinding {
    /**
     * The same LinearLayout as layout, because bind passes the root view for both.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCalendarView calendar;

    @NonNull
    public final ChipGroup chips;

    /**
     * Typed only as View, so any widget class carrying this id is accepted.
     */
    @NonNull
    public final View contentView;

    /**
     * Bound from the firstImage id, which SearchBinding also looks up for its clear icon.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final MaterialTextView monthText;

    @NonNull
    public final MaterialTextView weekdayText;

    @NonNull
    public final MaterialTextView footerText;

    private CalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button, @NonNull MaterialCalendarView calendar,
            @NonNull ChipGroup chips, @NonNull View contentView, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout panel, @NonNull NestedScrollView scrollView,
            @NonNull MaterialTextView headerText, @NonNull MaterialTextView monthText,
            @NonNull MaterialTextView weekdayText, @NonNull MaterialTextView footerText) {
        this.root = rootView;
        this.layout = linearLayout;
        this.button = button;
        this.calendar = calendar;
        this.chips = chips;
        this.contentView = contentView;
        this.icon = icon;
        this.panel = panel;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.monthText = monthText;
        this.weekdayText = weekdayText;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received as rootView.
        return root;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; the root is attached
        // only by the explicit addView, and bind then runs on the same root either way.
        View root = inflater.inflate(R.layout.bottom_sheet_context_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        missingId: {
            // This cast throws ClassCastException if the layout's root is not a LinearLayout, and
            // it runs before any child lookup.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // Each lookup stores its id first, so when a null check fails, the nesting falls
            // straight to the throw with id still naming that view.
            id = R.id.button2;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button2);
            // findChildViewById searches the descendants of rootView, not rootView itself.
            if (button != null) {
                id = R.id.calendar3;
                // Example: if calendar3 is absent but button2 was found, id now equals
                // R.id.calendar3 and no later lookup runs. The message then ends in that id's
                // resource name, of the form package:id/calendar3.
                MaterialCalendarView calendar = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, R.id.calendar3);
                if (calendar != null) {
                    id = R.id.chips2;
                    ChipGroup chips = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chips2);
                    if (chips != null) {
                        id = R.id.contentView;
                        View contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
                        if (contentView != null) {
                            id = R.id.firstImage;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.firstImage);
                            if (icon != null) {
                                id = R.id.panel;
                                LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel);
                                if (panel != null) {
                                    id = R.id.scrollView2;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView2);
                                    if (scrollView != null) {
                                        id = R.id.headerText2;
                                        MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.headerText2);
                                        if (headerText != null) {
                                            id = R.id.monthText;
                                            MaterialTextView monthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.monthText);
                                            if (monthText != null) {
                                                id = R.id.weekdayText;
                                                MaterialTextView weekdayText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.weekdayText);
                                                if (weekdayText != null) {
                                                    id = R.id.footerText8;
                                                    MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.footerText8);
                                                    if (footerText != null) {
                                                        // Reached only when all eleven child lookups
                                                        // returned non-null; the root is passed twice,
                                                        // filling both root and layout.
                                                        return new CalendarBinding(linearLayout, linearLayout, button,
                                                                calendar, chips, contentView, icon, panel,
                                                                scrollView, headerText, monthText, weekdayText,
                                                                footerText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed null check, because every successful path returns from inside
        // the nesting.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
