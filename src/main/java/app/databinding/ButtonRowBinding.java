package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of button_row, the row that refresh_list includes; nothing in it is looked up.
 */
public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ButtonRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ButtonRowBinding((LinearLayout) rootView);
  }
}
