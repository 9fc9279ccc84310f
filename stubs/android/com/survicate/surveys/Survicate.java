// Stand-in for com.survicate:survicate-sdk, which no registry here serves. There is no survey
// service: init and events are only written to the log.
package com.survicate.surveys;

import android.content.Context;
import android.util.Log;

public final class Survicate {

    private static final String TAG = "Survicate";

    private Survicate() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void invokeEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }
}
