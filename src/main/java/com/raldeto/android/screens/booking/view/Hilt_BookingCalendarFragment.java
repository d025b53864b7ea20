/*
 * Base fragment that gives a BookingCalendarFragment its Hilt component and member injection. On
 * attach it wraps the host context once, returns that wrapper from getContext, and injects members
 * a single time. Each layout inflater is cloned onto a separate wrapper built from the inflater
 * and this fragment. A lazily created FragmentComponentManager backs generatedComponent. Because
 * the wrapper is never rebuilt, reattaching to a different activity fails a precondition.
 */
package com.raldeto.android.screens.booking.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookingCalendarFragment extends Fragment implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built once by initContext from a non-null host context and never reset, so it stays tied to
   * the first activity.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean isHiltContext;

  Hilt_BookingCalendarFragment() {
    super();
  }

  Hilt_BookingCalendarFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // androidx calls onAttach(Activity) from onAttach(Context) when the host has an activity, so
    // both overloads may run. The null check in initContext and the injected flag turn the second
    // pass into a no-op.
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the kept wrapper must still resolve to this activity. A fragment
    // reattached to a new activity throws IllegalStateException here rather than keep a stale
    // context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper, unlike getContext, which reuses contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context when the wrapper is built, so the flag stays fixed for the
      // fragment's lifetime.
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, the flag is false and the super context is null, so this returns null. After
    // detach, it also returns null when the fix is enabled. When the fix is disabled,
    // isHiltContext is true and the old wrapper is returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    // Covers a call made from inside super.onAttach, before onAttach itself reaches initContext.
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so the manager is created once even under
    // concurrent first calls.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a reentrant inject is a no-op. The cast throws
      // ClassCastException unless the component implements BookingCalendarFragmentInjector.
      injected = true;
      ((BookingCalendarFragmentInjector) generatedComponent()).inject((BookingCalendarFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory and returns the result in its
    // place.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
