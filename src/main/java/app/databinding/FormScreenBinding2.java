/*
 * Holds the views of form_screen for data binding, including a binding for the included toolbar. A
 * subclass constructor passes every view in through the protected constructor, in its parameter
 * order. The static inflate methods hand the layout id and a component to
 * ViewDataBinding.inflateInternal, which builds that subclass and returns it as this base type;
 * the three-argument inflate fills in the default component and defers to the deprecated
 * four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

/**
 * Base for form_screen. Every view is final, set once by the subclass constructor, and marked
 * non-null.
 */
public abstract class FormScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * divider is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The three inputs are AppCompatEditText, so their content comes back as an Editable;
   * priceInput's text is not parsed to a number here.
   */
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText priceInput;

  @NonNull
  public final AppCompatEditText descriptionInput;

  /**
   * Both dropdowns extend EditText through AutoCompleteTextView, so their chosen text is read the
   * same way as the inputs above.
   */
  @NonNull
  public final MaterialAutoCompleteTextView categoryDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView typeDropdown;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * listView, chipList and galleryList share a type, so the constructor's argument order is the
   * only thing keeping them apart.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView chipList;

  @NonNull
  public final RecyclerView galleryList;

  /**
   * toolbar is the binding of an included layout, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * titleText through badgeText take the constructor's MaterialTextView arguments in the same
   * order, so the field order here mirrors the parameter list.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final MaterialTextView counterText;

  @NonNull
  public final MaterialTextView prefixText;

  @NonNull
  public final MaterialTextView suffixText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView unitText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView badgeText;

  /**
   * The argument order has to match the slots the subclass passes. Twelve of the arguments are
   * MaterialTextView, so swapping two of them still compiles but binds the wrong view.
   */
  protected FormScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MaterialButton submitButton, View divider,
      AppCompatEditText nameInput, AppCompatEditText priceInput, AppCompatEditText descriptionInput,
      MaterialAutoCompleteTextView categoryDropdown,
      MaterialAutoCompleteTextView typeDropdown, AppCompatImageView photoView,
      LinearLayout contentLayout, ProgressBar progressBar, RecyclerView listView,
      RecyclerView chipList, RecyclerView galleryList, ToolbarBinding toolbar,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView hintText,
      MaterialTextView errorText, MaterialTextView helperText, MaterialTextView counterText,
      MaterialTextView prefixText, MaterialTextView suffixText, MaterialTextView valueText,
      MaterialTextView unitText, MaterialTextView footerText, MaterialTextView badgeText) {
    // _localFieldCount sizes the base class's table of observed fields; this class does not use it
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.submitButton = submitButton;
    this.divider = divider;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.descriptionInput = descriptionInput;
    this.categoryDropdown = categoryDropdown;
    this.typeDropdown = typeDropdown;
    this.photoView = photoView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listView = listView;
    this.chipList = chipList;
    this.galleryList = galleryList;
    // Stored as given; the toolbar's views are reached through its own fields or getRoot.
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.counterText = counterText;
    this.prefixText = prefixText;
    this.suffixText = suffixText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
    this.badgeText = badgeText;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as calling the deprecated overload with DataBindingUtil.getDefaultComponent();
    // attachToParent with a null parent attaches nothing.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal. R.layout.form_screen selects which binding
   * class is created.
   */
  @Deprecated
  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component is typed Object here and checked as a DataBindingComponent inside inflateInternal,
    // so another type fails at run time rather than at compile time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.form_screen, parent, attachToParent, component);
  }
}
