package app.di;

/**
 * Carries AppInjector, the type that BaseApplication.inject casts the generated component to.
 */
public abstract class ActivityEntryPoint implements AppInjector,builders.ActivityComponentBuilders.ActivityComponentBuilder,dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
