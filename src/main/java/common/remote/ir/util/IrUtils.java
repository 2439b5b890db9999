package common.remote.ir.util;

import android.os.Vibrator;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * The Pronto hex decoding and the logging that the remote screens share.
 */
public final class IrUtils {
    private IrUtils() {
    }

    /**
     * Parses word in radix, then removes list[i] and then list[j]. Called with 0, 0 right after
     * the carrier word is taken, this drops the two burst-pair count words that follow it.
     */
    public static double parseAndRemove(String word, int radix, List<String> list, int i, int j) {
        double value = Integer.parseInt(word, radix);
        list.remove(i);
        list.remove(j);
        return value;
    }

    /**
     * The carrier in Hz from its Pronto word: scale / (carrier * factor). Callers pass 0.241246 and
     * 1e6.
     */
    public static double computeFrequency(double carrier, double factor, double scale) {
        return scale / (carrier * factor);
    }

    /** Vibrates for ms and returns a new log line holding prefix. */
    public static StringBuilder vibrateAndStartLog(Vibrator vibrator, long ms, String prefix) {
        vibrator.vibrate(ms);
        return new StringBuilder(prefix);
    }

    /** Appends value to line, logs the line under tag and returns a new line holding next. */
    public static StringBuilder logAndStartNext(StringBuilder line, int value, String tag, String next) {
        line.append(value);
        Log.i(tag, line.toString());
        return new StringBuilder(next);
    }

    /** Appends the pattern to line and logs the line under tag. */
    public static void appendPatternAndLog(int[] pattern, StringBuilder line, String tag) {
        line.append(Arrays.toString(pattern));
        Log.i(tag, line.toString());
    }
}
