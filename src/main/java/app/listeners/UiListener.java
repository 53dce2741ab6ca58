/*
 * Callback interface for an ad view's close, tracked link clicks, readiness, page load and retry.
 */
package app.listeners;

import android.view.View;

public interface UiListener {

    void onClose();

    void onLinkClicked(String link, String trackingEvent, String trackingName);

    void onViewReady(View view);

    void onUrlLoaded(String url);

    void onRetry();
}
