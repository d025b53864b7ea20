/*
 * Base fragment that connects the welcome screen to a Hilt fragment component. On attach it builds
 * a context wrapper once and then injects the concrete WelcomeFragment through
 * WelcomeFragmentInjector, using the component from a lazily built FragmentComponentManager.
 * getContext() returns that same wrapper, and onGetLayoutInflater clones the inflater around a
 * wrapper bound to this fragment. The wrapper and the injected flag are each set once per
 * instance, so attaching to a different activity later fails the onAttach check.
 */
package com.raldeto.android.screens.onboarding.view;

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

public abstract class Hilt_WelcomeFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once from the host context; stays null until the first attach or the first getContext()
   * call that finds a host.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when componentContext is built, and stays false until then.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WelcomeFragment() {
  }

  Hilt_WelcomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState fails with the given message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both overloads may run for one attach; the null check in initializeComponentContext and the
    // injected flag turn the second pass into a no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once set, and the locked recheck
    // means createComponentManager() runs at most once.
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

  @Override
  public Context getContext() {
    // Before attach, report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With a null host this line is reached only after an earlier initialization set the flag
    // true, so the wrapper from that attach is returned.
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    // The component is cast to WelcomeFragmentInjector, which throws ClassCastException if it
    // lacks that interface; the flag is set first, so a repeated call or a call after a throw
    // skips injection.
    if (!injected) {
      injected = true;
      ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to DefaultViewModelFactories, which returns the factory
    // for this fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the framework inflater with a wrapper bound to this fragment, so views inflated
    // through it get that wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
