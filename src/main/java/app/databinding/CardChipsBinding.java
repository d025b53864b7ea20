/*
 * Holds typed references to the five views of a card layout: a card, a chip group, an image and
 * two text views. Subclasses look these views up in an inflated tree and pass them in, and each
 * field is final and set once in the constructor. The class declares no bindable variables of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardChipsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;

    /**
     * localFieldCount goes straight to ViewDataBinding and is the number of observable local
     * fields the subclass tracks.
     */
    protected CardChipsBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.card.MaterialCardView card
            , com.google.android.material.chip.ChipGroup chipGroup
            , com.google.android.material.imageview.ShapeableImageView image
            , com.google.android.material.textview.MaterialTextView primaryText
            , com.google.android.material.textview.MaterialTextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.chipGroup = chipGroup;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
