/*
 * Wraps the form_view layout. inflate builds the view tree unattached, adds it to the parent only
 * when asked, and then calls bind. bind resolves each required child by id and builds a holder
 * whose six view fields never change. The first absent child stops bind, which throws a
 * NullPointerException naming that resource.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FormViewBinding {

  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * This is the same object as rootView, because bind passes the root twice: once as the root and
   * once as this field.
   */
  public final androidx.core.widget.NestedScrollView scrollView;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final com.google.android.material.textview.MaterialTextView titleView;

  public final com.google.android.material.textview.MaterialTextView subtitleView;

  public final androidx.appcompat.widget.AppCompatEditText inputField;

  public final com.google.android.material.button.MaterialButton actionButton;

  private FormViewBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull com.google.android.material.button.MaterialButton actionButton,
      @NonNull androidx.appcompat.widget.AppCompatEditText inputField,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconView,
      @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull com.google.android.material.textview.MaterialTextView titleView,
      @NonNull com.google.android.material.textview.MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false, so the parent only supplies layout params.
    // Attaching is done by the addView call below, and bind then runs on the same root in either
    // case.
    View rootView = inflater.inflate(com.raldeto.android.R.layout.form_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FormViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. The lookups run actionButton, inputField, iconView, titleView,
    // subtitleView. For example, if only iconView is absent, the message names the iconView
    // resource.
    missingId: {
      id = com.raldeto.android.R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.inputField;
      androidx.appcompat.widget.AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.iconView;
      androidx.appcompat.widget.AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the scroll view. If the root is some
      // other type, this cast throws a ClassCastException instead of the missing-id error.
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

      id = com.raldeto.android.R.id.titleView;
      com.google.android.material.textview.MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.subtitleView;
      com.google.android.material.textview.MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new FormViewBinding((androidx.core.widget.NestedScrollView) rootView, actionButton,
          inputField, iconView, scrollView, titleView, subtitleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
