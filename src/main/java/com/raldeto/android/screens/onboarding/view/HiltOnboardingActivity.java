/*
 * Base activity that connects an onboarding screen to a Hilt activity component. The constructor
 * registers a context-available listener that calls inject(). inject() gets the component through
 * a lazily built ActivityComponentManager and passes the concrete OnboardingActivity to
 * OnboardingActivityInjector. onCreate then links a SavedStateHandleHolder to this activity's
 * view-model creation extras, and onDestroy clears that holder, so it lasts from onCreate to
 * onDestroy.
 */
package com.raldeto.android.screens.onboarding.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOnboardingActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Built at most once by getComponentManager(); volatile so a thread that reads it as non-null
   * also sees the fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null unless the application is a GeneratedComponentManager; onDestroy skips clear() in that case.
   */
  private SavedStateHandleHolder viewModelComponentManager;

  /**
   * Set before injection runs, so any later context-available callback skips injecting again.
   */
  private boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Only an application that is itself a component manager can supply the holder; otherwise the
    // field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      this.viewModelComponentManager = viewModelComponentManager;
      // Extras are set only while the holder reports invalid, so a holder that is already valid
      // keeps the extras it has.
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Package-private, so only subclasses in this package can extend it; registering here puts the
   * listener in place before any lifecycle callback can run.
   */
  HiltOnboardingActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check under the lock stops two racing threads from both calling
    // createComponentManager().
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
