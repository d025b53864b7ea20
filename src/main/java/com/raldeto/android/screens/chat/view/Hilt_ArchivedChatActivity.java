/*
 * Base activity that connects ArchivedChatActivity to Hilt injection. The constructor registers a
 * context-available listener, so inject() runs when the activity's context becomes available
 * during the framework's onCreate. inject() casts the component from the lazily built
 * ActivityComponentManager to ArchivedChatActivityInjector and passes this activity in. onCreate
 * then prepares the saved-state holder and onDestroy clears it. View models are served through a
 * factory that wraps the default one.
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

public abstract class Hilt_ArchivedChatActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to every thread; null until the first call.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private monitor for creating componentManager, so outside code cannot contend for it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs and never reset, so injection happens at most once per instance
   * even if inject() is called again.
   */
  private boolean injected = false;

  /**
   * Called only from the constructor, so the listener exists before any context is available and
   * injection cannot be missed.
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
    // The holder is kept only when the application implements GeneratedComponentManager. Otherwise it stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Taken from the component manager, which getComponentManager creates on first use if no
      // earlier call has.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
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
   * Double-checked locking: the outer check skips the lock once a manager exists; the inner check
   * stops a second thread that waited on the lock from creating another. Example: two threads both
   * read null, the first creates the manager, the second finds it set inside the lock and returns
   * the same one.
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
   * Called at most once per instance, from getComponentManager; a subclass can override it to
   * supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArchivedChatActivityInjector) generatedComponent())
          .inject((ArchivedChatActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_ArchivedChatActivity() {
    super();
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created from the activity component, with
    // the default as the base it builds on.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager, so nothing is cleared
    // then.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
