// Stand-in for Glide: get(Context) gives the one instance, whose retriever gives an activity's
// request manager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {

    public static Glide instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }

    public class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            return new RequestManager(Glide.this, activity);
        }
    }
}
