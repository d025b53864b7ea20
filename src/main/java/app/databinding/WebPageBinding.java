/*
 * Binds a page layout that has no variables. mapBindings fills five slots: slots 1 to 4 go by id
 * to WebViewBinding, and slot 0 is kept as the root LinearLayout. dirtyFlags, guarded by the
 * instance monitor, only records that a pass is pending; executeBindings clears it and updates no
 * views.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class WebPageBinding extends WebViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 4 in the order backButton, pagePageTitleTv, nextButton, progressBar.
   * The size 5 includes the root at slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.raldeto.android.R.id.backButton, 1);
    sViewsWithIds.put(com.raldeto.android.R.id.pagePageTitleTv, 2);
    sViewsWithIds.put(com.raldeto.android.R.id.nextButton, 3);
    sViewsWithIds.put(com.raldeto.android.R.id.progressBar, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  /**
   * Constructor
   *
   * @param bindingComponent The data binding component
   * @param root The root view of the layout
   */
  public WebPageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    // Each slot is cast to the type the superclass expects. The view with id nextButton (slot 3)
    // must be a WebView and progressBar must be a ProgressBar, or construction throws a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty bindings
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value, so a caller cannot tell an unknown
    // variable from a handled one.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }
}
