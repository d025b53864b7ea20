/*
 * Connects ListingGoLiveSuccessFragment to a Hilt fragment component and injects it on attach.
 * Attaching wraps the host context in a ContextWrapper. It then takes the component from the
 * lazily built manager, casts it to ListingGoLiveSuccessFragmentInjector and calls its inject
 * method at most once. getContext, the inflater and the ViewModel factory all hand out that
 * wrapper or component.
 */
package com.raldeto.android.screens.business_listing.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListingGoLiveSuccessFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and never cleared, so every later attach reuses
     * this wrapper.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so repeated attach calls never inject a second time.
     */
    private boolean injected = false;

    /**
     * Stays false until the wrapper is first built; while false, a detached fragment's getContext
     * returns null.
     */
    private boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking so the manager is created only once
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException if the kept wrapper belongs to another activity, so this
        // instance cannot move to a new host.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    /**
     * The concrete class must be ListingGoLiveSuccessFragment and the component must implement
     * ListingGoLiveSuccessFragmentInjector, or a ClassCastException is thrown.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ListingGoLiveSuccessFragmentInjector) generatedComponent()).inject((ListingGoLiveSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_ListingGoLiveSuccessFragment(){}

    Hilt_ListingGoLiveSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Repeats the setup without the activity check; the null check and injected flag make a second
     * pass a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, returns null instead of the kept wrapper unless the fix
        // flag is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass factory to Hilt, whose factory then serves
        // ViewModels requested without one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a wrapper tied to this fragment rather than the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
