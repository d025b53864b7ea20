/*
 * Abstract data-binding holder for one title text view plus a stateMap variable that pairs a
 * string with a NavDirections value. The constructor passes the component, root and observed-field
 * count to ViewDataBinding and stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleStateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialTextView titleView;
    // variables
    protected kotlin.Pair<String, androidx.navigation.NavDirections> stateMap;

    protected TitleStateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
