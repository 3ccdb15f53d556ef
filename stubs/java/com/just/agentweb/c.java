// Stand-in for AgentWeb's config helper (obfuscated name as the app calls it): c(Context) clears
// the web cache; this stand-in keeps none.
package com.just.agentweb;

import android.content.Context;

public final class c {
    private c() {
    }

    public static void c(Context context) {
    }
}
