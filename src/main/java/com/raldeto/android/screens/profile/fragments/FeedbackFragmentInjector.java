/*
 * Declares the callback a component uses to inject FeedbackFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface FeedbackFragmentInjector {
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
