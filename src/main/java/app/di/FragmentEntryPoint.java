package app.di;

/**
 * No members. It only joins the fragment builder types with GeneratedComponent.
 */
public abstract class FragmentEntryPoint implements components.FragmentComponentBuilderEntryPoint,lifecycle.FragmentComponentBuilders.FragmentComponentBuilder, dagger.hilt.internal.GeneratedComponent {
}
