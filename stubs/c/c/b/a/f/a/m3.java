/* Stand-in for Google Mobile Ads' native ad listener wrapper (an ad service), under the name ir_activity calls. */
package c.c.b.a.f.a;

import c.c.b.a.a.n.j;

public class m3 {
    public final j.b_2 a;

    public m3(j.b_2 listener) {
        a = listener;
    }
}
