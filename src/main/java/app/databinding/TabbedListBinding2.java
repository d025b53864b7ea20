/*
 * Abstract data-binding base for a listing amenities layout. It exposes a title, two buttons, a
 * content layout, a RecyclerView, a TabLayout and an included toolbar binding as final fields. The
 * static bind methods attach to an already inflated view through the data-binding library, which
 * picks the binding class registered for the layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class TabbedListBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Included layout, so it is held as its own ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected TabbedListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialButton primaryButton, MaterialButton secondaryButton,
      LinearLayout contentLayout, RecyclerView listView, TabLayout tabLayout,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TabbedListBinding2 bind(@NonNull View view) {
    // Uses the default binding component, which is null when none is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabbedListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library creates. The cast depends on that class
    // extending this one.
    return (TabbedListBinding2)bind(component, view, R.layout.fragment_listing_amenities);
  }
}
