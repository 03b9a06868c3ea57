// Stand-in for the publisher's SDK (not served by any registry): finds the initializers that the
// manifest declares as application meta-data with the value "q1.startup", and creates each.
package com.q1.sdk.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.q1.sdk.startup.instance.GameInitializer;

public class Q1AppInitializer {
    private static final String TAG = "Q1AppInitializer";
    private static final String MARKER = "q1.startup";

    private final Context mContext;

    private Q1AppInitializer(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Q1AppInitializer getInstance(Context context) {
        return new Q1AppInitializer(context);
    }

    public void discoverAndInitialize() {
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return;
            }
            for (String key : metaData.keySet()) {
                if (MARKER.equals(metaData.getString(key))) {
                    Log.d(TAG, "initializer " + key);
                    GameInitializer initializer = (GameInitializer) Class.forName(key)
                            .getDeclaredConstructor().newInstance();
                    initializer.create(mContext);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
