/*
 * Holds typed references to every view of the chip_form layout, found once so callers skip
 * repeated lookups. inflate builds the layout and delegates to bind. bind looks up each required
 * view by id in a fixed order, wraps the included toolbar with ToolbarBinding.bind, and passes
 * everything to the private constructor. Lookup stops at the first absent view and throws a
 * NullPointerException naming that id, so a returned instance has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ChipFormBinding {
  /**
   * All public fields are final and set once by the constructor; their non-null state is checked
   * in bind, not here.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownInput;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * A nested binding for the included toolbar layout, not a View; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final MaterialTextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final MaterialTextView labelTen;

  @NonNull
  public final MaterialTextView labelEleven;

  /**
   * Private, so only bind creates instances, after checking that every argument was found.
   */
  private ChipFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull ChipGroup chipGroup,
      @NonNull View divider, @NonNull AppCompatEditText firstInput,
      @NonNull AppCompatEditText secondInput,
      @NonNull MaterialAutoCompleteTextView dropdownInput, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ToolbarBinding includedBinding,
      @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull MaterialTextView labelEight, @NonNull TextView labelNine,
      @NonNull MaterialTextView labelTen, @NonNull MaterialTextView labelEleven) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.dropdownInput = dropdownInput;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.includedBinding = includedBinding;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
  }

  /**
   * Returns the layout's root, the same view that was passed to bind or produced by inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods but set by the constructor like the other fields.
   */
  private final LinearLayout rootView;

  @NonNull
  public static ChipFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params. Attaching
    // happens below, which lets bind run on the same root either way.
    View root = inflater.inflate(R.layout.chip_form, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view, not the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing view, and ClassCastException if a found view or the
   * root has a different type than its field.
   */
  @NonNull
  public static ChipFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Every failed check breaks out of this block to the throw below, and only full success
    // returns from inside it. Example: if secondary_button is absent, id still holds
    // R.id.secondary_button at the break, so the message ends with that resource's name and no
    // later id is looked up.
    missingId: {
      id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so any view type is accepted under this id.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_input;
      AppCompatEditText firstInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      AppCompatEditText secondInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.dropdown_input;
      MaterialAutoCompleteTextView dropdownInput = (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.included_binding;
      // Only presence is checked here; the view is then wrapped by ToolbarBinding.bind. id is
      // reassigned right after that call, so a failure inside it is not reported through this
      // block.
      View includedBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_includedBinding = ToolbarBinding.bind(includedBinding);

      id = R.id.label_one;
      // The label lookups follow the constructor's parameter order, and the first absent label
      // decides the error message.
      TextView labelOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      MaterialTextView labelThree = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      MaterialTextView labelEight = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      MaterialTextView labelTen = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      MaterialTextView labelEleven = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so it is never checked by id; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ChipFormBinding((LinearLayout) rootView, primaryButton, secondaryButton, chipGroup,
          divider, firstInput, secondInput, dropdownInput, leftPanel, rightPanel,
          binding_includedBinding, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, labelEight, labelNine, labelTen, labelEleven);
    }
    // getResourceName turns the numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
