package app.di;

/**
 * No members. It only joins the manager builder entry point with GeneratedComponent.
 */
public abstract class ManagerEntryPoint implements components.ManagerComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
