/*
 * Base bottom-sheet dialog fragment that connects ChatReservationBottomSheet to Hilt injection. On
 * attach, initContext wraps the host context once and inject() runs the
 * ChatReservationBottomSheetInjector from the lazily created FragmentComponentManager, only on the
 * first call. getContext and onGetLayoutInflater hand out that wrapper and a wrapped inflater so
 * views reach the fragment's component. onAttach(Activity) refuses reattachment to a different
 * activity.
 */
package com.raldeto.android.screens.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatReservationBottomSheet extends BottomSheetDialogFragment
    implements GeneratedComponentManager {
  /**
   * Created on the first attach and reused afterwards; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; stays false before the first
   * attach.
   */
  private boolean isContextFromBase;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; later attaches reuse it, which the onAttach(Activity)
   * check relies on.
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
    // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching; any
    // other activity throws.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * The flag is set before injecting and never cleared, so the two onAttach paths inject once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatReservationBottomSheetInjector) generatedComponent())
          .inject((ChatReservationBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) can call onAttach(Activity), so this path may repeat initContext and
    // inject; their guards turn the repeat into a no-op.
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
    // With a base context present, or the flag set after a detach, the stored wrapper is returned;
    // it is built here if absent.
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
    // The cloned inflater uses a wrapper of this fragment, so views inflated by the sheet can be
    // injected from the fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
