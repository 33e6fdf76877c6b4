// Stand-in for Kotlin's string functions: isBlank, contains, substringAfterLast and take.
package S4;

public final class g_2 {
    public static boolean m0(CharSequence text) {
        return text.toString().isBlank();
    }

    public static boolean h0(CharSequence text, CharSequence other, boolean ignoreCase) {
        String haystack = text.toString();
        String needle = other.toString();
        return ignoreCase ? haystack.toLowerCase().contains(needle.toLowerCase()) : haystack.contains(needle);
    }

    public static String p0(String text, char delimiter, String missingDelimiterValue) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missingDelimiterValue : text.substring(index + 1);
    }

    public static String q0(int n, String text) {
        return text.substring(0, Math.min(n, text.length()));
    }
}
