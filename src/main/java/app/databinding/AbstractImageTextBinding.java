/*
 * Abstract data-binding base for a horizontal list item showing an image with a title and a
 * subtitle. A subclass supplies the three located views to the constructor. The static inflate
 * methods create the item layout and return the binding the library generated for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    // ShapeableImageView - The item image.
    @NonNull
    public final ShapeableImageView imageView;

    // TextView - The item title or description.
    @NonNull
    public final MaterialTextView titleView;

    // MaterialTextView - The item subtitle.
    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * Views are stored exactly as passed; the subclass decides which view fills which slot.
     */
    protected AbstractImageTextBinding(Object bindingComponent, View root, int localFieldCount,
                                        ShapeableImageView imageView, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Delegates using the library's default binding component.
     */
    public static AbstractImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the generated binding for the horizontal image-text item layout
        // extends this class.
        return (AbstractImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_text_horizontal,
                parent, attachToParent, bindingComponent);
    }
}
