/*
 * Searches Robolectric's captured log for tests. last finds the newest SDKAdApi track line for a
 * platform and event name. logged checks any tag for a substring.
 */
package com.q1;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the SDK tracked from the log.
 */
public class TrackLog {
    /**
     * The last tracked line of the platform and event name, or null.
     */
    public static String last(String platform, String name) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKAdApi")) {
            // The trailing space stops one name matching a longer one, so name=pay does not match
            // name=payment; later matches overwrite earlier ones, so the newest wins.
            if (item.msg.startsWith("track " + platform + " name=" + name + " ")) {
                found = item.msg;
            }
        }
        return found;
    }

    /**
     * Matches anywhere in a message of the given tag; false when that tag logged nothing.
     */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
