/*
 * Base for EditProfileActivity that injects dependencies through an activity component created on
 * first use. Construction adds a context-available listener that calls injectActivity, which casts
 * the component to EditProfileActivitySubcomponent. onCreate afterwards obtains the
 * SavedStateHandleHolder, and onDestroy releases it. The view model factory is wrapped so it is
 * backed by this activity.
 */
package com.raldeto.android.screens.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_EditProfileActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that a manager assigned under componentLock is seen fully built by threads
     * checking without it.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Stays true once set, so any later listener call or subclass call to injectActivity does
     * nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder retainedComponentManager;

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Only when the application implements GeneratedComponentManager; otherwise the holder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            retainedComponentManager = activityComponentManager().getSavedStateHandleHolder();
            if (retainedComponentManager.isInvalid()) {
                // Only an invalid holder receives the activity's default creation extras.
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager activityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    // Created inside the lock after a second check, e.g. two threads racing past
                    // the first null test still yield one manager.
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((EditProfileActivitySubcomponent) generatedComponent()).inject((EditProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_EditProfileActivity() {
        // Must run in the constructor: the listener has to be in place before onCreate makes the
        // context available.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection already happened inside super.onCreate through the listener, before the holder
        // is fetched below.
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
