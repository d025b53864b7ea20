/*
 * Declares a final class with no members of its own that implements c_2.f_2.
 */
package com.raldeto.android.screens.onboarding.view;

import u9.c_2;

public final class OnboardingFactoryModule implements c_2.f_2 {
}
