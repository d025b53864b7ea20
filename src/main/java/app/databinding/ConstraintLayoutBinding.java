/*
 * View binding for a screen whose root is a ConstraintLayout; it exposes no child views. inflate
 * builds the view tree unattached, adds it to the parent by hand when asked, and wraps the result
 * through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.raldeto.android.R;

public final class ConstraintLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs to cast. attachToParent true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.fragment_under_construction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a ConstraintLayout; any other view type throws
        // ClassCastException.
        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }
}
