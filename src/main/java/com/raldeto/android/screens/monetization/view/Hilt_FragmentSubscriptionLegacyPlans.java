/*
 * Gives the legacy subscription plans fragment its Dagger Hilt wiring. On attach, it wraps the
 * host context in a fragment-bound wrapper and injects the subclass through the component.
 * getContext and the cloned layout inflater both hand out that lazily built wrapper. The component
 * manager is created once under a lock, and the injected flag limits injection to one run.
 */
package com.raldeto.android.screens.monetization.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FragmentSubscriptionLegacyPlans extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set from the context-fix flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after detach.
     */
    private boolean hasActivityContext;
    private ContextWrapper componentContext;

    /**
     * Volatile so the first, unlocked null check sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_FragmentSubscriptionLegacyPlans() {
    }

    Hilt_FragmentSubscriptionLegacyPlans(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // The wrapper is built once and never cleared here, so it survives later attaches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; a different
        // activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach paths call inject; the injected flag keeps it to one injection.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag off; otherwise the wrapper is built on
        // demand and returned.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the fragment-bound wrapper as their context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: createComponentManager runs at most once per instance.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the call, so a failed or re-entrant injection is not retried.
            this.injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface.
            FragmentSubscriptionLegacyPlansInjector injector = (FragmentSubscriptionLegacyPlansInjector)this.generatedComponent();
            injector.injectFragmentSubscriptionLegacyPlans(UnsafeCasts.<FragmentSubscriptionLegacyPlans>unsafeCast(this));
        }

    }
}
