/*
 * Stand-in for Google Mobile Ads' native ad (an ad service), under the name ir_activity calls:
 * an ad with no assets, so every asset, the headline and icon included, is null.
 */
package c.c.b.a.f.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.c.b.a.a.n.j;

public class d3 extends j {
    /** The ad's remote side, asked for its headline. */
    public static class Remote {
        public String b() throws RemoteException {
            return null;
        }
    }

    /** An image asset. */
    public static class Image {
        public Drawable b;
    }

    public final Remote a = new Remote();
    public final Image c_4 = null;

    @Override public String a() { return null; }
    @Override public String b() { return null; }
    @Override public String c() { return null; }
    @Override public String d() { return null; }
    @Override public Double e() { return null; }
    @Override public String f() { return null; }
}
