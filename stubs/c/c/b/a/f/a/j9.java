/* Stand-in for Google Mobile Ads' adapter creator (an ad service), under the name ir_activity calls. */
package c.c.b.a.f.a;

public class j9 {
}
