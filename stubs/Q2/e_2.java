// Stand-in for Crashlytics' key sanitizer: trimmed, then cut to the longest length allowed.
package Q2;

public final class e_2 {
    public static String a(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
