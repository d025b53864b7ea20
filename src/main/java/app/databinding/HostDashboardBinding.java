/*
 * Typed holder for a screen built from 29 views and one nested binding, including an app bar, a
 * toolbar, five section layouts, five RecyclerViews, text views and icons, so callers reach each
 * one as a field. The static inflate methods inflate the fragment_home layout through the
 * data-binding runtime and cast the result. HostDashboardBindingImpl supplies the concrete
 * constructor that maps each inflated view into these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class HostDashboardBinding extends ViewDataBinding {
  public final View headerDivider;

  public final AppBarLayout appBar;

  public final MaterialCardView photoCard;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the view whose id is contactDetailsRow, as mapped in HostDashboardBindingImpl.
   */
  public final LinearLayout detailsLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialAutoCompleteTextView locationInput;

  public final FrameLayout frameContainer;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView shareIcon;

  /**
   * Filled from the view whose id is sixthButton, so the field name and the view id differ.
   */
  public final MaterialButton actionButton;

  /**
   * Filled from the view whose id is imageEight.
   */
  public final AppCompatImageView closeIcon;

  public final LinearLayout section1Layout;

  public final LinearLayout section2Layout;

  public final LinearLayout section3Layout;

  public final LinearLayout section4Layout;

  public final LinearLayout section5Layout;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final RecyclerView recyclerThree;

  public final RecyclerView recyclerFour;

  public final RecyclerView recyclerFive;

  /**
   * Filled from the view whose id is scrollViewMain.
   */
  public final NestedScrollView scrollView;

  /**
   * Filled from the view whose id is refreshLayout2.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  /**
   * Can be null. The subclass builds a DropdownFieldBinding only when a view was mapped for the id
   * toolbarBinding and passes null otherwise, so check it before use.
   */
  public final DropdownFieldBinding toolbarBinding;

  /**
   * titleText, subtitleText, footerText and captionText come from the ids titleText8,
   * subtitleText2, footerText3 and seventhTitle respectively.
   */
  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView footerText;

  public final MaterialTextView captionText;

  /**
   * Arguments are positional, and HostDashboardBindingImpl passes its mapped views in exactly this
   * order. Any added, removed or reordered parameter must be mirrored there. Otherwise views of
   * the same type, such as the five LinearLayouts or five RecyclerViews, silently land in the
   * wrong fields.
   */
  protected HostDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, AppBarLayout appBar, MaterialCardView photoCard,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout detailsLayout,
      CoordinatorLayout coordinatorLayout, MaterialAutoCompleteTextView locationInput,
      FrameLayout frameContainer, AppCompatImageView backIcon, AppCompatImageView shareIcon,
      MaterialButton actionButton, AppCompatImageView closeIcon, LinearLayout section1Layout,
      LinearLayout section2Layout, LinearLayout section3Layout, LinearLayout section4Layout,
      LinearLayout section5Layout, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      RecyclerView recyclerThree, RecyclerView recyclerFour, RecyclerView recyclerFive,
      NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
      DropdownFieldBinding toolbarBinding, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView footerText, MaterialTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.appBar = appBar;
    this.photoCard = photoCard;
    this.collapsingToolbar = collapsingToolbar;
    this.detailsLayout = detailsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.locationInput = locationInput;
    this.frameContainer = frameContainer;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.section1Layout = section1Layout;
    this.section2Layout = section2Layout;
    this.section3Layout = section3Layout;
    this.section4Layout = section4Layout;
    this.section5Layout = section5Layout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.recyclerFive = recyclerFive;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.captionText = captionText;
  }

  /**
   * Uses DataBindingUtil's default binding component; the attachToRoot rule is the one described
   * on the overload below.
   */
  public static HostDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_home through ViewDataBinding.inflateInternal. When attachToRoot is true the
   * new hierarchy is added to root; otherwise root only supplies layout parameters. The cast
   * assumes that layout's binding class extends HostDashboardBinding.
   */
  @Deprecated
  public static HostDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HostDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}
