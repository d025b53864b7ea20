/*
 * Holds the card, list, slide selector and title views for a card with a recycler, and binds an
 * already inflated view into that type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.raldeto.android.R;
import com.raldeto.android.utils.customviews.SlideSelectionView;

public abstract class CardRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlideSelectionView slideSelectionView;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * Subclasses pass the views they located; this base only stores them.
     */
    protected CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , RecyclerView recyclerView
            , SlideSelectionView slideSelectionView
            , MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.slideSelectionView = slideSelectionView;
        this.titleView = titleView;
    }

    @NonNull
    public static CardRecyclerBinding inflate(@NonNull View view) {
        // Delegates using DataBindingUtil's default component.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardRecyclerBinding inflate(@NonNull View view, @Nullable Object component) {
        // Nothing is inflated here: the existing view is bound against the given layout id and the
        // result is cast, so a view whose binding is not a CardRecyclerBinding throws
        // ClassCastException.
        return (CardRecyclerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_host_paywall_legacy);
    }
}
