/*
 * Abstract binding for a list screen with a button, a RecyclerView, an included toolbar binding
 * and a title text, each stored by the constructor as a final public reference. The bind overloads
 * attach to an existing root view instead of inflating one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class FragmentListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A binding of an included layout rather than a view; its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView titleText;

    protected FragmentListBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull MaterialButton button,
        @NonNull RecyclerView recyclerView,
        @NonNull ToolbarBinding toolbar,
        @NonNull MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListBinding bind(
        @NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds against R.layout.fragment_listing_discount and casts the result, so view must be
        // the root of that layout.
        return (FragmentListBinding) ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.fragment_listing_discount
        );
    }
}
