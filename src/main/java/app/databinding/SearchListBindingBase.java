/*
 * Gives screens typed, final references to each view of a search-and-list layout: the header
 * buttons, the search input, the logo, the title and subtitle, two rows, two recycler lists, a
 * results container, a divider and the root. It binds no data and keeps no state beyond these
 * references, which the subclass supplies once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class SearchListBindingBase extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final AppCompatEditText searchInput;

  public final FrameLayout resultsContainer;

  public final AppCompatImageButton clearButton;

  public final AppCompatImageButton filterButton;

  public final AppCompatImageButton menuButton;

  public final AppCompatImageView logoView;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final RelativeLayout headerLayout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  /**
   * Parameter order is the only link between each view and its field. Several parameters share a
   * type, such as the four image buttons, the two rows, the two lists and the two text views, so a
   * swap compiles yet wires the wrong view.
   */
  protected SearchListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatEditText searchInput, FrameLayout resultsContainer,
      AppCompatImageButton clearButton, AppCompatImageButton filterButton,
      AppCompatImageButton menuButton, AppCompatImageView logoView, LinearLayout firstRow,
      LinearLayout secondRow, RelativeLayout headerLayout, RecyclerView firstList,
      RecyclerView secondList, ConstraintLayout rootLayout, View divider,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.resultsContainer = resultsContainer;
    this.clearButton = clearButton;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.logoView = logoView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.headerLayout = headerLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
