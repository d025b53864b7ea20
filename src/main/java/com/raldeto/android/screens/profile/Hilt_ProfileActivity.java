/*
 * Base for ProfileActivity that performs field injection when the activity's context first becomes
 * available. The listener added in the constructor calls injectActivity, which builds the activity
 * component lazily and casts it to ProfileActivitySubcomponent. onCreate then picks up the
 * component's SavedStateHandleHolder, which onDestroy clears. Both paths share
 * activityComponentManager, created once under componentLock.
 */
package com.raldeto.android.screens.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ProfileActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile for the lock-free first read in activityComponentManager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Set in injectIfNeeded and cleared, when present, in onDestroy.
     */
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
        // Holder is assigned only for an application implementing GeneratedComponentManager; else it stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            retainedComponentManager = activityComponentManager().getSavedStateHandleHolder();
            // When the holder reports invalid it receives the default view model creation extras;
            // otherwise it is left as is.
            if (retainedComponentManager.isInvalid()) {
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
                    // Checked again under the lock, so concurrent first calls share one manager.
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
            // Guard prevents a second inject if the context-available callback or a subclass calls
            // this again.
            injected = true;
            ((ProfileActivitySubcomponent) generatedComponent()).inject((ProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_ProfileActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt's activity factory as its delegate.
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
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
