/*
 * Base binding for a layout made of one text view, carrying a nullable String variable that
 * subclasses set through their variable setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView textView;
    // variables
    @Nullable
    protected String text;

    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.textview.MaterialTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
