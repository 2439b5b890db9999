/* Stand-in for Google Mobile Ads' ad client (an ad service), under the name ir_activity calls. */
package c.c.b.a.f.a;

public class a22 {
}
