// Stand-in for Instance ID: deleting the instance id reaches no service and always succeeds.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {
    private static InstanceID instance;

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public void deleteInstanceID() throws IOException {
    }
}
