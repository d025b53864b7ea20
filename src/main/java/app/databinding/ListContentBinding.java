package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for a list screen. includedLayout is the nested binding of an included toolbar
 * layout; the other two fields are plain views.
 */
public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarBinding includedLayout;

  @NonNull
  public final MaterialTextView settingsHint;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ToolbarBinding includedLayout, MaterialTextView settingsHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.includedLayout = includedLayout;
    this.settingsHint = settingsHint;
  }
}
