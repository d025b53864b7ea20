/*
 * Base for UserSetupActivity that injects it through a lazily built activity component. The
 * constructor registers a context-available listener, so injection runs inside super.onCreate
 * before the subclass's own onCreate code continues. onCreate then fetches the saved-state holder,
 * and onDestroy clears it. The injected flag limits the cast to UserSetupActivitySubcomponent and
 * its inject call to one run.
 */
package com.raldeto.android.screens.onboarding_setup.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserSetupActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile because activityComponentManager reads it outside the lock before deciding to
     * create one.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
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
        // Skipped when the application does not implement GeneratedComponentManager, leaving the holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = activityComponentManager().getSavedStateHandleHolder();
            if (retainedComponentManager.isInvalid()) {
                // Extras are supplied only when the holder reports itself invalid; a valid holder
                // is left untouched.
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
                // Second null check inside the lock keeps concurrent first callers from creating
                // two managers.
                if (activityComponentManager == null) {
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
            // Flipped before the inject call, so repeated context-available callbacks inject only
            // once.
            injected = true;
            ((UserSetupActivitySubcomponent) generatedComponent()).inject((UserSetupActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_UserSetupActivity() {
        // Registered here because the listener has to be in place before onCreate makes the
        // context available.
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Null when the application is not a GeneratedComponentManager, since injectIfNeeded then
        // never assigned it.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
