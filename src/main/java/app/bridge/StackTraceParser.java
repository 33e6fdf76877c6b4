package app.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public abstract class StackTraceParser {

    /**
     * Group 1 is the hex pc value and group 2 is the token that follows it.
     */
    public static final S4.f_2 NATIVE_FRAME_PATTERN =
            new S4.f_2("^\\s*native: #\\d+\\s+pc\\s+([0-9a-fA-F]+)\\s+(\\S+)");

    public static final S4.f_2 AT_FRAME_PATTERN =
            new S4.f_2("^\\s*at\\s+([\\w.$]+)\\.([\\w<>$]+)\\(");

    /**
     * Group 1 is the quoted thread name; the line must also contain a tid= number.
     */
    public static final S4.f_2 THREAD_HEADER_PATTERN =
            new S4.f_2("^\"([^\"]+)\"\\s+.*\\btid=\\d+");

    /**
     * İlk "main" thread bloğındaki native + Kotlin frame'lerini çıkarır.
     * Filtreleme yok — hangi kütüphane olursa olsun yakalar.
     */
    public static ArrayList parseBacktrace(R4.b_2 logLines) {
        ArrayList result = new ArrayList<>();
        int lineCount = 0;
        boolean inMainThread = false;
        for (Iterator iterator = logLines.iterator(); iterator.hasNext();) {
            String line = (String) iterator.next();
            B1.e_2 match;
            // Only the first 20000 lines are read; after that the frames found so far are
            // returned.
            if (++lineCount <= 20000) {
                match = S4.f_2.a(THREAD_HEADER_PATTERN, line);
                if (match != null) {
                    // a second thread header ends the main thread block
                    if (inMainThread) {
                        break;
                    }
                    if (N4.i_2.a(((S4.e_2) match.n()).get(1), "main")) {
                        inMainThread = true;
                    }
                } else if (inMainThread) {
                    if (S4.g_2.m0(line)) {
                        break;
                    }
                    // At most 8 frames are kept, but reading continues until the block ends or the
                    // line limit is reached.
                    if (result.size() < 8) {
                        B1.e_2 nativeMatch = S4.f_2.a(NATIVE_FRAME_PATTERN, line);
                        if (nativeMatch != null) {
                            // An address that cannot be parsed as hex is stored as 0, so the frame
                            // is still kept.
                            Long address = S4.n_2.d0(16, (String) ((S4.e_2) nativeMatch.n()).get(1));
                            result.add(a.a_2.y(address != null ? address.longValue() : 0L, (String) ((S4.e_2) nativeMatch.n()).get(2)));
                        } else {
                            B1.e_2 atMatch = S4.f_2.a(AT_FRAME_PATTERN, line);
                            if (atMatch != null) {
                                String className = (String) ((S4.e_2) atMatch.n()).get(1);
                                String methodName = (String) ((S4.e_2) atMatch.n()).get(2);
                                N4.i_2.e(className, "className");
                                N4.i_2.e(methodName, "method");
                                String simpleClassName = S4.g_2.p0(className, '.', className);
                                // Every character outside A-Z, a-z, 0-9 and _ becomes _, so
                                // "Foo$Bar" gives "Foo_Bar"; an empty result becomes "unknown".
                                Pattern classPattern = Pattern.compile("[^A-Za-z0-9_]");
                                N4.i_2.d(classPattern, "compile(...)");
                                String safeClassName = classPattern.matcher(simpleClassName).replaceAll("_");
                                N4.i_2.d(safeClassName, "replaceAll(...)");
                                if (safeClassName.length() == 0) {
                                    safeClassName = "unknown";
                                }
                                Pattern methodPattern = Pattern.compile("[^A-Za-z0-9_]");
                                N4.i_2.d(methodPattern, "compile(...)");
                                String safeMethodName = methodPattern.matcher(methodName).replaceAll("_");
                                N4.i_2.d(safeMethodName, "replaceAll(...)");
                                if (safeMethodName.length() == 0) {
                                    safeMethodName = "unknown";
                                }
                                result.add(S4.g_2.q0(48, S4.g_2.q0(24, safeClassName) + "-" + safeMethodName));
                            }
                        }
                    }
                }
            } else {
                break;
            }
        }
        // The list is empty when no "main" thread header appears within the limit.
        return result;
    }
}
