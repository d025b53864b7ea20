/*
 * Gives the info component activity its Dagger Hilt wiring. A context-available listener
 * registered in the constructor injects the subclass once. onCreate then fetches the saved-state
 * holder, which onDestroy clears. The component manager is created once under a lock and is shared
 * by generatedComponent and the retained-holder setup.
 */
package com.raldeto.android.screens.info_components;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InfoComponentActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder retainedComponentManager;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_InfoComponentActivity() {
    super();
    // Registering in the constructor makes injection happen when the context becomes available
    // during super.onCreate, before initializeRetainedComponent runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initializeRetainedComponent() {
    // When the application is not a component manager, the holder stays null and onDestroy skips
    // clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponentManager.isInvalid()) {
        // Only an invalid holder is given the default view model creation extras; a valid one
        // keeps what it has.
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field: createComponentManager runs at most once per
    // instance.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()  {
    // Wraps the default factory with Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast, so a failed or re-entrant call does not inject twice.
      injected = true;
      InfoComponentActivityInjector injector =
          ((InfoComponentActivityInjector)
              generatedComponent());
      injector.injectInfoComponentActivity(UnsafeCasts.<InfoComponentActivity>unsafeCast(this));
    }
  }
}
