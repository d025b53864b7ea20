/*
 * Plain view binding for the image_recycler layout. inflate builds the view tree, and bind looks
 * up the image, list, subtitle and title children by id. If one is absent, bind fails with a
 * NullPointerException naming the first missing view. The root LinearLayout is also exposed as
 * containerLayout, so both fields refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public final class ImageRecyclerBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  private final LinearLayout rootView;

  private ImageRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params, and addView then
    // attaches the view only once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the view that was not
    // found. For example, it holds R.id.recyclerView when the list is absent.
    missingId: {
      // The root itself is the container, so rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageRecyclerBinding((LinearLayout) rootView, containerLayout, imageView,
          recyclerView, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
