/*
 * Abstract base binding that exposes one FragmentContainerView, set once by a subclass constructor
 * along with the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
