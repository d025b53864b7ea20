/*
 * View binding over a LinearLayout root with three text views and an included toolbar, whose data
 * binding comes from ReservationToolbarBinding.bind. inflate builds the tree without attaching it,
 * adds it to parent on request and calls bind. bind resolves the children in a fixed order and
 * throws for the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * View binding of social_logins_fragment, the connected social sign-ins.
 */
public final class SocialLoginsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReservationToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialTextView tvAppleConnect;

  @NonNull
  public final MaterialTextView tvFacebookConnect;

  @NonNull
  public final MaterialTextView tvGoogleConnect;

  private SocialLoginsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ReservationToolbarBinding toolbarInclude, @NonNull MaterialTextView tvAppleConnect, @NonNull MaterialTextView tvFacebookConnect, @NonNull MaterialTextView tvGoogleConnect) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.tvAppleConnect = tvAppleConnect;
    this.tvFacebookConnect = tvFacebookConnect;
    this.tvGoogleConnect = tvGoogleConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.social_logins_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarInclude;
      // Looked up as a plain View because this id belongs to the include's root; its typed binding
      // is made in the next step.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // This runs before the text views are checked, so the toolbar's binding is already attached
      // to its view even when a later lookup fails and bind throws.
      ReservationToolbarBinding binding_toolbarInclude = ReservationToolbarBinding.bind(toolbarInclude);

      id = R.id.tvAppleConnect;
      MaterialTextView tvAppleConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleConnect == null) {
        break missingId;
      }

      id = R.id.tvFacebookConnect;
      MaterialTextView tvFacebookConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookConnect == null) {
        break missingId;
      }

      id = R.id.tvGoogleConnect;
      MaterialTextView tvGoogleConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleConnect == null) {
        break missingId;
      }

      return new SocialLoginsFragmentBinding((LinearLayout) rootView, binding_toolbarInclude, tvAppleConnect, tvFacebookConnect, tvGoogleConnect);
    }
    // getResourceName turns the id left by the break into its full resource name for the message,
    // for example the tvGoogleConnect id when that was the last lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
