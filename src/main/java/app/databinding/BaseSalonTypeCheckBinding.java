/*
 * Abstract binding holding one CheckBox and the SalontypesmappingSet shown with it. The view is
 * fixed at construction, and the mapping is left for subclasses to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldeto.android.screens.business_listing.model.SalontypesmappingSet;

public abstract class BaseSalonTypeCheckBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    /**
     * Null until a subclass sets it, so getSalonTypesMapping may return null.
     */
    protected SalontypesmappingSet salonTypesMapping;

    protected BaseSalonTypeCheckBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    @Nullable
    public SalontypesmappingSet getSalonTypesMapping() {
        return salonTypesMapping;
    }
}
