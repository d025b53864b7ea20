/*
 * Abstract binding for the toolbar layout. It exposes the back button, close button, title and
 * divider views, which subclass constructors set once. It can also bind a binding to an existing
 * toolbar root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final MaterialTextView titleView;
    public final View divider;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , AppCompatImageView closeButton
            , MaterialTextView titleView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.divider = divider;
    }

    /**
     * Delegates to bindTo, passing DataBindingUtil's default component.
     */
    public static ToolbarBinding bind(View root) {
        return bindTo(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ToolbarBinding bindTo(View _root, Object _bindingComponent) {
        // The binding produced for root as the toolbar layout is cast to ToolbarBinding before it
        // is returned.
        return (ToolbarBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.toolbar);
    }
}
