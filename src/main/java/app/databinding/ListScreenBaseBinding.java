/*
 * Declares the views of a list screen as public fields: a toolbar, two recycler lists, a slide
 * selector, a button, four labels and their containers. Concrete bindings fill these fields
 * through the protected constructor. The static bind methods attach to an already inflated view
 * tree by handing it, with the list_screen layout id, to ViewDataBinding, and return the result
 * cast to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SlideSelectionView slideSelection;

  /**
   * This is the binding of an included layout, not a single view, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments arrive in a different order from the field declarations, with the labels last from
   * one to four, so a subclass must pass views in this parameter order. The first three arguments
   * go straight to ViewDataBinding.
   */
  protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, View divider, ConstraintLayout contentLayout, LinearLayout listLayout,
      RecyclerView primaryList, RecyclerView secondaryList, SlideSelectionView slideSelection,
      ToolbarBinding toolbar, MaterialTextView labelOne, MaterialTextView labelTwo,
      MaterialTextView labelThree, MaterialTextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.button = button;
    this.divider = divider;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.listLayout = listLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.slideSelection = slideSelection;
    this.toolbar = toolbar;
  }

  /**
   * Uses whatever default binding component DataBindingUtil currently holds, which may be null.
   */
  public static ListScreenBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListScreenBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on list_screen being bound to a subclass of this type.
    return (ListScreenBaseBinding) ViewDataBinding.bind(component, view, R.layout.list_screen);
  }
}
