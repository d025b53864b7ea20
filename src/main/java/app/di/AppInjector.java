package app.di;

import com.raldeto.android.RaldeTo;
import com.raldeto.android.data.api.ApiServiceV3;

/**
 * Implemented by ActivityEntryPoint. BaseApplication.inject casts the generated component to this
 * type.
 */
public interface AppInjector {
  void inject(RaldeTo raldeTo);

  /** The app's API, for the parts that Hilt does not inject (NotificationService). */
  ApiServiceV3 apiService();
}
