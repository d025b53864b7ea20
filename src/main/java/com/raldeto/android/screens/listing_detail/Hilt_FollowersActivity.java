/*
 * Gives the followers activity its Dagger Hilt wiring. A context-available listener set up in the
 * constructor injects the subclass once, and onCreate then fetches a saved-state holder that
 * onDestroy clears. A single component manager, created lazily under a lock, backs both
 * generatedComponent and the holder lookup.
 */
package com.raldeto.android.screens.listing_detail;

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

public abstract class Hilt_FollowersActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder retainedComponentManager;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FollowersActivity() {
    super();
    // Registered here so injection runs once the context is available during super.onCreate, ahead
    // of initializeRetainedComponent.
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
    // With an application that is not a component manager, the holder stays null and onDestroy
    // skips clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponentManager.isInvalid()) {
        // Only an invalid holder is given the default view model creation extras.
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
      // Set before the cast, so a failed or repeated call does not inject twice.
      injected = true;
      FollowersActivityInjector injector =
          ((FollowersActivityInjector)
              generatedComponent());
      injector.injectFollowersActivity(UnsafeCasts.<FollowersActivity>unsafeCast(this));
    }
  }
}
