/*
 * Abstract binding for a user experience item layout, exposing its action button and a
 * MdUserExperienceResponseItem field for the concrete class to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldeto.android.screens.profile.model.MdUserExperienceResponseItem;

public abstract class UserExperienceItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Protected with no setter here; it stays null until a subclass assigns it.
   */
  protected MdUserExperienceResponseItem userExperience;

  protected UserExperienceItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

}
