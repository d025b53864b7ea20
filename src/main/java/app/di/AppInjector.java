package app.di;

import com.raldeto.android.RaldeTo;

/**
 * Implemented by ActivityEntryPoint. BaseApplication.inject casts the generated component to this
 * type.
 */
public interface AppInjector {
  void inject(RaldeTo raldeTo);
}
