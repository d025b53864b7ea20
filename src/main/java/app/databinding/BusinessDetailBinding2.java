package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * This binding declares no variables. It only looks up views and fills the base class fields, so
 * executeBindings has nothing to apply.
 */
public class BusinessDetailBinding2 extends ListingDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, which is found through its tag rather than by id, so this map starts at
     * slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * This is the root view from slot 0. It is kept here because the base class receives only
     * child views.
     */
    private final RelativeLayout rootLayout;

    // Maps view ids to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362861, 1);
        sViewsWithIds.put(2131363483, 2);
        sViewsWithIds.put(2131362105, 3);
        sViewsWithIds.put(2131363711, 4);
        sViewsWithIds.put(2131362174, 5);
        sViewsWithIds.put(2131363353, 6);
        sViewsWithIds.put(2131362384, 7);
        sViewsWithIds.put(2131363681, 8);
        sViewsWithIds.put(2131362348, 9);
        sViewsWithIds.put(2131362236, 10);
        sViewsWithIds.put(2131362670, 11);
        sViewsWithIds.put(2131363641, 12);
        sViewsWithIds.put(2131362805, 13);
        sViewsWithIds.put(2131363831, 14);
        sViewsWithIds.put(2131363815, 15);
        sViewsWithIds.put(2131362341, 16);
        sViewsWithIds.put(2131362727, 17);
        sViewsWithIds.put(2131363739, 18);
        sViewsWithIds.put(2131363766, 19);
        sViewsWithIds.put(2131362715, 20);
        sViewsWithIds.put(2131363518, 21);
        sViewsWithIds.put(2131363810, 22);
        sViewsWithIds.put(2131362838, 23);
        sViewsWithIds.put(2131362136, 24);
        sViewsWithIds.put(2131363623, 25);
        sViewsWithIds.put(2131362745, 26);
        sViewsWithIds.put(2131363188, 27);
        sViewsWithIds.put(2131362603, 28);
        sViewsWithIds.put(2131362895, 29);
        sViewsWithIds.put(2131362245, 30);
        sViewsWithIds.put(2131363251, 31);
        sViewsWithIds.put(2131362178, 32);
        sViewsWithIds.put(2131362859, 33);
        sViewsWithIds.put(2131363669, 34);
        sViewsWithIds.put(2131363746, 35);
        sViewsWithIds.put(2131362842, 36);
        sViewsWithIds.put(2131363638, 37);
        sViewsWithIds.put(2131362294, 38);
        sViewsWithIds.put(2131362802, 39);
        sViewsWithIds.put(2131363520, 40);
        sViewsWithIds.put(2131363190, 41);
        sViewsWithIds.put(2131362100, 42);
        sViewsWithIds.put(2131362234, 43);
        sViewsWithIds.put(2131362894, 44);
        sViewsWithIds.put(2131362235, 45);
        sViewsWithIds.put(2131362775, 46);
        sViewsWithIds.put(2131363637, 47);
        sViewsWithIds.put(2131363811, 48);
        sViewsWithIds.put(2131362728, 49);
        sViewsWithIds.put(2131363740, 50);
        sViewsWithIds.put(2131363767, 51);
        sViewsWithIds.put(2131363763, 52);
        sViewsWithIds.put(2131362700, 53);
        sViewsWithIds.put(2131363591, 54);
        sViewsWithIds.put(2131362118, 55);
        sViewsWithIds.put(2131362155, 56);
        sViewsWithIds.put(2131362242, 57);
        sViewsWithIds.put(2131362924, 58);
        sViewsWithIds.put(2131363519, 59);
        sViewsWithIds.put(2131363600, 60);
        sViewsWithIds.put(2131363699, 61);
        sViewsWithIds.put(2131363516, 62);
        sViewsWithIds.put(2131362600, 63);
        sViewsWithIds.put(2131362732, 64);
        sViewsWithIds.put(2131363820, 65);
        sViewsWithIds.put(2131363517, 66);
        sViewsWithIds.put(2131363592, 67);
        sViewsWithIds.put(2131362145, 68);
        sViewsWithIds.put(2131362888, 69);
        sViewsWithIds.put(2131363818, 70);
        sViewsWithIds.put(2131363742, 71);
        sViewsWithIds.put(2131363136, 72);
        sViewsWithIds.put(2131363241, 73);
        sViewsWithIds.put(2131362175, 74);
        sViewsWithIds.put(2131362858, 75);
        sViewsWithIds.put(2131362873, 76);
        sViewsWithIds.put(2131363629, 77);
        sViewsWithIds.put(2131363722, 78);
        sViewsWithIds.put(2131363717, 79);
        sViewsWithIds.put(2131362112, 80);
        sViewsWithIds.put(2131362877, 81);
        sViewsWithIds.put(2131362106, 82);
        sViewsWithIds.put(2131362159, 83);
    }

    /**
     * Maps the inflated tree into 84 slots, then hands the array to the private constructor.
     */
    public BusinessDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // The array size of 84 must cover every slot in sViewsWithIds, whose highest slot is 83. A
        // new view id needs both a map entry and a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 84, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a concurrent invalidateAll is not missed.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable can mark only part of the layout dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // This only clears the pending flag. The views keep whatever the layout inflated.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private BusinessDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view type declared in the layout, or construction fails with
        // ClassCastException. Two views of the same type can be swapped silently.
        super(bindingComponent, view, 0, (MaterialButton) bindings[42], (ShapeableImageView) bindings[3], (MaterialTextView) bindings[82], (MaterialButton) bindings[80], (MaterialButton) bindings[55], (MaterialButton) bindings[24], (MaterialButton) bindings[68], (MaterialButton) bindings[56], (MaterialButton) bindings[83], (ShapeableImageView) bindings[5], (MaterialButton) bindings[74], (MaterialButton) bindings[32], (LinearLayout) bindings[43], (MaterialCardView) bindings[45], (MaterialCardView) bindings[10], (MaterialCardView) bindings[57], (LinearLayout) bindings[30], (ChipGroup) bindings[38], (ConstraintLayout) bindings[16], (LinearLayout) bindings[9], (MaterialCardView) bindings[7], (FrameLayout) bindings[63], (FrameLayout) bindings[28], (ViewPager2) bindings[11], (AppCompatImageView) bindings[53], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[49], (AppCompatImageView) bindings[64], (AppCompatImageView) bindings[26], (LinearLayout) bindings[46], (LinearLayout) bindings[39], (LinearLayout) bindings[13], (LinearLayout) bindings[23], (LinearLayout) bindings[36], (LinearLayout) bindings[75], (LinearLayout) bindings[33], (LinearLayout) bindings[1], (LinearLayout) bindings[76], (LinearLayout) bindings[81], (LinearLayout) bindings[69], (LinearLayout) bindings[44], (AppCompatImageView) bindings[29], (MapView) bindings[58], (RatingBar) bindings[72], (RecyclerView) bindings[27], (RecyclerView) bindings[41], (RecyclerView) bindings[73], (RecyclerView) bindings[31], (NestedScrollView) bindings[6], (MaterialToolbar) bindings[2], (MaterialTextView) bindings[62], (MaterialTextView) bindings[66], (MaterialTextView) bindings[21], (MaterialTextView) bindings[59], (MaterialTextView) bindings[40], (MaterialTextView) bindings[54], (MaterialTextView) bindings[67], (MaterialTextView) bindings[60],
                (MaterialTextView) bindings[25], (MaterialTextView) bindings[77], (MaterialTextView) bindings[47], (MaterialTextView) bindings[37], (MaterialTextView) bindings[12], (MaterialTextView) bindings[34], (MaterialTextView) bindings[8], (MaterialTextView) bindings[61], (MaterialTextView) bindings[4], (MaterialTextView) bindings[79], (MaterialTextView) bindings[78], (MaterialTextView) bindings[18], (MaterialTextView) bindings[50], (MaterialTextView) bindings[71], (MaterialTextView) bindings[35], (MaterialTextView) bindings[52], (MaterialTextView) bindings[19], (MaterialTextView) bindings[51], (MaterialTextView) bindings[22], (MaterialTextView) bindings[48], (MaterialTextView) bindings[15], (MaterialTextView) bindings[70], (MaterialTextView) bindings[65], (MaterialTextView) bindings[14]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // Clears the tag that was used to find the root during mapping.
        relativeLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty, so the first pass runs executeBindings once.
        invalidateAll();
    }
}
