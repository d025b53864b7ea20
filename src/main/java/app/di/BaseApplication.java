package app.di;

import com.raldeto.android.RaldeTo;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclasses must be RaldeTo, because inject() casts this instance to RaldeTo. Any other
 * subclass fails that cast on first injection.
 */
public abstract class BaseApplication extends android.app.Application
    implements dagger.hilt.internal.GeneratedComponentManager
{

  @Override
  public void onCreate()
  {
    // Injection runs before super.onCreate(), so injected fields are already set when the base
    // onCreate work runs.
    inject();
    super.onCreate();
  }

  // region INJECTION
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
          new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier()
          {
            @Override
            public Object get() {
                // Builds the app component with this application passed in as its context.
                return DaggerAppComponent.builder().setAppModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
            }
          });

  /**
   * Gets the component managed by this class.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void inject() {
    // The flag makes injection happen once, even if inject() is called again after onCreate.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((RaldeTo) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  // endregion
}
