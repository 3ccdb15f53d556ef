// Stand-in for AgentWeb's AgentWebConfig: clearDiskCache(Context) clears the web cache; this
// stand-in keeps none.
package com.just.agentweb;

import android.content.Context;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
    }
}
