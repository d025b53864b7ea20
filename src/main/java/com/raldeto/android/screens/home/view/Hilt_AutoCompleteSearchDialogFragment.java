/*
 * Base dialog fragment that connects AutoCompleteSearchDialogFragment to Hilt injection. On
 * attach, initContext wraps the host context once and inject() runs the
 * AutoCompleteSearchDialogFragmentInjector from the lazily created FragmentComponentManager, on
 * the first call only. getContext returns that wrapper and onGetLayoutInflater clones the inflater
 * into one, so views and lookups reach the fragment's component. onAttach(Activity) throws if the
 * same instance attaches to a different activity.
 */
package com.raldeto.android.screens.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AutoCompleteSearchDialogFragment extends DialogFragment
    implements GeneratedComponentManager {
  /**
   * Created on the first attach and reused; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; false until then, so getContext
   * returns null before the first attach.
   */
  private boolean isContextFromBase;

  /**
   * Volatile for the double-checked locking in getComponentManager; null until first requested.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The null guard means only the first host context is wrapped; later attaches reuse it.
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
   * Double-checked locking: the inner null check inside the lock keeps two racing threads from
   * each creating a manager.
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
    // Passes on the first attach (no wrapper) or when the same activity reattaches; a different
    // activity throws.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * The flag is set before the injector call, so repeated calls from both onAttach paths inject
   * only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AutoCompleteSearchDialogFragmentInjector) generatedComponent())
          .inject((AutoCompleteSearchDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_AutoCompleteSearchDialogFragment() {
    super();
  }

  Hilt_AutoCompleteSearchDialogFragment(int contentLayoutId) {
    // Passes the layout id to DialogFragment, which inflates it as the default view.
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may call onAttach(Activity), so this repeats initContext and inject;
    // their guards make the repeat a no-op.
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
    // Reached once a base context exists, or after a detach with the flag set; returns the stored
    // wrapper, building it if needed.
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
    // Clones the inflater into a wrapper of this fragment, so inflated views resolve injection
    // from the fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
