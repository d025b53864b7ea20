/*
 * Abstract base for a panel binding with a button, a recycler view and an included toolbar
 * binding; the constructor stores the three after the base class records the root and local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
