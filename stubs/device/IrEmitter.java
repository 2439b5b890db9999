/*
 * Stand-in for the phone's infrared emitter (a device), registered as the system's hidden
 * IConsumerIrService that ConsumerIrManager talks to. It has an emitter unless switched off,
 * and records and logs each transmission.
 */
package device;

import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrEmitter implements IConsumerIrService {
    /** One transmit(frequency, pattern) as the emitter received it. */
    public static class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return frequency + " Hz " + Arrays.toString(pattern);
        }
    }

    public boolean present = true;
    public final List<Transmission> transmissions = new ArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return present;
    }

    @Override
    public void transmit(String packageName, int frequency, int[] pattern) {
        if (!present) {
            throw new UnsupportedOperationException("IR emitter not available");
        }
        Transmission sent = new Transmission(frequency, pattern.clone());
        transmissions.add(sent);
        Log.i("IrEmitter", packageName + " sent " + sent);
    }

    @Override
    public int[] getCarrierFrequencies() {
        return present ? new int[] {30000, 60000} : new int[0];
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
