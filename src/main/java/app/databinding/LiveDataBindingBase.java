/*
 * Abstract data-binding base for a layout with a container and a RecyclerView. It also declares a
 * LiveData<Boolean> field that concrete subclasses receive through bindLiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveDataBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  protected LiveData<Boolean> liveData;

  protected LiveDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  /**
   * Each concrete layout binding implements this method to take the LiveData<Boolean> it binds
   * against.
   */
  public abstract void bindLiveData(LiveData<Boolean> liveData);
}
