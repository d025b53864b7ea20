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

/**
 * Holds the views of one inflated search layout. bind either fills every field or throws.
 */
public final class SearchBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final AppCompatEditText searchInput;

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
        // root and layout are the same LinearLayout, passed twice by bind.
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
        // The parent only supplies layout params here. The view is added to it below only when
        // asked, since a view can have just one parent.
        View root = inflater.inflate(2131558495, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Lookups run in field order and stop at the first null. Views after it are not checked,
        // so the message reports only that one.
        missingId: {
            // A root of any other type throws ClassCastException before any lookup.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // Assigned before the lookup so the throw below can name the view that was not found.
            id = 2131362110;
            // A view with this id but of another type throws ClassCastException, not the message
            // below.
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362110);
            if (backButton != null) {
                id = 2131362181;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362181);
                if (actionButton != null) {
                    id = 2131362342;
                    ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362342);
                    if (searchLayout != null) {
                        id = 2131362483;
                        AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131362483);
                        if (searchInput != null) {
                            id = 2131362689;
                            AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362689);
                            if (clearIcon != null) {
                                id = 2131363199;
                                RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363199);
                                if (resultsList != null) {
                                    id = 2131363352;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363352);
                                    if (scrollView != null) {
                                        id = 2131363564;
                                        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363564);
                                        if (emptyText != null) {
                                            id = 2131363565;
                                            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363565);
                                            if (footerText != null) {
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
        // Reached only after a null lookup. id still holds that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
