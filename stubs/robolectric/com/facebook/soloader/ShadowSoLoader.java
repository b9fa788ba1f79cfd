// Stand-in for Fresco's native library loader under Robolectric: there is no native library
// directory on the JVM, so loading does nothing (registered in robolectric.properties).
package com.facebook.soloader;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        // Reports success although nothing is loaded.
        return true;
    }
}
