/*
 * Abstract binding for a layout with a single MaterialTextView. It is created by inflating a
 * layout, not by binding an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class FragmentTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView textView;

    protected FragmentTextBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull MaterialTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static FragmentTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates adapter_listing_header and returns its binding cast to this
        // type. When attachToRoot is true the new view is added to root. When it is false, root,
        // if given, only supplies layout params.
        return (FragmentTextBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.adapter_listing_header,
            root,
            attachToRoot,
            bindingComponent
        );
    }
}
