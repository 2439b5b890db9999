/*
 * Stand-in for Google Mobile Ads' native loader builder (an ad service), under the name
 * ir_activity calls: it keeps the listener that loaded ads go to.
 */
package c.c.b.a.f.a;

import android.os.RemoteException;

public class t22 {
    public m3 listener;

    public void a(m3 listener) throws RemoteException {
        this.listener = listener;
    }

    public t22 s0() throws RemoteException {
        return this;
    }
}
