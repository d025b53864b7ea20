/*
 * Abstract holder for the views of the tabs layout: eighteen public final view references and one
 * nested ReservationToolbarBinding, all assigned once by the protected constructor. The static
 * inflate methods create an instance by inflating R.layout.tabs through
 * ViewDataBinding.inflateInternal and casting the result. The three-argument form delegates to the
 * four-argument form with the default component.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * No variables or binding pass are declared here. The casts in inflate rely on the binding
 * returned for the tabs layout being a subclass of this type.
 */
public abstract class TabsBinding extends androidx.databinding.ViewDataBinding{

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton editButton;
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabItem thirdTab;
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView headerCard;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton addButton;
  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabItem fourthTab;
  @androidx.annotation.NonNull
  public final View divider;
  /**
   * firstTab through fourthTab are held separately from tabLayout. The constructor takes tabLayout
   * between firstTab and secondTab, and subclasses must follow that positional order.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabItem firstTab;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView emptyIcon;
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton deleteButton;
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabItem secondTab;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @androidx.annotation.NonNull
  public final FrameLayout emptyContainer;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView countText;
  /**
   * A nested binding object rather than a view, so the views of the included layout are reached
   * through its own fields.
   */
  @androidx.annotation.NonNull
  public final ReservationToolbarBinding footerInclude;

    /** Constructor */
     protected TabsBinding(Object bindingComponent, View root, int localFieldCount,
         com.google.android.material.button.MaterialButton addButton,
        com.google.android.material.button.MaterialButton editButton, 
        com.google.android.material.button.MaterialButton deleteButton, 
        com.google.android.material.card.MaterialCardView headerCard, 
        View divider,
        FrameLayout emptyContainer,
        androidx.appcompat.widget.AppCompatImageView emptyIcon,
        LinearLayout contentLayout,
        androidx.recyclerview.widget.RecyclerView listView, 
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, 
        com.google.android.material.tabs.TabItem firstTab,
        com.google.android.material.tabs.TabLayout tabLayout,
        com.google.android.material.tabs.TabItem secondTab,
        com.google.android.material.tabs.TabItem thirdTab,
        com.google.android.material.tabs.TabItem fourthTab,
        ReservationToolbarBinding footerInclude,
        com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textview.MaterialTextView subtitleText, 
        com.google.android.material.textview.MaterialTextView countText) {
      // The fields are set only after super returns, so anything the base constructor runs sees
      // them as null.
      super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
      this.editButton = editButton;
      this.deleteButton = deleteButton;
      this.headerCard = headerCard;
        this.divider = divider;
      this.emptyContainer = emptyContainer;
      this.emptyIcon = emptyIcon;
      this.contentLayout = contentLayout;
      this.listView = listView;
      this.refreshLayout = refreshLayout;
      this.firstTab = firstTab;
      this.tabLayout = tabLayout;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
      this.fourthTab = fourthTab;
      this.footerInclude = footerInclude;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
    }

        @NonNull
        public static TabsBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attach
        ){
        // DataBindingUtil.getDefaultComponent() is null unless the app has installed a component,
        // so in that case this matches calling the four-argument form with null.
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }


      /**
      * Inflates this layout and binds its views using the given {@code component}.
      *
      * @param inflater A LayoutInflater instance to be used to inflate views of this layout.
      * @param root The parent layout to attach the new views to.
      * @param attach Whether views in this layout should be added to the given {@code root}
      * @param component The data binding component or null
      */
        @NonNull
        @Deprecated
        public static TabsBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attach,
          @Nullable Object component
        ){
        // With attach set to true, the new tree is added to root. The cast throws a
        // ClassCastException if the binding returned for R.layout.tabs is not a TabsBinding.
        return (TabsBinding) ViewDataBinding.inflateInternal(
          inflater,
          com.raldeto.android.R.layout.tabs,
          root,
          attach,
          component
        );
      }}
