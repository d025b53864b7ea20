/*
 * Base fragment that connects HomeFragment to Hilt injection. Both onAttach overloads call
 * initContext, which wraps the host context once, and then inject(), which runs the
 * HomeFragmentInjector from the lazily built FragmentComponentManager on the first call only.
 * getContext returns the wrapper and onGetLayoutInflater clones the inflater into a wrapper, so
 * views and lookups reach the fragment's component. onAttach(Activity) throws when the instance
 * reattaches to another activity.
 */
package com.raldeto.android.screens.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HomeFragment extends Fragment
    implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept afterwards; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Copied from FragmentGetContextFix when the wrapper is created; false before attach, so
   * getContext returns null then.
   */
  private boolean isContextFromBase;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The null check keeps the first wrapper, which the activity check in onAttach(Activity) depends
   * on.
   */
  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the second check under the lock makes sure a single manager is stored
   * even when two threads start together.
   */
  public final FragmentComponentManager getComponentManager() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper injectedContext = this.injectedContext;
    // Passes when no wrapper exists yet or it wraps the same activity; attaching to another
    // activity throws.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * Guarded by the injected flag so both onAttach paths inject only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent())
          .inject((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_HomeFragment() {
    super();
  }

  Hilt_HomeFragment(int contentLayoutId) {
    // Hands the layout id to Fragment for default view inflation.
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) can call onAttach(Activity), so initContext and inject may already
    // have run; both guards make this a no-op then.
    super.onAttach(context);
    initContext();
    inject();
  }

  // Without an attached base context, null is returned unless the flag is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !isContextFromBase) {
      return null;
    }
    // Returns the stored wrapper, building it if absent; after a detach this happens only when the
    // flag is set.
    initContext();
    return injectedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created from the fragment component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into this fragment's wrapper lets inflated views be injected from the fragment
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
