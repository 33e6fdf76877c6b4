// Stand-in for the shrinker's outline that names a native frame: its file, then its pc in hex.
package a;

public final class a_2 {
    public static String y(long pc, String file) {
        return file + "+0x" + Long.toHexString(pc);
    }
}
