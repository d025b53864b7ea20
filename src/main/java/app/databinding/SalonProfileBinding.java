/*
 * Data binding for a salon profile screen. It derives the visibility, text, icon and width of its
 * buttons and two header texts from the view model's salon list LiveData and the stored user id.
 * Three dirty bits feed executeBindings: 1 when the observed LiveData changes, 2 when setViewModel
 * runs, 4 on invalidateAll. Whenever any of these is set, it rereads the list and the user id. It
 * also reregisters the LiveData as local field 0 so later changes come back through onFieldChange.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.BR;
import com.raldeto.android.R;
import com.raldeto.android.data.pref.ProfileInfoPref;
import com.raldeto.android.screens.reservation.model.SalonDetail;
import com.raldeto.android.utils.Resource;
import com.raldeto.android.utils.Status;
import com.raldeto.android.utils.UiExtensionsKt;

import app.binding.component.CreateBusinessListingViewModel;

import java.util.List;

public class SalonProfileBinding extends ListingPhotosBinding2 {
    private final FrameLayout frameContainer;
    private final MaterialTextView titleView;
    private final MaterialTextView subtitleView;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public SalonProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 slots cover indices 0 to 13. Slots 0 to 4 are tagged views and the rest come from
        // sViewsWithIds below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SalonProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[4], (MaterialButton) bindings[3], (MaterialCardView) bindings[10], (ShapeableImageView) bindings[8], (MaterialButton) bindings[6], (ShapeableImageView) bindings[5], (RecyclerView) bindings[13], (SwipeRefreshLayout) bindings[12], (MaterialTextView) bindings[11], (MaterialTextView) bindings[7], (MaterialTextView) bindings[9]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags on the five views this class writes to, after the parent
        // constructor has assigned the two buttons.
        this.saveButton.setTag(null);
        this.shareButton.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.titleView = (MaterialTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (MaterialTextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged((LiveData<Resource<List<SalonDetail>>>) object, fieldId);
    }

    private boolean onDataChanged(LiveData<Resource<List<SalonDetail>>> dataList, int fieldId) {
        // Only a whole-value change (BR._all) counts: it sets bit 1 and returns true. Other ids
        // are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CreateBusinessListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateBusinessListingViewModel viewModel) {
        // Bit 2 forces a pass that reads the new model's list. notifyPropertyChanged lets
        // observers of BR.viewModel react.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int titleVisibility = 0;
        int saveButtonVisibility = 0;
        int shareVisibility = 0;
        String saveButtonText = null;
        int buttonWidth = 0;
        Drawable saveButtonIcon = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CreateBusinessListingViewModel viewModel = this.viewModel;
        LiveData<Resource<List<SalonDetail>>> list = null;
        List<SalonDetail> salonList = null;
        boolean isSalonProfileEmpty = false;
        Status status = null;
        boolean isLoggedIn = false;
        boolean isSuccess = false;
        long dynamicgft = (dirtyFlags & 7L);
        if (dynamicgft != 0) {
            // The user id is read fresh on each pass, so it changes the views only when one of the
            // three bits triggers a pass.
            long userId = ProfileInfoPref.INSTANCE.getUserId();
            if (viewModel != null) {
                list = viewModel.getSalonList();
            }
            // Registering on every pass moves observation to the current list; a null model
            // registers null, leaving nothing observed.
            updateLiveDataRegistration(0, list);
            // isLoggedIn is true exactly when the stored user id equals 0.
            isLoggedIn = userId == 0L;
            if (dynamicgft != 0) {
                if (isLoggedIn) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 4L) != 0L) {
                if (isLoggedIn) {
                    dirtyFlags |= 16384L;
                }
                else {
                    dirtyFlags |= 8192L;
                }
            }
            Resource<List<SalonDetail>> res = list != null ? list.getValue() : null;
            if (res != null) {
                salonList = res.getData();
                status = res.getStatus();
            }
            // A missing resource or null data counts as not empty, so the non-empty text, icon and
            // width apply.
            isSalonProfileEmpty = salonList != null ? salonList.isEmpty() : false;
            dynamicgft = (dirtyFlags & 7L);
            if (dynamicgft != 0) {
                if (isSalonProfileEmpty) {
                    dirtyFlags |= 1104L;
                }
                else {
                    dirtyFlags |= 552L;
                }
            }
            // A null status, as when no resource exists yet, is not SUCCESS, so the save button
            // stays hidden until a successful result arrives.
            isSuccess = status == Status.SUCCESS;
            if (dynamicgft != 0) {
                if (isSuccess) {
                    dirtyFlags |= 4096L;
                }
                else {
                    dirtyFlags |= 2048L;
                }
            }
            // Example: an empty list gives "Create your Salon Profile", no icon and width -2; one
            // salon gives "Add Salon", the ic_add drawable and width -1.
            saveButtonText = isSalonProfileEmpty ? "Create your Salon Profile" : "Add Salon";
            buttonWidth = isSalonProfileEmpty ? -2 : -1;
            saveButtonIcon = isSalonProfileEmpty ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.saveButton.getContext(), R.drawable.ic_add);
            // 0 and 8 are View.VISIBLE and View.GONE.
            saveButtonVisibility = isSuccess ? 0 : 8;
            // Share visibility is computed only when bit 4 is set. For example, user id 42 makes
            // isLoggedIn false and hides the button, while user id 0 shows it.
            shareVisibility = ((dirtyFlags & 4L) != 0L && !isLoggedIn) ? 8 : 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            UiExtensionsKt.setViewWidth(this.saveButton, buttonWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            this.saveButton.setVisibility(saveButtonVisibility);
            this.saveButton.setIcon(saveButtonIcon);
            // Both header texts show when the user id is 0 or the list is empty, and are hidden
            // otherwise.
            titleVisibility = (isLoggedIn || isSalonProfileEmpty) ? 0 : 8;
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setVisibility(titleVisibility);
        }
        // Only invalidateAll (bit 4) updates the share button, so a new view model or list alone
        // keeps its last visibility.
        if ((dirtyFlags & 4L) != 0L) {
            this.shareButton.setVisibility(shareVisibility);
        }
    }

    static {
        sIncludes = null;
        // Slots 5 to 13 are filled by id; sIncludes is null since this layout includes nothing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddPaidListing, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.salonNameText, 7);
        sViewsWithIds.put(R.id.playResetButton, 8);
        sViewsWithIds.put(R.id.subtitleTextView, 9);
        sViewsWithIds.put(R.id.textureMovieView, 10);
        sViewsWithIds.put(R.id.highlightsContainer, 11);
        sViewsWithIds.put(R.id.salonRefresh, 12);
        sViewsWithIds.put(R.id.list, 13);
    }
}
