/*
 * Base activity that connects a BookingActivity to its Hilt component. A listener registered in
 * the constructor fills the activity's injected members once, as soon as a context exists, which
 * happens inside super.onCreate. onCreate then takes a SavedStateHandleHolder from the lazily
 * created ActivityComponentManager, and onDestroy clears it. ViewModel lookups go through Hilt's
 * activity factory, which wraps the default one.
 */
package com.raldeto.android.screens.booking.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BookingActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
  /**
   * Created lazily by componentManager(). It is volatile so the unlocked first read sees a fully
   * built manager that another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Assigned in onCreate only when the application implements GeneratedComponentManager, and
   * released in onDestroy.
   */
  private SavedStateHandleHolder componentLifecycleManager;

  /**
   * Makes inject idempotent, so later calls do nothing.
   */
  private boolean injected = false;

  Hilt_BookingActivity() {
    super();
    // Registering before onCreate means injection runs when ComponentActivity dispatches context
    // availability during super.onCreate, so subclass fields are ready once super.onCreate
    // returns.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initComponentLifecycle() {
    Application application = getApplication();
    // Skipped when the application does not implement GeneratedComponentManager, which leaves componentLifecycleManager
    // null.
    if (application instanceof GeneratedComponentManager) {
      componentLifecycleManager = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports isInvalid; otherwise the holder is kept as it
      // is.
      if (componentLifecycleManager.isInvalid()) {
        componentLifecycleManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Runs at most once per activity, under componentManagerLock; overriding it changes the manager
   * behind generatedComponent.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a reentrant inject during injection is a no-op. The
      // cast throws ClassCastException if the component does not implement
      // BookingActivityInjector.
      injected = true;
      ((BookingActivityInjector) generatedComponent()).inject((BookingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory and returns the result in its
    // place.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the context listener has already injected members by this
    // point.
    initComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initComponentLifecycle or the application does not implement
    // GeneratedComponentManager.
    if (componentLifecycleManager != null) {
      componentLifecycleManager.clear();
    }
  }
}
