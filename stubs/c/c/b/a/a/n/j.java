/*
 * Stand-in for Google Mobile Ads' native ad type (an ad service), under the name ir_activity
 * calls: the advertiser a(), body b(), call to action c(), price d(), star rating e() and
 * store f(), each null where the ad has no such asset.
 */
package c.c.b.a.a.n;

public abstract class j {
    /** Told of each native ad that loads. */
    public interface b_2 {
        void a(j nativeAd);
    }

    public abstract String a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract Double e();
    public abstract String f();
}
