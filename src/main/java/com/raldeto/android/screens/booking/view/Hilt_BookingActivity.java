package com.raldeto.android.screens.booking.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.d0_2;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

import o9.b_2;

/**
 * Base that injects BookingActivity once and ties a lifecycle object to the activity's creation
 * and destruction.
 */
public abstract class Hilt_BookingActivity extends androidx.appcompat.app.d_2 implements b_2 {
  /**
   * Volatile so the double-checked creation in componentManager only hands out a fully built
   * object.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g_2 componentLifecycleManager;

  private boolean injected = false;

  Hilt_BookingActivity() {
    super();
    // Registered in the constructor so inject runs as soon as a context is available, ahead of the
    // subclass's onCreate body.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initComponentLifecycle() {
    Application application = getApplication();
    // Skipped when the application does not implement b_2, which leaves componentLifecycleManager
    // null.
    if (application instanceof b_2) {
      componentLifecycleManager = componentManager().b();
      if (componentLifecycleManager.b()) {
        componentLifecycleManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  public final a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated context callback does not inject twice.
      injected = true;
      ((BookingActivityInjector) f()).inject((BookingActivity) o9.d_2.a(this));
    }
  }

  @Override
  public d0_2.b_2 getDefaultViewModelProviderFactory() {
    return l9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initComponentLifecycle or the application does not implement
    // b_2.
    if (componentLifecycleManager != null) {
      componentLifecycleManager.a();
    }
  }
}
