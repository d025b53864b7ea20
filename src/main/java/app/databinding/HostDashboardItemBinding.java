/*
 * Binds a dashboard card to a HostDashboardFragment.IntroItem. The item's title, subtitle, image
 * and button text fill four views, and a click on the button runs the item's action. setItem
 * stores the item in the inherited mDashboardAction and sets bit 1, while invalidateAll sets bit
 * 2. executeBindings copies and clears the flags, attaches the click listener on a full rebind and
 * rewrites the four views when either bit is set. The listener calls onClick, which reads
 * whichever item is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.screens.host.view.HostDashboardFragment;

public class HostDashboardItemBinding extends HostDashboardButtonBinding implements callback.ClickListener.ClickHandler {

    /**
     * No includes and no ID map: mapBindings locates all five views from their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final ShapeableImageView iconImage;
    @NonNull
    private final MaterialTextView subtitleText;
    @NonNull
    private final MaterialTextView titleText;
    /**
     * Created once in the constructor, with this binding as handler and source ID 1.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public HostDashboardItemBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 the icon, 2 the title, 3 the subtitle and 4 the
        // button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever arrives here.
        return false;
    }

    @Override
    public final void onClick(int sourceId, @Nullable View view) {
        // sourceId is ignored because this binding creates only one listener. The item is read at
        // click time, so a click after setItem runs the new item's action. With no item or no
        // action the click does nothing, and the returned Unit is discarded.
        HostDashboardFragment.IntroItem action = mDashboardAction;
        if (action != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = action.getAction();
            if (callback != null) {
                kotlin.Unit ignored = callback.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        // Only BR.item is handled; any other ID returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((HostDashboardFragment.IntroItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setItem(@Nullable HostDashboardFragment.IntroItem item) {
        // Kept in the superclass field that onClick also reads, so the click behaviour follows the
        // item at once, even before the rebind runs.
        this.mDashboardAction = item;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // A local copy, so one pass uses a single item even if setItem runs meanwhile.
        HostDashboardFragment.IntroItem action = mDashboardAction;
        String title = null;
        int image = 0;
        String positive = null;
        String subTitle = null;

        // With a null item the four values stay null and 0. The texts are then cleared, and
        // setImageResource(0) leaves the icon empty.
        if ((dirty & 3L) != 0L && action != null) {
            title = action.getTitle();
            image = action.getImage();
            positive = action.getButtonText();
            subTitle = action.getSubTitle();
        }

        // Flag 2 is only set by invalidateAll, so the listener is attached on full rebinds
        if ((dirty & 2L) != 0) {
            button.setOnClickListener(clickListener);
        }

        if ((dirty & 3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text has the same content
            // as the current text, so unchanged labels are not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, positive);
            iconImage.setImageResource(image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subTitle);
        }
    }

    private HostDashboardItemBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (MaterialButton) bindings[4]);

        button.setTag(null);
        // Each mapped view's tag is cleared once mapBindings has used it to find the view.
        frameRoot = (FrameLayout) bindings[0];
        frameRoot.setTag(null);
        iconImage = (ShapeableImageView) bindings[1];
        iconImage.setTag(null);
        titleText = (MaterialTextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (MaterialTextView) bindings[3];
        subtitleText.setTag(null);

        setRootTag(root);

        // The listener must exist before invalidateAll, because the bit-2 pass attaches whatever
        // clickListener holds.
        clickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }
}
