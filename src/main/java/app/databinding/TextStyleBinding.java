/*
 * Abstract binding for a single text view styled by four variables: a label pair of text and a
 * selected flag, a text appearance id, and selected and normal colours. TextStyleBindingImpl
 * implements the setters and applies the values in executeBindings.
 */
package app.databinding;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextStyleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView textView;
    // variables
    protected Pair<String, Boolean> label;
    protected Integer appearance;
    protected Integer selectedColor;
    protected Integer normalColor;

    protected TextStyleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setNormalColor(@Nullable Integer normalColor);

    public abstract void setSelectedColor(@Nullable Integer selectedColor);

    public abstract void setAppearance(@Nullable Integer appearance);
}
