/* Stand-in for Google Mobile Ads' checks and log (an ad service), under the name ir_activity calls. */
package c.c.b.a.b.j;

import android.util.Log;

public final class j {
    public static void a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
