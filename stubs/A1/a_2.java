// Stand-in for the shrinker's outlines of a string built with a number, and of a log line.
package A1;

import android.util.Log;

public final class a_2 {
    public static String g(int value, String prefix) {
        return prefix + value;
    }

    public static void r(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
