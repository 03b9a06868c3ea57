// Stand-in for the publisher's SDK (not served by any registry): a push message.
package com.q1.sdk.push.server.data;

public class RemoteMessage {
    private final Notification mNotification;

    public RemoteMessage(String title, String body) {
        mNotification = new Notification(title, body);
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + mTitle + ", body=" + mBody + "}";
        }
    }
}
