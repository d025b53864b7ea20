/*
 * Abstract data-binding holder for a scheduling layout. It holds cancel and save buttons, left and
 * right frames each paired with a LinearLayout container, two RecyclerViews, a SlideSelectionView
 * and an included toolbar layout. It declares no variables and no bind or inflate methods. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and stores
 * each reference in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public abstract class ScheduleBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final SlideSelectionView slideSelector;
    /**
     * The toolbar is held as its own binding object rather than as a View, so its children are
     * reached through includedLayout's fields.
     */
    @NonNull
    public final ToolbarBinding includedLayout;

    protected ScheduleBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
        @NonNull FrameLayout leftFrame, @NonNull LinearLayout leftContainer,
        @NonNull FrameLayout rightFrame, @NonNull LinearLayout rightContainer,
        @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
        @NonNull SlideSelectionView slideSelector, @NonNull ToolbarBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.leftFrame = leftFrame;
        this.leftContainer = leftContainer;
        this.rightFrame = rightFrame;
        this.rightContainer = rightContainer;
        this.firstList = firstList;
        this.secondList = secondList;
        this.slideSelector = slideSelector;
        this.includedLayout = includedLayout;
    }
}
