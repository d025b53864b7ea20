/*
 * Abstract base for a follower row binding that keeps two buttons, an avatar image and a name text
 * view, plus the follower assigned to the row. The subclass fills the views through the
 * constructor and sets mFollower. getFollower returns that field as it is, null before any
 * follower is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.data.model.entity.Follower;

public abstract class FollowerItemBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatImageView avatarView;

  public final MaterialTextView nameView;

  protected Follower mFollower;

  protected FollowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      AppCompatImageView avatarView, MaterialTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  public Follower getFollower() {
    return mFollower;
  }
}
