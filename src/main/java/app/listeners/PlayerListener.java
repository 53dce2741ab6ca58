/*
 * Callback interface through which a video player reports readiness with its MediaPlayer, source
 * changes, progress in seconds, mute state and playback transitions.
 */
package app.listeners;

import android.media.MediaPlayer;

public interface PlayerListener {

    void onPlayerReady(MediaPlayer mediaPlayer);

    void onUrlChanged(String adVideoUrl);

    void onProgress(int progressInSeconds);

    void onMuteChanged(boolean isMuted);

    void onReplay();

    void onStart();

    void onResume();

    void onEnd();

    void onSeek(int progress);
}
