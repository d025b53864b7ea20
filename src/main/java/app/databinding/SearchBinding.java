/*
 * Gives typed access to the bottom_sheet_context_menu layout: back and action buttons, a search
 * row with its input and clear icon, a results list inside a scroll view, and empty-state and
 * footer texts. inflate creates the layout and passes its root to bind. bind resolves each child
 * by id in a fixed order and builds the holder only when all nine are found. A missing id ends the
 * chain with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import com.raldeto.android.R;

public final class SearchBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Refers to the same LinearLayout as root, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Bound from the id buttonTwo.
     */
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Bound from the firstImage id, the same id CalendarBinding uses for its icon.
     */
    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView footerText;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton backButton, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout searchLayout, @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView clearIcon, @NonNull RecyclerView resultsList,
            @NonNull NestedScrollView scrollView, @NonNull MaterialTextView emptyText,
            @NonNull MaterialTextView footerText) {
        this.root = rootView;
        this.layout = linearLayout;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.resultsList = resultsList;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, using parent only for layout params, then attached by addView only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_context_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        missingId: {
            // The root cast runs before any lookup and throws ClassCastException when the root is
            // not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // id is set before each lookup, so the throw below always names the view whose lookup
            // came back null.
            id = R.id.buttonTwo;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonTwo);
            if (backButton != null) {
                id = R.id.actionButton5;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.actionButton5);
                if (actionButton != null) {
                    id = R.id.searchLayout;
                    ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.searchLayout);
                    if (searchLayout != null) {
                        id = R.id.searchInput;
                        AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.searchInput);
                        if (searchInput != null) {
                            id = R.id.firstImage;
                            AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.firstImage);
                            if (clearIcon != null) {
                                id = R.id.resultsList;
                                RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.resultsList);
                                if (resultsList != null) {
                                    id = R.id.scrollView2;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView2);
                                    if (scrollView != null) {
                                        id = R.id.emptyText2;
                                        // Example: with every view up to scrollView2 present but
                                        // no emptyText2, id holds R.id.emptyText2 and footerText2
                                        // is never looked up. The exception message then ends with
                                        // the resource name of emptyText2.
                                        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.emptyText2);
                                        if (emptyText != null) {
                                            id = R.id.footerText2;
                                            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.footerText2);
                                            // Reached with nine non-null views; their types are
                                            // checked only by the casts above, which throw
                                            // ClassCastException on a mismatch.
                                            if (footerText != null) {
                                                // The root is passed twice, filling both the private
                                                // root and the public layout field.
                                                return new SearchBinding(linearLayout, linearLayout, backButton,
                                                        actionButton, searchLayout, searchInput, clearIcon,
                                                        resultsList, scrollView, emptyText, footerText);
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
        // Reached only when a null check fails, since every full match returns inside the nesting.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
