/*
 * Abstract data binding base holding a RecyclerView and a text view as public final fields, plus a
 * static inflate that builds the concrete binding for its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base of the discount sheet (discount_bottom_sheet): a title over the list of discounts.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDiscounts;

  @NonNull
  public final MaterialTextView titleView;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDiscounts, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiscounts = rvDiscounts;
    this.titleView = titleView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through data binding with the default component and adds the view to root when
    // attachToRoot is true. The result is typed as this class, so the binding generated for the
    // layout must extend it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.discount_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
