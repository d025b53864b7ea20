/*
 * Base for bindings whose single variable is a nullable Integer held in mValue for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIntegerBinding extends ViewDataBinding {

    protected Integer mValue;

    protected BaseIntegerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
