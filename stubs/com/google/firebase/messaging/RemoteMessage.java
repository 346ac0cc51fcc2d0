// Stand-in for the push service's RemoteMessage (not rebuilt): a message's data.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    public final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
