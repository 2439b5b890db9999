/* Stand-in for Google Mobile Ads' shared client holder (an ad service), under the name ir_activity calls. */
package c.c.b.a.f.a;

public class m22 {
    public static final m22 j = new m22();
    public final a22 b = new a22();
}
