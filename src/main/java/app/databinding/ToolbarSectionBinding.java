/*
 * Base type for a two-view toolbar section binding; subclasses pass the image and title views
 * through this constructor, and they stay fixed afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarSectionBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialTextView titleView;

  /**
   * Passes the local field count on to ViewDataBinding and stores both views as given.
   */
  protected ToolbarSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
