/*
 * Combines Hilt's view model component with its view model factories entry point.
 */
package app.di;

public abstract class FragmentEntryPoint implements dagger.hilt.android.components.ViewModelComponent,dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
