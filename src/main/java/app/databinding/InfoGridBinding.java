/*
 * Abstract holder for a card made of one linear layout and seven label text views, plus an Integer
 * field for a bound count. The constructor passes each view in once and keeps it as a public final
 * field, so callers reach the labels directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoGridBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout cardInfoGrid;

  @NonNull
  public final MaterialTextView labelAppliedJobs;

  @NonNull
  public final MaterialTextView labelCapacity;

  @NonNull
  public final MaterialTextView labelDistance;

  @NonNull
  public final MaterialTextView labelDuration;

  @NonNull
  public final MaterialTextView labelFavorites;

  @NonNull
  public final MaterialTextView labelPrice;

  @NonNull
  public final MaterialTextView labelStatus;

  /**
   * A boxed Integer, so it may be null until a value is stored; subclasses keep the bound count
   * here.
   */
  protected Integer mCount;

  protected InfoGridBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout cardInfoGrid,
      @NonNull MaterialTextView labelAppliedJobs, @NonNull MaterialTextView labelCapacity,
      @NonNull MaterialTextView labelDistance, @NonNull MaterialTextView labelDuration,
      @NonNull MaterialTextView labelFavorites, @NonNull MaterialTextView labelPrice,
      @NonNull MaterialTextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoGrid = cardInfoGrid;
    this.labelAppliedJobs = labelAppliedJobs;
    this.labelCapacity = labelCapacity;
    this.labelDistance = labelDistance;
    this.labelDuration = labelDuration;
    this.labelFavorites = labelFavorites;
    this.labelPrice = labelPrice;
    this.labelStatus = labelStatus;
  }
}
