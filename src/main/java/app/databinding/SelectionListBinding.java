/*
 * Declares the typed views of the fragment_host_paywall layout for the data binding library, which
 * supplies a concrete subclass and fills these fields through the protected constructor. The
 * static bind methods ask ViewDataBinding to bind an existing view to that layout and cast the
 * result to this type. The one-argument form uses the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

/**
 * Abstract, so instances come only from the library's concrete subclass, never from new.
 */
public abstract class SelectionListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final MaterialCardView middleCard;

  @NonNull
  public final MaterialCardView rightCard;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SlideSelectionView slideSelector;

  @NonNull
  public final MaterialTextView labelText1;

  @NonNull
  public final MaterialTextView labelText2;

  @NonNull
  public final MaterialTextView labelText3;

  @NonNull
  public final MaterialTextView labelText4;

  @NonNull
  public final MaterialTextView labelText5;

  @NonNull
  public final MaterialTextView labelText6;

  @NonNull
  public final MaterialTextView labelText7;

  @NonNull
  public final MaterialTextView labelText8;

  /**
   * _bindingComponent, _root and _localFieldCount pass to ViewDataBinding unchanged. The view
   * fields are then stored as given, with no checks here.
   */
  protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialCardView leftCard, MaterialCardView middleCard,
      MaterialCardView rightCard, RecyclerView primaryList, RecyclerView secondaryList,
      SlideSelectionView slideSelector, MaterialTextView labelText1, MaterialTextView labelText2,
      MaterialTextView labelText3, MaterialTextView labelText4, MaterialTextView labelText5,
      MaterialTextView labelText6, MaterialTextView labelText7, MaterialTextView labelText8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftCard = leftCard;
    this.middleCard = middleCard;
    this.rightCard = rightCard;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.slideSelector = slideSelector;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
  }

  public static SelectionListBinding bind(@NonNull View view) {
    // Uses the component last set globally through DataBindingUtil.setDefaultComponent, which may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with this layout id. The cast throws
    // ClassCastException if the binding returned is not a SelectionListBinding.
    return (SelectionListBinding)bind(component, view, R.layout.fragment_host_paywall);
  }
}
