/*
 * Base fragment that connects ChatListFragment to Hilt injection. Both onAttach overloads call
 * initContext, which wraps the host context once, and then inject(), which runs the
 * ChatListFragmentInjector from the lazily created FragmentComponentManager on the first call
 * only. getContext hands out that wrapper and onGetLayoutInflater clones the inflater into a
 * wrapper, so views and lookups made through them reach the fragment's component.
 * onAttach(Activity) rejects a second attach to a different activity.
 */
package com.raldeto.android.screens.chat.view;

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

public abstract class Hilt_ChatListFragment extends Fragment
    implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept for the life of the instance; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; false before that, so getContext
   * returns null before the first attach.
   */
  private boolean isContextFromBase;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The null guard keeps the first wrapper on later attaches, which is why onAttach(Activity)
   * checks that the new activity matches it.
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
    // Fails only when a wrapper already exists and wraps a different activity, e.g. one instance
    // attached to activity A and then to activity B.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * Guarded by the injected flag, so calls from both onAttach overloads inject only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatListFragmentInjector) generatedComponent())
          .inject((ChatListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_ChatListFragment() {
    super();
  }

  Hilt_ChatListFragment(int contentLayoutId) {
    // Forwards the layout id to Fragment, which inflates it as the default view.
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) calls onAttach(Activity) when there is a host activity, so
    // initContext and inject may run twice in one attach; both guards make the second call do
    // nothing.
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
    // Reached once a base context exists or the flag is set; after a detach, super.getContext is
    // null, and the earlier wrapper is returned only if the flag is set.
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
    // Clones the inflater into a context wrapper for this fragment, so views it inflates see the
    // fragment's component rather than only the activity's.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
