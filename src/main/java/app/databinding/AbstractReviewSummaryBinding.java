/*
 * Abstract data binding base that stores a chip group, a rating icon, a rating bar and four text
 * views passed in by a subclass. It declares no variables, and ViewDataBinding takes the root and
 * i2.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractReviewSummaryBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final AppCompatImageView ratingIcon;

    public final RatingBar ratingBar;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView countText;

    public final MaterialTextView statusText;

    /**
     * The four MaterialTextView arguments land in titleText, subtitleText, countText and
     * statusText in that order, so a subclass must pass its mapped views in the same order.
     */
    protected AbstractReviewSummaryBinding(Object obj, View view, int i2, ChipGroup chipGroup,
            AppCompatImageView appCompatImageView, RatingBar ratingBar,
            MaterialTextView materialTextView, MaterialTextView materialTextView2,
            MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        super(obj, view, i2);
        this.chipGroup = chipGroup;
        this.ratingIcon = appCompatImageView;
        this.ratingBar = ratingBar;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.countText = materialTextView3;
        this.statusText = materialTextView4;
    }
}
