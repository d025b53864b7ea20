package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.business_listing.model.DailyChecklist;

public abstract class DailyChecklistItemBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialTextView title;

  /**
   * Null until a daily checklist is set, so code reading it must handle null.
   */
  protected DailyChecklist mDailyChecklist;

  protected DailyChecklistItemBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
