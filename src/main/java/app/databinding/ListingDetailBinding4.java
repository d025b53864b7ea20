/*
 * Abstract data-binding base for a listing detail layout. It holds a content frame, an actions
 * container, an included headline toolbar binding and four text views, all set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListingDetailBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ItemRowBinding headlineToolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Subclasses pass in the views they mapped from the inflated layout. The fields are final, so
   * these references stay fixed for the life of the binding.
   */
  protected ListingDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LinearLayout actionsContainer, ItemRowBinding headlineToolbar,
      MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView descriptionText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.actionsContainer = actionsContainer;
    this.headlineToolbar = headlineToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }
}
