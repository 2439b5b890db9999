/*
 * Stand-in for Google Mobile Ads' native ad loader (an ad service), under the name ir_activity
 * calls. No network: a request delivers one ad with no assets, posted to the main looper, to
 * the listener registered on the builder.
 */
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.a.f.a.d3;
import c.c.b.a.f.a.t22;

import com.google.android.gms.ads.AdRequest;

public class c_2 {
    private final t22 builder;

    public c_2(Context context, t22 builder) {
        this.builder = builder;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.a.a(new d3());
                }
            }
        });
    }
}
