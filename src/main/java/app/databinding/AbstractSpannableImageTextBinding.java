/*
 * Abstract data-binding base for an image-and-text item whose description is a spannable string.
 * It stores the image, title and subtitle views handed in by a subclass. The description lives in
 * a protected field that the subclass writes and then reads back when it binds.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSpannableImageTextBinding extends ViewDataBinding {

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
     * Starts as null; subclasses write it and read it back during their binding pass.
     */
    protected SpannableString description;

    protected AbstractSpannableImageTextBinding(Object bindingComponent, View root, int localFieldCount,
                                        ShapeableImageView imageView, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
