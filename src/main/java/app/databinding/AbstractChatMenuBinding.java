/*
 * Abstract data-binding base for a chat context-menu row. It holds the row's icon, action icon and
 * label views, which are supplied once through the constructor. It also keeps a context menu value
 * that subclasses may fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.chat.model.ChatContextMenu;

public abstract class AbstractChatMenuBinding extends ViewDataBinding {

    // ImageView - The icon image.
    @NonNull
    public final AppCompatImageView iconView;

    // ImageView - The action icon image.
    @NonNull
    public final AppCompatImageView actionIcon;

    // TextView - The label text.
    @NonNull
    public final MaterialTextView labelView;

    /**
     * Starts as null and may stay null, so any code that reads it must handle that case.
     */
    @Nullable
    protected ChatContextMenu contextMenu;

    /**
     * Subclasses pass in views they have already located; this base only stores them, after the
     * library constructor has run.
     */
    protected AbstractChatMenuBinding(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatImageView iconView, AppCompatImageView actionIcon, MaterialTextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.labelView = labelView;
    }
}
