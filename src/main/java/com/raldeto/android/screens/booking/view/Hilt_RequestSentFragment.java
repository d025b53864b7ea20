package com.raldeto.android.screens.booking.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.d0_2;

import dagger.hilt.android.internal.managers.f_2;

import o9.b_2;
import o9.c_2;
import o9.d_2;

/**
 * Base that creates the component lazily and injects RequestSentFragment the first time it is
 * attached.
 */
public abstract class Hilt_RequestSentFragment extends Fragment implements b_2 {
  /**
   * Volatile so the double-checked creation in componentManager only hands out a fully built
   * object.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private boolean isHiltContext;

  Hilt_RequestSentFragment() {
    super();
  }

  Hilt_RequestSentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds only if no wrapper exists yet or the existing one belongs to this same
    // activity.
    c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  private void initContext() {
    // The body runs only while contextWrapper is null, so later attaches keep the first wrapper
    // and flag.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      isHiltContext = i9.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null unless an earlier initContext set isHiltContext.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a later onAttach skips injection.
      injected = true;
      ((RequestSentFragmentInjector) f()).inject((RequestSentFragment) d_2.a(this));
    }
  }

  @Override
  public d0_2.b_2 getDefaultViewModelProviderFactory() {
    return l9.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
