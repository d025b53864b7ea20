package com.raldeto.android.screens.onboarding_setup.view;

import androidx.fragment.app.Fragment;

/**
 * Base of StylistAboutYouFragment (generated code the tree lacks). The fragment has no injected
 * members and takes its view model from the activity, so the base adds nothing to Fragment.
 */
public abstract class Hilt_StylistAboutYouFragment extends Fragment {
  Hilt_StylistAboutYouFragment() {
  }
}
