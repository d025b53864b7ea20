/*
 * Declares typed references to the views of a search form: two buttons, a card, an edit text, a
 * title text view and an included toolbar binding. Subclasses fill the final fields once from
 * their bindings array. The static bind methods attach the concrete binding to an already-inflated
 * fragment_listing_add_rental_rules view tree and return it typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class SearchFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatEditText searchField;
    /**
     * The toolbar is a nested binding rather than a view, so subclasses must forward invalidation
     * and rebinds to it.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Argument order must match the slots the subclass passes. Swapping the two buttons would
     * still compile.
     */
    protected SearchFormBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton firstButton
            , com.google.android.material.button.MaterialButton secondButton
            , com.google.android.material.card.MaterialCardView cardView
            , androidx.appcompat.widget.AppCompatEditText searchField
            , ToolbarBinding toolbarBinding
            , com.google.android.material.textview.MaterialTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardView = cardView;
        this.searchField = searchField;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View root) {
        // Passes the default binding component from DataBindingUtil, which is null unless the app
        // has set one.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFormBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding registered for this layout on an existing view.
        // The cast assumes that binding extends this class.
        return (SearchFormBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_listing_add_rental_rules);
    }
}
