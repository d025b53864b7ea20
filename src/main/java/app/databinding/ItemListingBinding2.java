/*
 * View binding for the fragment_rental_details layout, with no data binding. inflate creates the
 * view tree without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind looks up five required children by id in a fixed order and binds the included toolbar
 * through ToolbarBinding.bind. It builds the holder only if every lookup succeeds, and the first
 * missing view aborts with a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.raldeto.android.R;

public final class ItemListingBinding2 {

    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding includedLayout;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView footerView;

    private ItemListingBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
        @NonNull ToolbarBinding includedLayout, @NonNull MaterialTextView titleView,
        @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView footerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attachToRoot false so that the inflated root itself is returned rather
        // than the parent; attaching is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_rental_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListingBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id that
        // was searched for, and the code after the block reports that id.
        missingId: {
            id = R.id.recyclerView6;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbarView;
            final View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The included toolbar is bound as its own binding object, and that object is stored
            // rather than the raw view.
            final ToolbarBinding includedLayoutBinding = ToolbarBinding.bind(includedLayout);
            id = R.id.titleView2;
            final MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.ninthTitle;
            final MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.footerView;
            final MaterialTextView footerView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            final ItemListingBinding2 _result =new ItemListingBinding2((LinearLayout) rootView, recyclerView, includedLayoutBinding, titleView, subtitleView, footerView);
            return _result;
        }
        // Reached only through a break. getResourceName turns the int id into its full name in
        // package:type/entry form, for example ending in id/footerView, for the message.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
