/*
 * Injects BusinessAddInfoFragment through Hilt's fragment component and makes the fragment hand
 * out a context that carries that component. Either onAttach overload first builds
 * componentContext from the host context. It then calls injectIfNeeded, which takes the component
 * from the lazily built manager, casts it to BusinessAddInfoFragmentInjector and injects the
 * subclass. getContext and onGetLayoutInflater return wrapped contexts, and the default ViewModel
 * factory goes through Hilt's fragment factory, so views and view models see the same component.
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

public abstract class Hilt_BusinessAddInfoFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built only while the field is null, so later calls keep the first wrapper and
   * the flag read with it.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the unlocked read skip the lock once a
      // manager exists, and the second check inside stops two threads from both creating one.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws when a wrapper already exists whose activity differs from the new host, which happens
    // when this instance is attached again to another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach through either overload never
      // injects twice.
      injected = true;
      ((BusinessAddInfoFragmentInjector) generatedComponent()).injectBusinessAddInfoFragment((BusinessAddInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_BusinessAddInfoFragment(int paramInt) {
    super(paramInt);
  }

  Hilt_BusinessAddInfoFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // With the fix on, a detached fragment reports no context instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix)
      return null;
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
