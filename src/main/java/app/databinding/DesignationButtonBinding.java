/*
 * Base binding for a single-button layout that carries a Designation item. Subclasses set the
 * designation field and style the button from it during a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.data.model.response.Designation;

public abstract class DesignationButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    // variables
    @Nullable
    protected Designation designation;

    protected DesignationButtonBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
