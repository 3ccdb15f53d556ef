// Stand-in for androidx.multidex's MultiDex: one class path here, nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
