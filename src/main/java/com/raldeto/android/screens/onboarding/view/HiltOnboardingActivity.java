package com.raldeto.android.screens.onboarding.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import o9.b_2;
import o9.d_2;

/**
 * Injection is driven by a context-available listener, not by onCreate; onCreate only sets up the
 * saved-state holder.
 */
public abstract class HiltOnboardingActivity extends AppCompatActivity implements b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null unless the application is a b_2; onDestroy skips clear() in that case.
   */
  private SavedStateHandleHolder viewModelComponentManager;

  private boolean injected = false;

  /**
   * Registered from the constructor so it is in place before the activity's context becomes
   * available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      SavedStateHandleHolder viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      this.viewModelComponentManager = viewModelComponentManager;
      // Extras are set only while the holder is invalid; a valid holder keeps its existing extras.
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  HiltOnboardingActivity() {
    registerContextListener();
  }

  @Override
  public final Object f() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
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
      // Set before injecting, so repeated context callbacks inject only once.
      injected = true;
      ((OnboardingActivityInjector) f()).injectOnboardingActivity((OnboardingActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return l9.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
