package app.di;

/**
 * No members. It only joins the manager builder entry point with GeneratedComponent.
 */
public abstract class ManagerEntryPoint implements components.ManagerComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.a_2.a_3,dagger.hilt.android.internal.managers.b_2.d_2, generated.GeneratedComponent {
}
