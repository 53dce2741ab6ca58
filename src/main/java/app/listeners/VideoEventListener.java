/*
 * Callback for ad events and for video play, pause, seek and completion.
 */
package app.listeners;

import app.events.AdEvent;

public interface VideoEventListener {

    void onAdEvent(AdEvent adEvent);

    void onPlay();

    void onPause();

    void onSeek(int seconds);

    void onComplete();
}
