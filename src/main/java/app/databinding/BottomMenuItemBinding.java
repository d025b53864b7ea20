/*
 * Keeps the icon, frame and two text views of a bottom menu row as fixed references on top of
 * ViewDataBinding, and exposes the bound menu entry through a getter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.data.model.entity.BottomMenu;

public abstract class BottomMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * No constructor argument fills this, so it is null until a subclass sets it.
   */
  protected BottomMenu menu;

  protected BottomMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, FrameLayout container, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns null until a menu has been stored.
   */
  @Nullable
  public BottomMenu getMenu() {
    return menu;
  }
}
