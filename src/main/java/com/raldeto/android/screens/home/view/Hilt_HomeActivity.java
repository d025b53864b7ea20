/*
 * Base activity that connects HomeActivity to Hilt injection. A context-available listener
 * registered in the constructor calls inject() when the context becomes available during the
 * framework's onCreate; inject() casts the component from the lazily built
 * ActivityComponentManager to HomeActivityInjector and passes this activity. After super.onCreate
 * the saved-state holder receives its extras, and onDestroy clears it. View-model creation goes
 * through a factory wrapped around the default one.
 */
package com.raldeto.android.screens.home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HomeActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a complete manager;
   * null until first requested.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting and never reset, making injection happen at most once per instance.
   */
  private boolean injected = false;

  /**
   * Called from the constructor, before any context exists, so the listener cannot miss the
   * context becoming available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  // Hands the creation extras to the saved-state holder while it is invalid.
  private void injectIfNeeded() {
    // A holder is kept only if the application implements GeneratedComponentManager. Otherwise it stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras go in only while the holder is invalid, so an already prepared holder is not
      // overwritten.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: outside the lock the check is cheap; inside, the repeat check stops a
   * thread that waited from making a second manager.
   */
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

  /**
   * Called at most once, from getComponentManager; a subclass can override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) generatedComponent())
          .inject((HomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_HomeActivity() {
    super();
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created from the activity component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // By now the listener has injected the activity, so the component manager already exists.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager; clear is skipped then.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
