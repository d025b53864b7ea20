/*
 * Abstract data-binding base for the form screen layout, exposing as final public fields every
 * view the screen's code touches, including the included toolbar's own binding. A concrete
 * subclass locates these views and hands them to the protected constructor, which only stores
 * them. Callers normally get an instance through the inflate methods, which inflate the form
 * screen layout and let the data-binding library build the binding that matches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class AbstractFormScreenBinding extends ViewDataBinding {

    // MaterialButton - The primary action button.
    @NonNull
    public final MaterialButton primaryButton;

    // MaterialButton - The secondary action button.
    @NonNull
    public final MaterialButton secondaryButton;

    // MaterialCardView - The main content card.
    @NonNull
    public final MaterialCardView cardView;

    // CheckedTextView - A checkbox field.
    @NonNull
    public final CheckedTextView checkBox;

    // View - A horizontal rule.
    @NonNull
    public final View divider;

    // EditText - The input field.
    @NonNull
    public final AppCompatEditText inputText;

    // ImageButton - The clear field button.
    @NonNull
    public final AppCompatImageButton clearButton;

    // ImageView - The icon image.
    @NonNull
    public final AppCompatImageView iconView;

    // LinearLayout - The linear layout, containing form fields.
    @NonNull
    public final LinearLayout containerLayout;

    // RecyclerView - The recycler view, containing a list of items.
    @NonNull
    public final RecyclerView recyclerView;

    // Spinner - The dropdown spinner field.
    @NonNull
    public final AppCompatSpinner spinner;

    // NestedScrollView - The scroll view, containing form fields.
    @NonNull
    public final NestedScrollView scrollView;

    // Binding of incorporated toolbar.
    @NonNull
    public final ToolbarBinding toolbar;

    // Title text.
    @NonNull
    public final MaterialTextView titleText;

    // Subtitle text.
    @NonNull
    public final MaterialTextView subtitleText;

    // Field one label text.
    @NonNull
    public final MaterialTextView labelOne;

    // Field two label text.
    @NonNull
    public final MaterialTextView labelTwo;

    // Field three label text.
    @NonNull
    public final MaterialTextView labelThree;

    // Field four label text.
    @NonNull
    public final MaterialTextView labelFour;

    /**
     * Views are stored in the order the subclass passes them, so swapping two arguments of the
     * same type, such as the two buttons or two of the four labels, still compiles but binds the
     * wrong views. localFieldCount is handed to the library so it can size its table of observed
     * fields.
     */
    protected AbstractFormScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                        MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView cardView,
                                        CheckedTextView checkBox, View divider, AppCompatEditText inputText, AppCompatImageButton clearButton,
                                        AppCompatImageView iconView, LinearLayout containerLayout,
                                        RecyclerView recyclerView, AppCompatSpinner spinner, NestedScrollView scrollView,
                                        ToolbarBinding toolbar, MaterialTextView titleText, MaterialTextView subtitleText,
                                        MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.divider = divider;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Delegates to the four-argument overload using the library's default binding component.
     * attachToParent follows LayoutInflater: when it is true and a parent is given, the new root
     * is added to that parent.
     */
    public static AbstractFormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractFormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the form screen layout and returns the binding the library
        // generated for it; the cast succeeds only when that generated class extends this base.
        return (AbstractFormScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_form_screen,
                parent, attachToParent, bindingComponent);
    }
}
