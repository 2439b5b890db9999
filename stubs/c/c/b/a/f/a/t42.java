/* Stand-in for Google Mobile Ads' initializer (an ad service), under the name ir_activity calls: nothing to set up. */
package c.c.b.a.f.a;

import android.content.Context;

public class t42 {
    private static final t42 INSTANCE = new t42();

    public static t42 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {
    }
}
