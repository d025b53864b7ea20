/*
 * Base fragment that connects SocialFeedFragment to Hilt injection. On attach, initContext wraps
 * the host context once and inject() runs the SocialFeedFragmentInjector from the lazily created
 * FragmentComponentManager, on the first call only. getContext and onGetLayoutInflater return that
 * wrapper and a wrapped inflater, so views and lookups see the fragment's component.
 * onAttach(Activity) rejects a second attach to a different activity.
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

public abstract class Hilt_SocialFeedFragment extends Fragment
    implements GeneratedComponentManager {
  /**
   * Created on first attach and reused for the instance's life; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Set from FragmentGetContextFix with the wrapper; false before the first attach, so getContext
   * returns null then.
   */
  private boolean isContextFromBase;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper, binding the instance to its first host activity.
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
   * Double-checked locking: the inner check under the lock keeps a waiting thread from creating a
   * second manager.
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
    // Throws only when an existing wrapper belongs to a different activity than the one attaching
    // now.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * The flag is set before the injector call, so a second call from the other onAttach path does
   * nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SocialFeedFragmentInjector) generatedComponent())
          .inject((SocialFeedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_SocialFeedFragment() {
    super();
  }

  Hilt_SocialFeedFragment(int contentLayoutId) {
    // Passes the layout id to Fragment for its default view.
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may already have called onAttach(Activity), so the calls below can
    // be repeats; their guards skip them.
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
    // Returns the stored wrapper, creating it if missing; after a detach only when the flag is
    // set.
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
    // The inflater is cloned into a wrapper of this fragment so inflated views can be injected
    // from its component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
