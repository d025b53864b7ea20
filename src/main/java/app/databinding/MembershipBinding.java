/*
 * Abstract data binding base for a membership plan card. It exposes the card's button, card view,
 * image, nested plan list and text views as final fields, each set once by the protected
 * constructor. It also holds the MembershipContent the layout binds to. This class never assigns
 * mMembership, so getMembership returns null until a subclass stores a value there.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.monetization.model.MembershipContent;

public abstract class MembershipBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout layoutMembershipPlansItem;

  /**
   * A RecyclerView nested inside the card; no adapter is set on it here.
   */
  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final MaterialTextView textPlanName;

  @NonNull
  public final MaterialTextView textPlanPrice;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Protected so subclasses can assign it; read back through getMembership.
   */
  protected MembershipContent mMembership;

  protected MembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCardView cardView, ShapeableImageView imageView,
      FrameLayout layoutMembershipPlansItem, RecyclerView listItem, MaterialTextView textPlanName,
      MaterialTextView textPlanPrice, MaterialTextView textSubtitle, MaterialTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutMembershipPlansItem = layoutMembershipPlansItem;
    this.listItem = listItem;
    this.textPlanName = textPlanName;
    this.textPlanPrice = textPlanPrice;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Nullable
  public MembershipContent getMembership() {
    return mMembership;
  }
}
