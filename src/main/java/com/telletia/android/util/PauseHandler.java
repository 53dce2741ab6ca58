/*
 * Runs on the main looper. While paused, handleMessage puts a copy of each message that
 * storeMessage accepts into a list instead of processing it. resume clears the flag and sends the
 * list again, oldest first, so the copies pass through handleMessage once more. Messages that
 * storeMessage rejects are lost.
 */
package com.telletia.android.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-thread Handler that can be paused (while its activity is in the background). Messages
 * arriving while paused are kept if storeMessage says so and delivered in order on resume; the
 * others are dropped.
 */
public abstract class PauseHandler extends Handler {
    private final List<Message> buffer = new ArrayList<>();
    private boolean paused;

    protected PauseHandler() {
        super(Looper.getMainLooper());
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        while (!buffer.isEmpty()) {
            sendMessage(buffer.remove(0));
        }
    }

    /**
     * Whether a message that arrives while paused is kept for resume.
     */
    protected abstract boolean storeMessage(Message msg);

    protected abstract void processMessage(Message msg);

    @Override
    public final void handleMessage(Message msg) {
        if (!paused) {
            processMessage(msg);
        } else if (storeMessage(msg)) {
            Message copy = Message.obtain();
            // The copy is needed because the looper recycles msg once handleMessage returns, so
            // keeping the original would keep an object whose fields can be reused.
            copy.copyFrom(msg);
            buffer.add(copy);
        }
    }
}
