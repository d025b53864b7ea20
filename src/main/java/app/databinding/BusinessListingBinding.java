/*
 * Keeps a business listing form's views and a CreateBusinessListingViewModel's AddSalonDetail in
 * step in both directions. Property changes on the detail, a new view model or a full invalidation
 * set bits in dirtyFlags and request a rebind. executeBindings then re-reads only the detail
 * values whose masks match and pushes them into the text fields, photo cards, buttons and image
 * loaders. In the other direction, one InverseBindingListener per text field copies edited text
 * back into the matching setter of the detail. The included toolbar binding is invalidated, given
 * the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.screens.business_listing.model.AddSalonDetail;
import com.raldeto.android.utils.UiExtensionsKt;
import app.binding.component.CreateBusinessListingViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusinessListingBinding extends ListingDetailBinding {
  /**
   * Describes the one included layout. Slot 19, inside view slot 1, is inflated from the toolbar
   * layout, so mapBindings stores a binding object in that slot rather than a plain view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 20 through 52 of the bindings array, so mapBindings can place views
   * that have an id but no binding expression.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view from slot 0, kept here because the superclass constructor does not receive it.
   */
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Slot 1, the parent layout of the included toolbar.
   */
  private final LinearLayout contentLayout;

  /**
   * Two-way callback that reads the current text of nameInput and stores it as the detail's
   * description. It returns without writing when the view model or its salon detail is null, so
   * edits made before setViewModel are dropped instead of throwing. nameInput is also the field
   * that executeBindings fills from getDescription, so both directions go through the same view.
   */
  private androidx.databinding.InverseBindingListener descriptionCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setDescription(callbackArg_0);
    }
  };

  /**
   * Copies categoryInput text into setLocation. categoryInput is filled from getLocation, and the
   * null guards work as in descriptionCallback.
   */
  private androidx.databinding.InverseBindingListener locationCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(categoryInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setLocation(callbackArg_0);
    }
  };

  /**
   * Copies priceInput text into setBusinessLicenseNumber, the value that executeBindings writes
   * back into priceInput.
   */
  private androidx.databinding.InverseBindingListener licenseNumberCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(priceInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setBusinessLicenseNumber(callbackArg_0);
    }
  };

  /**
   * Copies areaInput text into setBusinessName. areaInput is also the field that shows
   * getBusinessName.
   */
  private androidx.databinding.InverseBindingListener businessNameCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(areaInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setBusinessName(callbackArg_0);
    }
  };

  /**
   * Copies addressInput text into setSuite. addressInput is filled from getSuite.
   */
  private androidx.databinding.InverseBindingListener suiteCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setSuite(callbackArg_0);
    }
  };

  /**
   * Copies phoneInput text into setCity. phoneInput is filled from getCity.
   */
  private androidx.databinding.InverseBindingListener cityCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setCity(callbackArg_0);
    }
  };

  /**
   * Copies emailInput text into setCountry. emailInput is filled from getCountry.
   */
  private androidx.databinding.InverseBindingListener countryCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setCountry(callbackArg_0);
    }
  };

  /**
   * Copies noteInput text into setState. noteInput is filled from getState.
   */
  private androidx.databinding.InverseBindingListener stateCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setState(callbackArg_0);
    }
  };

  /**
   * Copies titleInput text into setStreet. titleInput is filled from getStreet.
   */
  private androidx.databinding.InverseBindingListener streetCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setStreet(callbackArg_0);
    }
  };

  /**
   * Copies descriptionInput text into setZip. descriptionInput is filled from getZip.
   */
  private androidx.databinding.InverseBindingListener zipCallback = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
      CreateBusinessListingViewModel viewModel = BusinessListingBinding.this.viewModel;
      if (viewModel != null) {
      } else {
        return;
      }
      AddSalonDetail salonDetailInput = viewModel.getSalonDetailInput();
      if (salonDetailInput != null) {
      } else {
        return;
      }
      salonDetailInput.setZip(callbackArg_0);
    }
  };

  /**
   * One bit per change source: 0x1 toolbar, 0x2 whole detail, 0x4 view model, 0x8 through 0x40000
   * single detail properties as assigned in onDetailChanged, and 0x80000 full invalidation. It
   * starts with every bit set, but the constructor's invalidateAll replaces that value. Every read
   * and write goes through synchronized(this).
   */
  private long dirtyFlags = -1;

  public BusinessListingBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root and fills a 53-slot array using sIncludes and
    // sViewsWithIds. The private constructor then unpacks that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }

  private BusinessListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count: slot 0 is the toolbar and slot 1 is the observed detail,
    // which matches onFieldChange. The view arguments are positional and must stay in the order
    // the superclass constructor declares.
    super(bindingComponent, root, 2, (LinearLayout)bindings[45], (MaterialButton)bindings[24], (MaterialButton)bindings[17], (MaterialButton)bindings[4], (MaterialButton)bindings[51], (MaterialButton)bindings[52], (MaterialButton)bindings[18], (MaterialCardView)bindings[15], (MaterialCardView)bindings[2], (MaterialCardView)bindings[25], (View)bindings[44], (TextInputEditText)bindings[13], (MaterialAutoCompleteTextView)bindings[6], (TextInputEditText)bindings[14], (TextInputEditText)bindings[5], (TextInputEditText)bindings[12], (TextInputEditText)bindings[8], (TextInputEditText)bindings[10], (TextInputEditText)bindings[9], (TextInputEditText)bindings[7], (TextInputEditText)bindings[11], (AppCompatImageButton)bindings[43], (AppCompatImageButton)bindings[27], (ShapeableImageView)bindings[46], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[3], (LinearLayout)bindings[21], (LinearLayout)bindings[50], (LinearLayout)bindings[47], (NestedScrollView)bindings[20], (RecyclerView)bindings[39], (ToolbarBinding)bindings[19], (MaterialTextView)bindings[36], (MaterialTextView)bindings[29], (MaterialTextView)bindings[40], (MaterialTextView)bindings[23], (MaterialTextView)bindings[28], (MaterialTextView)bindings[35], (MaterialTextView)bindings[38], (MaterialTextView)bindings[31], (MaterialTextView)bindings[33], (MaterialTextView)bindings[49], (MaterialTextView)bindings[37], (MaterialTextView)bindings[22], (MaterialTextView)bindings[48], (MaterialTextView)bindings[32], (MaterialTextView)bindings[30], (MaterialTextView)bindings[42], (MaterialTextView)bindings[41], (MaterialTextView)bindings[26], (MaterialTextView)bindings[34]);
    // Clears the tags the bound views carried in the layout, now that each view has been found and
    // stored.
    cancelButton.setTag(null);
    shareButton.setTag(null);
    bookButton.setTag(null);
    photoCard.setTag(null);
    infoCard.setTag(null);
    nameInput.setTag(null);
    categoryInput.setTag(null);
    priceInput.setTag(null);
    areaInput.setTag(null);
    addressInput.setTag(null);
    phoneInput.setTag(null);
    emailInput.setTag(null);
    noteInput.setTag(null);
    titleInput.setTag(null);
    descriptionInput.setTag(null);
    logoImage.setTag(null);
    iconImage.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout)bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout)bindings[1];
    this.contentLayout.setTag(null);
    // Registers the included binding as a child of this one, so its changes are tracked together
    // with this binding.
    setContainedBinding(includedRules);
    // Stores this binding on the root view, so it can later be looked up from that view.
    setRootTag(root);
    // Sets bit 0x80000. The first executeBindings therefore fills every view and attaches the text
    // watchers.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (includedRules.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs the value, because every mask tested in executeBindings contains
      // 0x80000, so this single bit already forces every update.
      this.dirtyFlags = 524288;
    }
    includedRules.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots: 0 for the toolbar and 1 for the detail
    // registered in executeBindings. Returning false for any other id or property means no rebind
    // is requested.
    switch (localFieldId) {
      case 0:
        return onToolbarChanged((ToolbarBinding)object, fieldId);
      case 1:
        return onDetailChanged((AddSalonDetail)object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-object change marks bit 0x1. No mask in executeBindings tests that bit, so its
   * effect is a rebind pass that ends by running the toolbar's own bindings.
   */
  private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * Maps each detail property id to its own bit. For example, a street change sets 0x80, which
   * matches only mask 0x80086 among the per-field masks, so the next pass re-reads street and
   * updates titleInput while every other text field is skipped.
   */
  private boolean onDetailChanged(AddSalonDetail detail, int fieldId) {
    // whole object
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    // business photo
    if (fieldId == BR.businessPhotoUrl) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    // business photo
    if (fieldId == BR.businessPhotoPath) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      } 
      return true;
    } 
    // business name
    if (fieldId == BR.businessName) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      } 
      return true;
    } 
    // location
    if (fieldId == BR.location) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      } 
      return true;
    } 
    // street
    if (fieldId == BR.street) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
      } 
      return true;
    } 
    // city
    if (fieldId == BR.city) {
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
      } 
      return true;
    } 
    // state
    if (fieldId == BR.state) {
      synchronized (this) {
        this.dirtyFlags |= 0x200L;
      } 
      return true;
    } 
    // country
    if (fieldId == BR.country) {
      synchronized (this) {
        this.dirtyFlags |= 0x400L;
      } 
      return true;
    } 
    // zip
    if (fieldId == BR.zip) {
      synchronized (this) {
        this.dirtyFlags |= 0x800L;
      } 
      return true;
    } 
    // suite
    if (fieldId == BR.suite) {
      synchronized (this) {
        this.dirtyFlags |= 0x1000L;
      } 
      return true;
    } 
    // description
    if (fieldId == BR.description) {
      synchronized (this) {
        this.dirtyFlags |= 0x2000L;
      } 
      return true;
    } 
    // business license number
    if (fieldId == BR.businessLicenseNumber) {
      synchronized (this) {
        this.dirtyFlags |= 0x4000L;
      } 
      return true;
    } 
    // business license photo
    if (fieldId == BR.businessLicensePhotoUrl) {
      synchronized (this) {
        this.dirtyFlags |= 0x8000L;
      } 
      return true;
    } 
    // business license photo
    if (fieldId == BR.businessLicensePhotoPath) {
      synchronized (this) {
        this.dirtyFlags |= 0x10000L;
      } 
      return true;
    } 
    // valid
    if (fieldId == BR.valid) {
      synchronized (this) {
        this.dirtyFlags |= 0x20000L;
      } 
      return true;
    } 
    // button text
    if (fieldId == BR.buttonText) {
      synchronized (this) {
        this.dirtyFlags |= 0x40000L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the lifecycle owner so the included toolbar binding observes with the same owner.
    this.includedRules.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CreateBusinessListingViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(CreateBusinessListingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes a snapshot and clears the flags under the lock. Changes that arrive during this pass
      // set fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    CreateBusinessListingViewModel viewModel = this.viewModel;
    AddSalonDetail detail;
    boolean businessPhotoUrlEmpty;
    boolean businessPhotoUrlNotEmpty;
    boolean licensePhotoUrlNotEmpty;
    boolean licensePhotoUrlEmpty;
    String businessLicenseNumber;
    String zip;
    String description;
    boolean valid;
    String businessName;
    String street;
    String city;
    String location;
    String buttonText;
    String businessLicensePhotoUrl;
    String country;
    String businessPhotoUrl;
    String state;
    String suite;
    // 0xFFFFE covers every bit from 0x2 to 0x80000, so the detail is only fetched when something
    // other than the toolbar changed.
    if ((dirtyFlags & 0xFFFFEL) != 0L) {
      if (viewModel != null) {
        detail = viewModel.getSalonDetailInput();
      } else {
        detail = null;
      }
      // Observes the current detail as local field 1 and replaces any previous registration. With
      // a null detail, nothing is observed.
      updateRegistration(1, detail);
      // Each per-field mask is that property's bit plus 0x2, 0x4 and 0x80000. For example, 0x81006
      // is suite's 0x1000 plus those three bits.
      if ((dirtyFlags & 0x81006L) != 0L && detail != null) {
        suite = detail.getSuite();
      } else {
        suite = null;
      }
      if ((dirtyFlags & 0x84006L) != 0L && detail != null) {
        businessLicenseNumber = detail.getBusinessLicenseNumber();
      } else {
        businessLicenseNumber = null;
      }
      if ((dirtyFlags & 0x80806L) != 0L && detail != null) {
        zip = detail.getZip();
      } else {
        zip = null;
      }
      // 0x8001E adds the photo URL bit 0x8 and the photo path bit 0x10, so a change to either one
      // re-evaluates the photo.
      long businessPhotoFlags = dirtyFlags & 0x8001EL;
      if (businessPhotoFlags != 0L) {
        if (detail != null) {
          businessPhotoUrl = detail.getBusinessPhotoUrl();
        } else {
          businessPhotoUrl = null;
        }
        int length;
        if (businessPhotoUrl != null) {
          length = businessPhotoUrl.length();
        } else {
          length = 0;
        }
        businessPhotoUrlEmpty = length == 0;
        businessPhotoUrlNotEmpty = length > 0;
        // The bits above 0x80000 are local markers for later steps. When the URL is empty,
        // 0x800000000 asks for a URL built from the path, and 0x4000000 asks for hasBusinessPhoto
        // to be derived from the path.
        if (businessPhotoFlags != 0L) {
          if (businessPhotoUrlEmpty) {
            dirtyFlags |= 0x800000000L;
          } else {
            dirtyFlags |= 0x400000000L;
          }
        }
        if ((dirtyFlags & 0x8001EL) != 0L) {
          if (businessPhotoUrlNotEmpty) {
            dirtyFlags |= 0x8000000L;
          } else {
            dirtyFlags |= 0x4000000L;
          }
        }
      } else {
        businessPhotoUrl = null;
        businessPhotoUrlNotEmpty = false;
        businessPhotoUrlEmpty = false;
      }
      if ((dirtyFlags & 0x82006L) != 0L && detail != null) {
        description = detail.getDescription();
      } else {
        description = null;
      }
      // 0x98006 adds the license photo URL bit 0x8000 and the license photo path bit 0x10000.
      long licensePhotoFlags = dirtyFlags & 0x98006L;
      if (licensePhotoFlags != 0L) {
        if (detail != null) {
          businessLicensePhotoUrl = detail.getBusinessLicensePhotoUrl();
        } else {
          businessLicensePhotoUrl = null;
        }
        int length;
        if (businessLicensePhotoUrl != null) {
          length = businessLicensePhotoUrl.length();
        } else {
          length = 0;
        }
        licensePhotoUrlNotEmpty = length > 0;
        licensePhotoUrlEmpty = length == 0;
        // An empty license URL sets both 0x400000 and 0x200000, which makes the block below read
        // the license path and build a URL from it.
        if (licensePhotoFlags != 0L) {
          if (licensePhotoUrlNotEmpty) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
        if ((dirtyFlags & 0x98006L) != 0L) {
          if (licensePhotoUrlEmpty) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
      } else {
        businessLicensePhotoUrl = null;
        licensePhotoUrlEmpty = false;
        licensePhotoUrlNotEmpty = false;
      }
      if ((dirtyFlags & 0x80406L) != 0L && detail != null) {
        country = detail.getCountry();
      } else {
        country = null;
      }
      // The valid bit 0x20000 gives mask 0xA0006. Without a detail, valid falls back to false,
      // which disables bookButton.
      if ((dirtyFlags & 0xA0006L) != 0L && detail != null) {
        valid = detail.getValid();
      } else {
        valid = false;
      }
      if ((dirtyFlags & 0x80026L) != 0L && detail != null) {
        businessName = detail.getBusinessName();
      } else {
        businessName = null;
      }
      if ((dirtyFlags & 0x80086L) != 0L && detail != null) {
        street = detail.getStreet();
      } else {
        street = null;
      }
      if ((dirtyFlags & 0x80106L) != 0L && detail != null) {
        city = detail.getCity();
      } else {
        city = null;
      }
      if ((dirtyFlags & 0x80046L) != 0L && detail != null) {
        location = detail.getLocation();
      } else {
        location = null;
      }
      // The buttonText bit 0x40000 gives mask 0xC0006.
      if ((dirtyFlags & 0xC0006L) != 0L && detail != null) {
        buttonText = detail.getButtonText();
      } else {
        buttonText = null;
      }
      if ((dirtyFlags & 0x80206L) != 0L && detail != null) {
        state = detail.getState();
      } else {
        state = null;
      }
    } else {
      detail = null;
      suite = null;
      businessLicenseNumber = null;
      buttonText = null;
      state = null;
      valid = false;
      businessName = null;
      description = null;
      country = null;
      location = null;
      businessPhotoUrl = null;
      businessPhotoUrlNotEmpty = false;
      businessPhotoUrlEmpty = false;
      businessLicensePhotoUrl = null;
      licensePhotoUrlEmpty = false;
      licensePhotoUrlNotEmpty = false;
      zip = null;
      street = null;
      city = null;
    }
    boolean hasBusinessPhoto;
    String businessPhotoPathUrl;
    // The path is read only when the URL was empty. Example: URL "" and path "a.jpg" give
    // hasBusinessPhoto true and a URL made of the fixed storage prefix followed by "a.jpg".
    if ((dirtyFlags & 0x804000000L) != 0L) {
      String businessPhotoPath;
      if (detail != null) {
        businessPhotoPath = detail.getBusinessPhotoPath();
      } else {
        businessPhotoPath = null;
      }
      hasBusinessPhoto = (dirtyFlags & 0x4000000L) != 0L
          && (businessPhotoPath != null ? businessPhotoPath.length() : 0) > 0;
      if ((dirtyFlags & 0x800000000L) != 0L) {
        businessPhotoPathUrl = "https://storage.example/" + businessPhotoPath;
      } else {
        businessPhotoPathUrl = null;
      }
    } else {
      businessPhotoPathUrl = null;
      hasBusinessPhoto = false;
    }
    boolean hasLicensePhoto;
    String licensePhotoPathUrl;
    // Same path fallback for the license photo, driven by markers 0x400000 and 0x200000.
    if ((dirtyFlags & 0x600000L) != 0L) {
      String businessLicensePhotoPath;
      if (detail != null) {
        businessLicensePhotoPath = detail.getBusinessLicensePhotoPath();
      } else {
        businessLicensePhotoPath = null;
      }
      hasLicensePhoto = (dirtyFlags & 0x400000L) != 0L
          && (businessLicensePhotoPath != null ? businessLicensePhotoPath.length() : 0) > 0;
      if ((dirtyFlags & 0x200000L) != 0L) {
        licensePhotoPathUrl = "https://storage.example/" + businessLicensePhotoPath;
      } else {
        licensePhotoPathUrl = null;
      }
    } else {
      licensePhotoPathUrl = null;
      hasLicensePhoto = false;
    }
    long licenseVisibilityFlags = dirtyFlags & 0x98006L;
    // 8 and 0 are the View.GONE and View.VISIBLE values. They only reach views when the matching
    // mask is set below.
    int businessPhotoVisibility = 8;
    int licensePhotoVisibility;
    int addLicensePhotoVisibility;
    if (licenseVisibilityFlags != 0L) {
      // Fall back to the stored path when no photo URL is set.
      if (licensePhotoUrlEmpty) {
        businessLicensePhotoUrl = licensePhotoPathUrl;
      }
      if (licensePhotoUrlNotEmpty) {
        hasLicensePhoto = true;
      }
      if (licenseVisibilityFlags != 0L) {
        dirtyFlags |= hasLicensePhoto ? 8623489024L : 4311744512L;
      }
      // hasLicensePhoto is true when the URL is non-empty, or when the URL is empty and the path
      // is non-empty. The photo card is then shown and cancelButton hidden; otherwise the reverse.
      licensePhotoVisibility = hasLicensePhoto ? 0 : 8;
      addLicensePhotoVisibility = hasLicensePhoto ? 8 : 0;
    } else {
      licensePhotoVisibility = 0;
      addLicensePhotoVisibility = 0;
      businessLicensePhotoUrl = null;
    }
    long photoVisibilityFlags = dirtyFlags & 0x8001EL;
    int addBusinessPhotoVisibility;
    if (photoVisibilityFlags != 0L) {
      if (businessPhotoUrlNotEmpty) {
        hasBusinessPhoto = true;
      }
      // Fall back to the stored path when no photo URL is set.
      if (businessPhotoUrlEmpty) {
        businessPhotoUrl = businessPhotoPathUrl;
      }
      if (photoVisibilityFlags != 0L) {
        dirtyFlags |= hasBusinessPhoto ? 2684354560L : 1342177280L;
      }
      // Same rule for the business photo: with a photo, infoCard is shown and shareButton hidden;
      // without one, infoCard stays GONE and shareButton is shown.
      addBusinessPhotoVisibility = hasBusinessPhoto ? 8 : 0;
      if (hasBusinessPhoto) {
        businessPhotoVisibility = 0;
      }
    } else {
      businessPhotoVisibility = 0;
      addBusinessPhotoVisibility = 0;
      businessPhotoUrl = null;
    }
    // Uses the same mask as the license computation above, so the visibility values and the chosen
    // URL are always fresh when they are applied.
    if ((dirtyFlags & 0x98006L) != 0L) {
      cancelButton.setVisibility(addLicensePhotoVisibility);
      photoCard.setVisibility(licensePhotoVisibility);
      UiExtensionsKt.loadImage(logoImage, businessLicensePhotoUrl, false);
    }
    if ((dirtyFlags & 0x8001EL) != 0L) {
      shareButton.setVisibility(addBusinessPhotoVisibility);
      infoCard.setVisibility(businessPhotoVisibility);
      UiExtensionsKt.loadImage(iconImage, businessPhotoUrl, false);
    }
    if ((dirtyFlags & 0xA0006L) != 0L) {
      // Enables bookButton only while the detail reports valid.
      bookButton.setEnabled(valid);
    } 
    if ((0xC0006L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(bookButton, buttonText);
    } 
    if ((dirtyFlags & 0x82006L) != 0L) {
      // setText leaves the field untouched when the text is unchanged, which keeps the inverse
      // callback from writing the same value back in a loop.
      TextViewBindingAdapter.setText(nameInput, description);
    } 
    // Runs only on full invalidation, such as the constructor's call, so ordinary property changes
    // do not re-attach the character counter or the ten text watchers.
    if ((0x80000L & dirtyFlags) != 0L) {
      UiExtensionsKt.setCharCounter(nameInput, R.id.holiday_Date_Title);
      TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, descriptionCallback);
      TextViewBindingAdapter.setTextWatcher(categoryInput, null, null, null, locationCallback);
      TextViewBindingAdapter.setTextWatcher(priceInput, null, null, null, licenseNumberCallback);
      TextViewBindingAdapter.setTextWatcher(areaInput, null, null, null, businessNameCallback);
      TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, suiteCallback);
      TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, cityCallback);
      TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, countryCallback);
      TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, stateCallback);
      TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, streetCallback);
      TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, zipCallback);
    } 
    if ((0x80046L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(categoryInput, location);
    } 
    if ((dirtyFlags & 0x84006L) != 0L) {
      TextViewBindingAdapter.setText(priceInput, businessLicenseNumber);
    } 
    if ((0x80026L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(areaInput, businessName);
    } 
    if ((dirtyFlags & 0x81006L) != 0L) {
      TextViewBindingAdapter.setText(addressInput, suite);
    } 
    if ((0x80106L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(phoneInput, city);
    } 
    if ((dirtyFlags & 0x80406L) != 0L) {
      TextViewBindingAdapter.setText(emailInput, country);
    } 
    if ((0x80206L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(noteInput, state);
    } 
    if ((0x80086L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(titleInput, street);
    } 
    if ((dirtyFlags & 0x80806L) != 0L) {
      TextViewBindingAdapter.setText(descriptionInput, zip);
    } 
    // The included toolbar's bindings run last, after this binding's views are updated.
    ViewDataBinding.executeBindingsOn(includedRules);
  }

  static {
    // Sized to the same 53 slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(53);
    sIncludes.setIncludes(1, new String[] { "toolbar" }, new int[] { 19 }, new int[] { R.layout.toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_ReminderView, 20);
    sViewsWithIds.put(R.id.content, 21);
    sViewsWithIds.put(R.id.locations_View, 22);
    sViewsWithIds.put(R.id.location_Title_View, 23);
    sViewsWithIds.put(R.id.call_Button, 24);
    sViewsWithIds.put(R.id.cancel_Button, 25);
    sViewsWithIds.put(R.id.reservations_Title_View, 26);
    sViewsWithIds.put(R.id.cancel_Info_Button, 27);
    sViewsWithIds.put(R.id.hours_Label, 28);
    sViewsWithIds.put(R.id.hours_Title, 29);
    sViewsWithIds.put(R.id.monday_Hours_Label, 30);
    sViewsWithIds.put(R.id.monday_hours_Title, 31);
    sViewsWithIds.put(R.id.sunday_Hours_Label, 32);
    sViewsWithIds.put(R.id.sunday_hours_Title, 33);
    sViewsWithIds.put(R.id.holiday_Date_Label, 34);
    sViewsWithIds.put(R.id.tuesday_Hours_Label, 35);
    sViewsWithIds.put(R.id.tuesday_hours_Title, 36);
    sViewsWithIds.put(R.id.holiday_Date_Title, 37);
    sViewsWithIds.put(R.id.wednesday_Hours_Label, 38);
    sViewsWithIds.put(R.id.wednesday_hours_Title, 39);
    sViewsWithIds.put(R.id.reservations_Button, 40);
    sViewsWithIds.put(R.id.saturday_Hours_Label, 41);
    sViewsWithIds.put(R.id.saturday_hours_Title, 42);
    sViewsWithIds.put(R.id.query_Button, 43);
    sViewsWithIds.put(R.id.book_Button, 44);
    sViewsWithIds.put(R.id.directions_Button, 45);
    sViewsWithIds.put(R.id.reviews_Button, 46);
    sViewsWithIds.put(R.id.share_Button, 47);
    sViewsWithIds.put(R.id.heading_1, 48);
    sViewsWithIds.put(R.id.photo_Button, 49);
    sViewsWithIds.put(R.id.heading_View, 50);
    sViewsWithIds.put(R.id.edit_Button, 51);
    sViewsWithIds.put(R.id.delete_Button, 52);
  }
}
