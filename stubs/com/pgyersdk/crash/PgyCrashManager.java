// Stand-in for the Pgyer crash SDK: registration only; crashes are not uploaded anywhere.
package com.pgyersdk.crash;

import android.content.Context;

public final class PgyCrashManager {
    public static void register(Context context) {
    }
}
