/*
 * Abstract data-binding base for a layout with one ShapeableImageView and one MaterialTextView,
 * plus a protected BusinessDetail variable for subclasses to fill. The constructor hands the
 * component, root and observed-field count to ViewDataBinding and keeps both views in final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.BusinessDetail;

public abstract class BusinessDetailBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final MaterialTextView nameView;
    // variables
    protected BusinessDetail businessDetail;

    /**
     * localFieldCount is the number of observable objects the concrete subclass tracks, and it is
     * passed to the superclass unchanged.
     */
    protected BusinessDetailBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ShapeableImageView imageView, @NonNull MaterialTextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
    }
}
