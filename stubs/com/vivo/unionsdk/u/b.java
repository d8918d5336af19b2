package com.vivo.unionsdk.u;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

/** Stand-in for the vivo union SDK's event report (not vivo's code): logs the event. */
public class b {

    public static void OooO00o(Context context, String eventId, String data) {
        LOG.d("DataReport", eventId + ": " + data);
    }
}
