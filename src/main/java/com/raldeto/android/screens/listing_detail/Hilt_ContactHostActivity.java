/*
 * Gives the contact host activity its Dagger Hilt wiring. The constructor registers a
 * context-available listener that injects the subclass once, through the component held by a
 * lazily created manager. After super.onCreate, the activity fetches the manager's saved-state
 * holder, and onDestroy clears that holder. Every use of the component goes through
 * getComponentManager, so all callers share one manager.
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

public abstract class Hilt_ContactHostActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null unless the application implements GeneratedComponentManager; onDestroy checks for
     * that.
     */
    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Volatile so the first, unlocked null check sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ContactHostActivity() {
        super();
        // The listener must be in place before onCreate, since injection happens when the context
        // becomes available during super.onCreate.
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
        // Skips the holder when the application is not a component manager, leaving the field
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid holder is left
            // as is.
            if (retainedComponentManager.isInvalid()) {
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
        // The null check covers the case where initializeRetainedComponent skipped the holder.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated listener calls or a failed injection do not inject
            // again.
            injected = true;
            ContactHostActivityInjector injector =
                    ((ContactHostActivityInjector)
                            generatedComponent());
            injector.injectContactHostActivity(UnsafeCasts.<ContactHostActivity>unsafeCast(this));
        }
    }
}
