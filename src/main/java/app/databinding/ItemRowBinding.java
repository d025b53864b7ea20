/*
 * Abstract holder for four views of a row layout, each fixed once by the protected constructor.
 * ItemRowImplBinding supplies the views from its mapped bindings array.
 */
package app.databinding;

import android.view.View;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding{

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconSecond;
  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView labelView;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFirst;
  @androidx.annotation.NonNull
  public final View dividerView;

    /** Constructor */
     protected ItemRowBinding(Object bindingComponent, View root, int localFieldCount,
         androidx.appcompat.widget.AppCompatImageView iconSecond,
        androidx.appcompat.widget.AppCompatImageView iconFirst, 
        com.google.android.material.textview.MaterialTextView labelView,
        View dividerView) {
      // Passes localFieldCount through unchanged. ItemRowImplBinding passes 0, so no observed
      // fields are tracked for this row.
      super(bindingComponent, root, localFieldCount);
        this.iconSecond = iconSecond;
      this.iconFirst = iconFirst;
      this.labelView = labelView;
        this.dividerView = dividerView;
    }

}
