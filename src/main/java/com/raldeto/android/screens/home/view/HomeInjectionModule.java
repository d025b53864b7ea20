/*
 * Empty final class with no members, fields or methods of its own.
 */
package com.raldeto.android.screens.home.view;

public final class HomeInjectionModule {}
