/*
 * Injection entry Hilt_EditProfileActivity casts its component to for EditProfileActivity.
 */
package com.raldeto.android.screens.profile;

public interface EditProfileActivitySubcomponent {
    void inject(EditProfileActivity activity);
}
