/*
 * Holds typed references to the views of a search dialog layout, without binding variables or
 * dirty flags. inflate creates the layout and hands its root to bind. bind looks up six required
 * child views by id in a fixed order and either builds the holder or throws an exception naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import com.raldeto.android.R;

public final class SearchPanelBinding {

    private final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final MaterialTextView emptyLabel;
    public final AppCompatEditText searchInput;
    public final View divider;

    private SearchPanelBinding(
            LinearLayout rootView,
            AppCompatImageView icon,
            LinearLayout container,
            View divider,
            AppCompatEditText searchInput,
            RecyclerView recyclerView,
            MaterialTextView emptyLabel
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.divider = divider;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
    }

    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params and the view is
        // added in the next step only when requested. Passing true for attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_search_places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchPanelBinding bind(View rootView) {
        // Leaving the block means the view with the current id is missing
        int viewId;
        // viewId is set before each lookup, so after a break it holds the id that found nothing.
        // Example: if icon2 and container3 exist but contentView does not, the exception names
        // contentView.
        missingId:
        {
            viewId = R.id.icon2;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (icon == null) {
                break missingId;
            }
            viewId = R.id.container3;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (container == null) {
                break missingId;
            }
            viewId = R.id.contentView;
            View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null) {
                break missingId;
            }
            viewId = R.id.locationInput;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
            if (searchInput == null) {
                break missingId;
            }
            viewId = R.id.recyclerView5;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break missingId;
            }
            viewId = R.id.emptyLabel;
            final MaterialTextView emptyLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (emptyLabel == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new SearchPanelBinding((LinearLayout) rootView, icon, container, divider, searchInput, recyclerView, emptyLabel);
        }
        // getResourceName turns the id into its package:type/name form for the error message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the LinearLayout passed to bind, typed more narrowly than View.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
