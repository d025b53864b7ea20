/*
 * Holds the RecyclerView and the included toolbar binding of fragment_initiate_reach_out; a
 * subclass constructor sets both once, and inflate asks ViewDataBinding.inflateInternal, with the
 * default component, for the binding registered to the layout.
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

import com.raldeto.android.R;

/**
 * Base of the reach-out screen (fragment_initiate_reach_out): the list of users under the included
 * toolbar.
 */
public abstract class InitiateReachOutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInitiateReachOut;

  /**
   * header is a ToolbarBinding for the include, so its views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding header;

  protected InitiateReachOutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInitiateReachOut, ToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInitiateReachOut = rvInitiateReachOut;
    this.header = header;
  }

  @NonNull
  public static InitiateReachOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_initiate_reach_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
