/*
 * Writes a WebViewDialog's router field directly, so that field must stay non-private.
 */
package com.telletia.android.presentation.feature.webviewdialog.round;

public final class WebViewDialog_MembersInjector {
  public static void injectRouter(WebViewDialog instance, WebViewDialogRouter router) {
    instance.router = router;
  }
}
