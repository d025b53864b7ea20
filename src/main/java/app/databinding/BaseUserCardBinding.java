/*
 * Abstract binding for a card layout. It keeps final references to the card, a chip, two shapeable
 * images and a name text, plus a User field, and leaves all other setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.screens.host.model.User;

public abstract class BaseUserCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final MaterialTextView nameText;

    /**
     * No getter or setter is declared here, so only subclasses or code in this package can read or
     * assign user. It starts null.
     */
    protected User user;

    protected BaseUserCardBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull MaterialCardView card,
        @NonNull Chip chip,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ShapeableImageView badgeImage,
        @NonNull MaterialTextView nameText) {
        // The view references are stored after super returns. Each is final, so none can be
        // replaced later.
        super(bindingComponent, root, localFieldCount);

        this.card = card;
        this.chip = chip;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }
}
