/*
 * Watches content changes and notifies a VolumeListener only when the changed URI's last path
 * segment names the speaker or headphone media volume setting; every other change is just logged.
 * The Handler given to the constructor decides which thread onChange runs on, and the listener
 * field is public, so it may be swapped or cleared at any time, which is why it is null-checked
 * before use.
 */
package app.listeners;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.logging.Log;

public class VolumeObserver extends ContentObserver {

    public VolumeListener listener;

    public VolumeObserver(Handler handler, VolumeListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Passes a null URI, so a change arriving through this overload never reaches the
        // listener.
        this.onChange(selfChange, null);

    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.debug("Audio Change called " + selfChange + " URI : " + uri);
        // Only media stream volume changes (speaker or headphone) are reported
        if (uri != null && (("volume_music_speaker").equalsIgnoreCase(uri.getLastPathSegment())
                || ("volume_music_headphone").equalsIgnoreCase(uri.getLastPathSegment()))) {
            if (null != listener) {
                listener.onVolumeChanged();
            }
        }

    }

    public interface VolumeListener {

        void onVolumeChanged();

    }
}
