/*
 * Abstract data binding base that keeps the FragmentContainerView a subclass passes in, while
 * ViewDataBinding receives the root view and i2 as its local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AbstractContainerBinding extends ViewDataBinding {

    public final FragmentContainerView container;

    protected AbstractContainerBinding(Object obj, View view, int i2,
                                       FragmentContainerView fragmentContainerView) {
        super(obj, view, i2);
        this.container = fragmentContainerView;
    }
}
