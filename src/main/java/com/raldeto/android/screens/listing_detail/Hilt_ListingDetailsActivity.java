/*
 * Gives the listing details activity its Dagger Hilt wiring. The constructor registers a
 * context-available listener that injects the subclass once through the component. onCreate then
 * fetches the saved-state holder, and onDestroy clears it. The component manager is built once
 * under a lock and shared by generatedComponent and the holder setup.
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

public abstract class Hilt_ListingDetailsActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder retainedComponentManager;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ListingDetailsActivity() {
    super();
    // Registering in the constructor makes injection happen when the context becomes available
    // during super.onCreate, before initializeRetainedComponent.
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
        // Only an invalid holder receives the default creation extras; a valid one is left alone.
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: createComponentManager runs at most once per instance.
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
      // Set before injecting, so a failed or repeated call does not inject twice.
      injected = true;
      ListingDetailsActivityInjector injector =
          ((ListingDetailsActivityInjector)
              generatedComponent());
      injector.injectListingDetailsActivity(UnsafeCasts.<ListingDetailsActivity>unsafeCast(this));
    }
  }
}
