/* Stand-in for Google Mobile Ads' native loader factory (an ad service), under the name ir_activity calls. */
package c.c.b.a.f.a;

import android.content.Context;

public class h22 {
    public h22(a22 client, Context context, String adUnitId, j9 adapterCreator) {
    }

    public t22 a(Context context, boolean unused) {
        return new t22();
    }
}
