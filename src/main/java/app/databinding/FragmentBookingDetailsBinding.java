/*
 * Declares typed references for a data-binding layout reached through the bind methods below: many
 * text views, nested layouts, cards, images, three lists, an edit field, a scroll view and an
 * included toolbar binding. The constructor only passes the component, root and field count to
 * ViewDataBinding and stores each reference. It clears no tags, registers no contained binding and
 * requests no rebind. Callers get an instance from bind, which looks up the binding for a given
 * root view and casts it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;

public abstract class FragmentBookingDetailsBinding extends ViewDataBinding {

    /**
     * Every field below is public and final and is set once in the constructor. Callers may reach
     * each view directly but cannot swap it for another view.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * The one button in the layout. No click listener or text is assigned in this class, so
     * whoever holds the binding must wire it.
     */
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Typed as LinearLayout, so children added to it at runtime need LinearLayout.LayoutParams for
     * weights and gravity to apply.
     */
    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * One of two MaterialCardView references; infoCard and mainCard are separate views with no
     * link between them in this class.
     */
    @NonNull
    public final MaterialCardView infoCard;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * The ConstraintLayout fields, from headerLayout through guestLayout, position children by
     * constraints. A child added in code needs ConstraintLayout.LayoutParams and its own
     * constraints, or it sits at the top-left corner.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final ConstraintLayout guestLayout;

    /**
     * dividerTop and dividerBottom are typed only as View, so without a cast only generic View
     * calls such as visibility or background apply to them.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final MaterialCardView mainCard;

    /**
     * The only editable view here. Its content is read with getText and is bound to no variable in
     * this class.
     */
    @NonNull
    public final AppCompatEditText noteInput;

    /**
     * A ShapeableImageView, whose corners come from its shape appearance model; iconImage and
     * arrowImage below are plain AppCompatImageViews.
     */
    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    /**
     * The eight sections are LinearLayouts except sectionD, which is a FrameLayout. Code that
     * treats all eight the same must stick to ViewGroup or View methods.
     */
    @NonNull
    public final LinearLayout sectionA;

    @NonNull
    public final LinearLayout sectionB;

    @NonNull
    public final LinearLayout sectionC;

    @NonNull
    public final FrameLayout sectionD;

    @NonNull
    public final LinearLayout sectionE;

    @NonNull
    public final LinearLayout sectionF;

    @NonNull
    public final LinearLayout sectionG;

    @NonNull
    public final LinearLayout sectionH;

    /**
     * A NestedScrollView, so scroll position is set with scrollTo or smoothScrollTo on this
     * reference.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Three RecyclerViews, none given an adapter or layout manager here. A RecyclerView without a
     * layout manager lays out no items, so the caller must supply both for each list.
     */
    @NonNull
    public final RecyclerView servicesList;

    @NonNull
    public final RecyclerView staffList;

    @NonNull
    public final RecyclerView extrasList;

    /**
     * A binding object for an included layout, not a view. Its views are reached through its own
     * fields, and its root view through its getRoot.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The MaterialTextView fields from titleText through labelTwentyNine are stored by reference
     * only. No text is bound in this class, so every value must be written by the caller.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final MaterialTextView discountText;

    @NonNull
    public final MaterialTextView taxText;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final MaterialTextView phoneText;

    @NonNull
    public final MaterialTextView emailText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView ratingText;

    @NonNull
    public final MaterialTextView reviewText;

    @NonNull
    public final MaterialTextView durationText;

    @NonNull
    public final MaterialTextView countText;

    /**
     * labelOne to labelTwentyNine are twenty-nine distinct views of the same type, numbered in
     * words.
     */
    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final MaterialTextView labelTwo;

    @NonNull
    public final MaterialTextView labelThree;

    @NonNull
    public final MaterialTextView labelFour;

    @NonNull
    public final MaterialTextView labelFive;

    @NonNull
    public final MaterialTextView labelSix;

    @NonNull
    public final MaterialTextView labelSeven;

    @NonNull
    public final MaterialTextView labelEight;

    @NonNull
    public final MaterialTextView labelNine;

    @NonNull
    public final MaterialTextView labelTen;

    @NonNull
    public final MaterialTextView labelEleven;

    @NonNull
    public final MaterialTextView labelTwelve;

    @NonNull
    public final MaterialTextView labelThirteen;

    @NonNull
    public final MaterialTextView labelFourteen;

    @NonNull
    public final MaterialTextView labelFifteen;

    @NonNull
    public final MaterialTextView labelSixteen;

    @NonNull
    public final MaterialTextView labelSeventeen;

    @NonNull
    public final MaterialTextView labelEighteen;

    @NonNull
    public final MaterialTextView labelNineteen;

    @NonNull
    public final MaterialTextView labelTwenty;

    @NonNull
    public final MaterialTextView labelTwentyOne;

    @NonNull
    public final MaterialTextView labelTwentyTwo;

    @NonNull
    public final MaterialTextView labelTwentyThree;

    @NonNull
    public final MaterialTextView labelTwentyFour;

    @NonNull
    public final MaterialTextView labelTwentyFive;

    @NonNull
    public final MaterialTextView labelTwentySix;

    @NonNull
    public final MaterialTextView labelTwentySeven;

    @NonNull
    public final MaterialTextView labelTwentyEight;

    @NonNull
    public final MaterialTextView labelTwentyNine;

    /**
     * Typed as plain View, like dividerTop and dividerBottom.
     */
    @NonNull
    public final View footerDivider;

    /**
     * The parameter order must match the order in which a subclass passes the views. Long runs of
     * parameters share a type, such as the twenty-nine label text views. Swapping two of them
     * still compiles but wires the wrong view to a field.
     */
    protected FragmentBookingDetailsBinding(
        @Nullable Object bindingComponent,
        @Nullable View root,
        int localFieldCount,
        @NonNull AppCompatImageView closeImage,
        @NonNull MaterialButton submitButton,
        @NonNull LinearLayout summaryLayout,
        @NonNull MaterialCardView infoCard,
        @NonNull LinearLayout detailsLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ConstraintLayout footerLayout,
        @NonNull ConstraintLayout priceLayout,
        @NonNull ConstraintLayout dateLayout,
        @NonNull ConstraintLayout timeLayout,
        @NonNull ConstraintLayout guestLayout,
        @NonNull View dividerTop,
        @NonNull View dividerBottom,
        @NonNull MaterialCardView mainCard,
        @NonNull AppCompatEditText noteInput,
        @NonNull ShapeableImageView photoImage,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatImageView arrowImage,
        @NonNull LinearLayout sectionA,
        @NonNull LinearLayout sectionB,
        @NonNull LinearLayout sectionC,
        @NonNull FrameLayout sectionD,
        @NonNull LinearLayout sectionE,
        @NonNull LinearLayout sectionF,
        @NonNull LinearLayout sectionG,
        @NonNull LinearLayout sectionH,
        @NonNull NestedScrollView scrollView,
        @NonNull RecyclerView servicesList,
        @NonNull RecyclerView staffList,
        @NonNull RecyclerView extrasList,
        @NonNull ToolbarBinding toolbar,
        @NonNull MaterialTextView titleText,
        @NonNull MaterialTextView subtitleText,
        @NonNull MaterialTextView dateText,
        @NonNull MaterialTextView timeText,
        @NonNull MaterialTextView priceText,
        @NonNull MaterialTextView totalText,
        @NonNull MaterialTextView discountText,
        @NonNull MaterialTextView taxText,
        @NonNull MaterialTextView addressText,
        @NonNull MaterialTextView phoneText,
        @NonNull MaterialTextView emailText,
        @NonNull MaterialTextView nameText,
        @NonNull MaterialTextView statusText,
        @NonNull MaterialTextView ratingText,
        @NonNull MaterialTextView reviewText,
        @NonNull MaterialTextView durationText,
        @NonNull MaterialTextView countText,
        @NonNull MaterialTextView labelOne,
        @NonNull MaterialTextView labelTwo,
        @NonNull MaterialTextView labelThree,
        @NonNull MaterialTextView labelFour,
        @NonNull MaterialTextView labelFive,
        @NonNull MaterialTextView labelSix,
        @NonNull MaterialTextView labelSeven,
        @NonNull MaterialTextView labelEight,
        @NonNull MaterialTextView labelNine,
        @NonNull MaterialTextView labelTen,
        @NonNull MaterialTextView labelEleven,
        @NonNull MaterialTextView labelTwelve,
        @NonNull MaterialTextView labelThirteen,
        @NonNull MaterialTextView labelFourteen,
        @NonNull MaterialTextView labelFifteen,
        @NonNull MaterialTextView labelSixteen,
        @NonNull MaterialTextView labelSeventeen,
        @NonNull MaterialTextView labelEighteen,
        @NonNull MaterialTextView labelNineteen,
        @NonNull MaterialTextView labelTwenty,
        @NonNull MaterialTextView labelTwentyOne,
        @NonNull MaterialTextView labelTwentyTwo,
        @NonNull MaterialTextView labelTwentyThree,
        @NonNull MaterialTextView labelTwentyFour,
        @NonNull MaterialTextView labelTwentyFive,
        @NonNull MaterialTextView labelTwentySix,
        @NonNull MaterialTextView labelTwentySeven,
        @NonNull MaterialTextView labelTwentyEight,
        @NonNull MaterialTextView labelTwentyNine,
        @NonNull View footerDivider) {
        // localFieldCount sizes the superclass's table of observed fields and is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);

        // Each assignment happens after super returns. Until the constructor finishes, no field of
        // this class is readable by the superclass.
        this.closeImage = closeImage;
        this.submitButton = submitButton;
        this.summaryLayout = summaryLayout;
        this.infoCard = infoCard;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.priceLayout = priceLayout;
        this.dateLayout = dateLayout;
        this.timeLayout = timeLayout;
        this.guestLayout = guestLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.mainCard = mainCard;
        this.noteInput = noteInput;
        this.photoImage = photoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.sectionG = sectionG;
        this.sectionH = sectionH;
        this.scrollView = scrollView;
        this.servicesList = servicesList;
        this.staffList = staffList;
        this.extrasList = extrasList;
        // Stores the toolbar binding only. Unlike the activity bindings in this package, no
        // setContainedBinding call links it to this binding here.
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.durationText = durationText;
        this.countText = countText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.labelTwentyFour = labelTwentyFour;
        this.labelTwentyFive = labelTwentyFive;
        this.labelTwentySix = labelTwentySix;
        this.labelTwentySeven = labelTwentySeven;
        this.labelTwentyEight = labelTwentyEight;
        this.labelTwentyNine = labelTwentyNine;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static FragmentBookingDetailsBinding bind(@NonNull View view) {
        // The usual entry point: delegates with DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the one-argument bind delegates here.
     */
    @Deprecated
    @NonNull
    public static FragmentBookingDetailsBinding bind(
        @NonNull View view,
        @Nullable Object bindingComponent) {
        // Looks up the binding for view against the fragment_booking_review_confirm layout ID and
        // casts the result. The view must be the root of that layout, or the cast to this type
        // fails.
        return (FragmentBookingDetailsBinding) ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.fragment_booking_review_confirm
        );
    }
}
