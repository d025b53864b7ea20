/*
 * Abstract binding for a layout whose root LinearLayout holds a FragmentContainerView. It declares
 * no variables, and FragmentContainerBindingImpl supplies both views from its mapped bindings
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * FragmentContainerBindingImpl passes 0 here because it observes nothing.
     */
    protected FragmentContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout container, @NonNull FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

}
