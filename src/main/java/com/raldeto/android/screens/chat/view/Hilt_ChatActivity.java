/*
 * Base activity that connects ChatActivity to Hilt injection. Its constructor registers a
 * context-available listener, so inject() fires once the context exists during the framework's
 * onCreate, casting the component from the lazily created ActivityComponentManager to
 * ChatActivityInjector. After super.onCreate, injectIfNeeded fills the saved-state holder's
 * extras, and onDestroy clears the holder. getDefaultViewModelProviderFactory routes view-model
 * creation through the activity component.
 */
package com.raldeto.android.screens.chat.view;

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

public abstract class Hilt_ChatActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile for the double-checked locking in getComponentManager; null until first requested.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call and never reset, so repeated calls to inject() do nothing.
   */
  private boolean injected = false;

  /**
   * Registered from the constructor so the listener is in place before the context is available.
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
    // The holder is only read when the application implements GeneratedComponentManager; otherwise
    // the field stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that already has them is left
      // alone.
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
   * Double-checked locking: the second null check inside the lock ensures only one manager is ever
   * stored, even if two threads pass the first check together.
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
   * Used once, by getComponentManager; overridable to supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatActivityInjector) generatedComponent())
          .inject((ChatActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_ChatActivity() {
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
    // Injection has already run here through the context listener, so injectIfNeeded can use the
    // component manager.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, in which case nothing is
    // cleared.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
