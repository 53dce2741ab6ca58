/*
 * Fieldless marker type; only its class carries the signal.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadAppComeBackFromBackgroundEvent {}
