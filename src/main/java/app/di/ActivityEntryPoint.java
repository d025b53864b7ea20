/*
 * Gathers the app injector and Hilt's retained-component builder and fragment-context entry points
 * into one component type.
 */
package app.di;

public abstract class ActivityEntryPoint implements AppInjector,dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
