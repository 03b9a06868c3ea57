/*
 * Gives bridge subclasses one main-looper Handler: sendMessage queues a message, the Handler calls
 * back the overridable handleMessage, and clear cancels whatever is still queued. A static helper,
 * unrelated to the Handler, reduces a string map to the entries that changed since its last call.
 */
package com.ok.unitysdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/**
 * Base of the SDK bridges. Messages sent from any thread (the engine's GL thread) are handled on
 * the main thread through handleMessage.
 */
public class ISDK {

    /**
     * Bound to the main looper at construction, so handleMessage runs on the main thread whichever
     * thread sends; Handler(Looper) needs no looper on the constructing thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Forwards to the outer method, so subclasses override ISDK.handleMessage rather than
            // the anonymous Handler.
            ISDK.this.handleMessage(msg);
        }
    };

    public void sendMessage(Message msg) {
        mHandler.sendMessage(msg);
    }

    public void handleMessage(Message msg) {
    }

    /**
     * Drops the messages that are still pending.
     */
    public void clear() {
        // A null token removes every pending callback and message of this handler; a message
        // already being handled is not stopped.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * diff becomes the entries of src that are new or changed against cache, then cache becomes a
     * copy of src.
     */
    public static void dealDiffInfo(Map<String, String> src, Map<String, String> cache, Map<String, String> diff) {
        diff.clear();
        for (Map.Entry<String, String> entry : src.entrySet()) {
            // A key missing from cache gives null, which equals no string, so new keys land in
            // diff; a null value in src throws NullPointerException here. Example: cache {a=1},
            // src {a=1, b=2} gives diff {b=2}.
            if (!entry.getValue().equals(cache.get(entry.getKey()))) {
                diff.put(entry.getKey(), entry.getValue());
            }
        }
        // Cache is replaced, not merged: keys gone from src leave cache too, so re-adding one
        // later counts as new again.
        cache.clear();
        cache.putAll(src);
    }
}
