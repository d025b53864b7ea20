/*
 * Base for bindings whose layout exposes one MaterialTextView; the constructor passes the binding
 * arguments up and stores the text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextBindingBase extends ViewDataBinding {

    public final MaterialTextView textView;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
