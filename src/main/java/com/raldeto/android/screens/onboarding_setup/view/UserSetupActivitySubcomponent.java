/*
 * Injection entry Hilt_UserSetupActivity casts its activity component to for UserSetupActivity.
 */
package com.raldeto.android.screens.onboarding_setup.view;

public interface UserSetupActivitySubcomponent {
    void inject(UserSetupActivity activity);
}
