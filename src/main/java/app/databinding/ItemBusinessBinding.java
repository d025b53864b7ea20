/*
 * Holds the name text view of adapter_business; a subclass constructor sets it once, and inflate
 * returns the binding registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base of a business row (adapter_business).
 */
public abstract class ItemBusinessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView nameText;

  protected ItemBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params; with
    // attachToRoot true the row is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_business, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
