/*
 * Records the most recently created activity statically, for code that cannot be handed one.
 */
package com.q1.ext;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity, the launcher of the manifest.
 */
public class Q1UnityActivity extends Activity {
    private static Q1UnityActivity sActivity;

    /**
     * Null until the first onCreate; afterwards, the last created instance.
     */
    public static Q1UnityActivity getUnityActivity_() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
    }
}
