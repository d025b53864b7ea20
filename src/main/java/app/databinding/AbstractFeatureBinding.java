/*
 * Abstract data binding base holding two image views and a label text view supplied by a subclass,
 * plus a Feature variable for subclasses to assign. ViewDataBinding gets the root and i2 as its
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.monetization.model.Feature;

public abstract class AbstractFeatureBinding extends ViewDataBinding {

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final MaterialTextView labelText;

    /**
     * Null until a subclass sets it.
     */
    protected Feature feature;

    protected AbstractFeatureBinding(Object obj, View view, int i2,
            AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
            MaterialTextView materialTextView) {
        super(obj, view, i2);
        this.leadingIcon = appCompatImageView;
        this.trailingIcon = appCompatImageView2;
        this.labelText = materialTextView;
    }
}
