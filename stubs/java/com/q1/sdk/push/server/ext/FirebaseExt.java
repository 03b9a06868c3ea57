// Stand-in for the publisher's SDK (not served by any registry): the push listener's type.
package com.q1.sdk.push.server.ext;

import com.q1.sdk.push.server.data.RemoteMessage;

public class FirebaseExt {
    public interface FirebaseListener {
        void onDeletedMessages();

        void onMessageReceived(RemoteMessage message);

        void onComplete(String token);
    }
}
