/*
 * Holds the text fields, submit button and included toolbar of the add_personal_insurance form.
 * bind looks up each required view by id in a fixed order and throws on the first one it cannot
 * find. inflate inflates the layout and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raldeto.android.R;

/**
 * View binding of add_personal_insurance, the personal insurance form.
 */
public final class AddPersonalInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText expiryDate;

  @NonNull
  public final TextInputEditText insuranceProvider;

  @NonNull
  public final TextInputEditText policyHolderName;

  @NonNull
  public final TextInputEditText policyNumber;

  @NonNull
  public final TextInputEditText providerContact;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ToolbarBinding toolbar;

  private AddPersonalInsuranceBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText expiryDate, @NonNull TextInputEditText insuranceProvider, @NonNull TextInputEditText policyHolderName, @NonNull TextInputEditText policyNumber, @NonNull TextInputEditText providerContact, @NonNull MaterialButton submitButton, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.expiryDate = expiryDate;
    this.insuranceProvider = insuranceProvider;
    this.policyHolderName = policyHolderName;
    this.policyNumber = policyNumber;
    this.providerContact = providerContact;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPersonalInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the root itself. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_personal_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPersonalInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first view not found. The views are checked in the order expiryDate, insuranceProvider,
    // policyHolderName, policyNumber, providerContact, submitButton, toolbar.
    missingId: {
      id = R.id.expiryDate;
      TextInputEditText expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.insuranceProvider;
      TextInputEditText insuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProvider == null) {
        break missingId;
      }

      id = R.id.policyHolderName;
      TextInputEditText policyHolderName = ViewBindings.findChildViewById(rootView, id);
      if (policyHolderName == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextInputEditText policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.providerContact;
      TextInputEditText providerContact = ViewBindings.findChildViewById(rootView, id);
      if (providerContact == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found view is wrapped in its own ToolbarBinding
      // rather than kept as a plain view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new AddPersonalInsuranceBinding((LinearLayout) rootView, expiryDate, insuranceProvider, policyHolderName, policyNumber, providerContact, submitButton, binding_toolbar);
    }
    // getResourceName turns the missing id into its full resource name, so the error message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
