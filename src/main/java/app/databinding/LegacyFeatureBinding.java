/*
 * Abstract binding that holds one title text view and a legacy feature value for subclasses to
 * bind. Only subclasses assign legacyFeature, and the getter returns whatever they stored, or null
 * if they stored nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.monetization.model.FeatureLegacy;

public abstract class LegacyFeatureBinding extends ViewDataBinding {

    public final MaterialTextView titleText;
    protected FeatureLegacy legacyFeature;

    protected LegacyFeatureBinding(Object component, View root, int localFieldCount
        , MaterialTextView titleText) {
        super(component, root, localFieldCount
        );
        this.titleText = titleText;
    }
    public FeatureLegacy getLegacyFeature() {
        return legacyFeature;
    }
}
