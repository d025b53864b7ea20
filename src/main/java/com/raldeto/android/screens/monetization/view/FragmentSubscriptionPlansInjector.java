/*
 * Member-injection entry point that the subscription plans fragment's base class calls.
 */
package com.raldeto.android.screens.monetization.view;

public interface FragmentSubscriptionPlansInjector {

    void injectFragmentSubscriptionPlans(FragmentSubscriptionPlans fragmentSubscriptionPlans);
}
