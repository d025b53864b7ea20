/*
 * Abstract data-binding base for a list screen. It exposes a load-more button, the RecyclerView, a
 * nested toolbar binding and the empty and error texts, and it declares two bindable Integer
 * variables for paging. A subclass finds the views and passes them to the constructor, which
 * stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListBinding extends ViewDataBinding {
    /**
     * Marked bindable so a subclass can notify observers when the value changes. This class only
     * declares pageSize and pageNumber and never reads or writes them.
     */
    @Bindable
    protected Integer pageSize;
    @Bindable
    protected Integer pageNumber;

    @NonNull
    public final MaterialButton loadMoreButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Binding of an included toolbar layout, nested inside this binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView errorText;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton loadMoreButton, RecyclerView itemList, ToolbarBinding toolbar, MaterialTextView emptyText, MaterialTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreButton = loadMoreButton;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }
}
