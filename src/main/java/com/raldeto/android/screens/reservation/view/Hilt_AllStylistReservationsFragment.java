/*
 * Hooks a fragment into Hilt. One FragmentComponentManager is created lazily per instance, and the
 * subclass is injected once when the fragment attaches. The host context is wrapped, so getContext
 * and inflated views reach the fragment's component. View models requested without a factory go
 * through Hilt's fragment factory. Both onAttach overloads build the context wrapper before
 * injecting, because the component manager needs a fragment that is attached.
 */
package com.raldeto.android.screens.reservation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AllStylistReservationsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;
    private boolean injected = false;
    /**
     * Set from the FragmentGetContextFix flag when the wrapper is built; while true, getContext
     * keeps returning the wrapper after super.getContext() has gone null.
     */
    private boolean needsContextFix;
    private final Object componentLock = new Object();

    Hilt_AllStylistReservationsFragment() {
    }

    Hilt_AllStylistReservationsFragment(int i) {
        super(i);
    }

    /**
     * The wrapper is kept from the first call onward, so later calls reuse it and it stays bound
     * to the activity the fragment first attached to.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check under the lock stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check throws if an existing wrapper belongs to a different activity, because the
        // wrapper and its component stay tied to the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected void injectOnce() {
        // Guarded because both onAttach overloads reach here during one attach. The component from
        // generatedComponent() must implement AllStylistReservationsFragmentInjector, or the cast throws.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AllStylistReservationsFragmentInjector) generatedComponent()).injectAllStylistReservationsFragment((AllStylistReservationsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null when the fragment is detached, unless needsContextFix is set, in which case
        // the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around its own context, so views this fragment
        // inflates can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
