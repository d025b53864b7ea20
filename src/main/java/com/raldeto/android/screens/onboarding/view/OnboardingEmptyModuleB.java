/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.raldeto.android.screens.onboarding.view;

public final class OnboardingEmptyModuleB {
}
