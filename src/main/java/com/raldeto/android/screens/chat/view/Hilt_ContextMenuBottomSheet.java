/*
 * Base bottom-sheet dialog fragment that connects ContextMenuBottomSheet to Hilt injection.
 * Attaching builds a context wrapper once through initContext and then calls inject(), which uses
 * the ContextMenuBottomSheetInjector from the lazily created FragmentComponentManager, only on the
 * first call. getContext and onGetLayoutInflater expose that wrapper and a wrapped inflater so
 * views reach the fragment's component. onAttach(Activity) stops reattachment to a different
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

public abstract class Hilt_ContextMenuBottomSheet extends BottomSheetDialogFragment
    implements GeneratedComponentManager {
  /**
   * Built on first attach and held afterwards; getContext returns it.
   */
  private ContextWrapper injectedContext;

  /**
   * Set from FragmentGetContextFix alongside the wrapper; false until then, so getContext returns
   * null before attach.
   */
  private boolean isContextFromBase;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Later calls leave the first wrapper in place, so the instance stays tied to the first host
   * activity.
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
    // Fails when a wrapper exists whose activity differs from the attaching one, e.g. after moving
    // the instance to another activity.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  /**
   * Guarded by the injected flag, so injection runs once however many attach callbacks arrive.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContextMenuBottomSheetInjector) generatedComponent())
          .inject((ContextMenuBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may call onAttach(Activity), so this can be the second call to
    // initContext and inject; both do nothing then.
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
    // Builds the wrapper if needed and returns it; after a detach it is returned only when the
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
    // Clones the inflater into this fragment's wrapper, so views inflated here can use the
    // fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
