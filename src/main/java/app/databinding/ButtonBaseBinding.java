/*
 * Abstract data binding base that holds one MaterialButton and a nullable Boolean enabled variable
 * for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton button;

    protected Boolean mEnabled;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
