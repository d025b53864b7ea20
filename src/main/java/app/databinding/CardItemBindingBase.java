/*
 * Abstract binding for the adapter_promotional_card_hor card layout. It exposes the card, its
 * avatar and thumbnail images, info and footer rows, title and subtitle texts and an action
 * button. A concrete class such as CardsGridBinding resolves these views and forwards them to the
 * constructor. The static inflate methods inflate the layout through the data binding library and
 * return the generated binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class CardItemBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  protected CardItemBindingBase(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton actionButton,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView thumbnailImage,
      @NonNull LinearLayout infoLayout, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout footerLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    // Subclasses must match this argument order; for example, CardsGridBinding passes bindings[0]
    // as cardView and bindings[7] as actionButton.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.infoLayout = infoLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CardItemBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default binding component. The parent supplies layout params, and with
    // attachToParent true the inflated view is also added to it.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemBindingBase inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates adapter_promotional_card_hor and builds its binding; the cast
    // assumes that layout's generated binding extends this class.
    return (CardItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_promotional_card_hor, parent, attachToParent, component);
  }
}
