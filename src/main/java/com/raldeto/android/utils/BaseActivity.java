/*
 * Builds the activity's Hilt component on first request and injects the activity once, the first
 * time its context becomes available.
 */
package com.raldeto.android.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ImageViewerActivity (generated code the tree lacks): injects it once, through
 * ImageViewerCallback, as soon as its context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards inject, so later context callbacks or direct calls do nothing.
   */
  private boolean injected = false;

  BaseActivity() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (this) {
        // Checked again inside the lock so that two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImageViewerCallback) generatedComponent()).onViewerCreated((ImageViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
