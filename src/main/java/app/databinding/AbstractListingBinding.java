/*
 * Holds the views of a listing screen layout for data binding: a save button, back and close
 * buttons, a logo, header and footer rows, a list, a divider and three text views. Subclasses pass
 * already-located views into the constructor, and the fields expose them to screen code.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractListingBinding extends ViewDataBinding {

    public final MaterialButton saveButton;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatImageView logoImage;

    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;

    public final RecyclerView itemsList;

    public final ConstraintLayout rootLayout;
    public final View dividerView;

    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView helperText;

    /**
     * Hands component, root and field count to ViewDataBinding, then stores each view reference
     * once in a final field. The parameter order is the contract subclasses must follow when
     * casting their binding slots, so reordering parameters silently swaps views of the same type,
     * such as the three text views.
     */
    protected AbstractListingBinding(
            Object component, View root, int fieldCount,
            MaterialButton saveButton, AppCompatImageButton backButton,
            AppCompatImageButton closeButton, AppCompatImageView logoImage,
            LinearLayout headerLayout, LinearLayout footerLayout,
            RecyclerView itemsList, ConstraintLayout rootLayout,
            View dividerView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView helperText
    ) {
        super(component, root, fieldCount);

        this.saveButton = saveButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
    }
}
