/*
 * View binding for a LinearLayout root holding an action button, a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar. bind() looks each one up in order, wraps the toolbar
 * view with ToolbarBinding.bind and only then calls the private constructor, so every field of a
 * returned binding is non-null. getRoot() returns the view that was bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.R;

public final class RecyclerRefreshBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    private RecyclerRefreshBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull MaterialButton actionButton,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull SwipeRefreshLayout refreshLayout,
                                   @NonNull ToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View rootView) {
        // id tracks the view about to be looked up, so when a lookup fails the exception names
        // that view.
        int id = R.id.actionButton2;
        MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionButton2);
        if (actionButton != null) {
            id = R.id.recyclerView3;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recyclerView3);
            if (recyclerView != null) {
                id = R.id.refreshLayout2;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refreshLayout2);
                if (refreshLayout != null) {
                    id = R.id.toolbarView;
                    View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbarView);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        // Casting rootView means the caller must pass the layout's LinearLayout
                        // root; otherwise a ClassCastException is thrown.
                        return new RecyclerRefreshBinding((LinearLayout) rootView, actionButton, recyclerView, refreshLayout, toolbar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing refreshLayout2 leaves
        // id at R.id.refreshLayout2, and the NullPointerException message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
