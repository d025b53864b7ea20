/*
 * Binds a chat context-menu row. The public constructor maps four views of the inflated layout
 * into slots, hands three of them to AbstractChatMenuBinding, and marks the binding dirty so the
 * framework schedules a pass. The menu model arrives through setVariable or setMenu and is only
 * stored. executeBindings clears the dirty flags and writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.chat.model.ChatContextMenu;

public class ChatContextMenuBinding extends AbstractChatMenuBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps layout view ids to slot indexes in the array that mapBindings returns; slot 0 holds the
     * root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.actionImageView, 1);
        viewIds.put(R.id.text_menu, 2);
        viewIds.put(R.id.actionTextView, 3);
    }

    private final LinearLayout rootLayout;
    private long pendingFlags = -1L;

    public ChatContextMenuBinding(@NonNull DataBindingComponent privateIdentifier, @NonNull View contentView) {
        // Four slots: the root at 0 plus the three ids registered in the static block.
        this(privateIdentifier, contentView, ViewDataBinding.mapBindings(privateIdentifier, contentView, 4, bindingIncludes, viewIds));

    }

    private ChatContextMenuBinding(@NonNull DataBindingComponent privateIdentifier, @NonNull View contentView, @NonNull Object[] viewBindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(privateIdentifier, contentView, 0, (AppCompatImageView) viewBindings[3], (AppCompatImageView) viewBindings[1], (MaterialTextView) viewBindings[2]);
        this.rootLayout = (LinearLayout) viewBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets. Any non-zero value, including the initial
            // -1, keeps hasPendingBindings true until executeBindings zeroes it.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variantFound = false;
        // Only BR.item is accepted, and a value that is not a ChatContextMenu throws
        // ClassCastException at the cast. Any other id returns false.
        if (BR.item == variableId) {
            setMenu((ChatContextMenu) value);
            variantFound = true;
        }
        return variantFound;
    }

    public void setMenu(ChatContextMenu menu) {
        this.contextMenu = menu;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

}
