/*
 * Combines Hilt's activity-retained component with the entry points for building activity
 * components and reaching the retained lifecycle.
 */
package app.di;

public abstract class ManagerEntryPoint implements dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
