/*
 * Wraps the list_view layout. inflate builds the view tree unattached, adds it to the parent only
 * when asked, and then calls bind. bind resolves four required children by id and turns the
 * footerInclude view into a nested ActionPanelBinding. The first absent id aborts bind with a
 * NullPointerException naming that resource.
 */
package app.databinding;

import com.raldeto.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ListViewBinding {

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.google.android.material.button.MaterialButton backButton;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public final ActionPanelBinding footerInclude;

  private ListViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @NonNull com.google.android.material.button.MaterialButton backButton,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @NonNull ActionPanelBinding footerInclude) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.footerInclude = footerInclude;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(com.raldeto.android.R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The backButton field is filled from the view whose id is mainButton. The lookups run
      // mainButton, recyclerView, refreshLayout, footerInclude, and the first one not found is the
      // id that gets reported.
      id = com.raldeto.android.R.id.mainButton;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.refreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.raldeto.android.R.id.footerInclude;
      // Found as a plain View because the included layout is bound separately by
      // ActionPanelBinding.bind below, and only after the view is known to exist.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      ActionPanelBinding footerIncludeBinding = ActionPanelBinding.bind(footerInclude);

      // The root is cast to ConstraintLayout here, so a root of a different type throws a
      // ClassCastException instead of the missing-id error.
      return new ListViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          backButton, recyclerView, refreshLayout, footerIncludeBinding);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, it holds recyclerView if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
