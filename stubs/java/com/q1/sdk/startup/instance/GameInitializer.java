// Stand-in for the publisher's SDK (not served by any registry): an initializer that
// Q1AppInitializer finds in the manifest.
package com.q1.sdk.startup.instance;

import android.content.Context;

public abstract class GameInitializer {
    public abstract String create(Context context);
}
