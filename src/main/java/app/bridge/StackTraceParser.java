/*
 * Extracts a short signature from a thread dump held in a sequence of log lines. It finds the
 * thread whose header names main and turns up to eight of that thread's frames into compact
 * strings. Native frames become file+0xpc, and Java frames become a cleaned class-method pair.
 * Scanning stops at the first blank line or the next header after main, or once the 20000-line cap
 * is passed.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StackTraceParser {

    /**
     * Group 1 is the hex pc, and group 2 is the next run of non-space characters after it.
     */
    public static final Regex NATIVE_FRAME_PATTERN =
            new Regex("^\\s*native: #\\d+\\s+pc\\s+([0-9a-fA-F]+)\\s+(\\S+)");

    /**
     * Group 1 is greedy and backtracks to the last dot before the name and parenthesis. For at
     * com.a.Outer$Inner.run( it yields com.a.Outer$Inner, and group 2 yields run.
     */
    public static final Regex AT_FRAME_PATTERN =
            new Regex("^\\s*at\\s+([\\w.$]+)\\.([\\w<>$]+)\\(");

    /**
     * Matches a header such as "main" prio=5 tid=1 Native, with the quoted thread name in group 1.
     */
    public static final Regex THREAD_HEADER_PATTERN =
            new Regex("^\"([^\"]+)\"\\s+.*\\btid=\\d+");

    // A native frame as its file, then its pc in hex; TombstoneParser gives its frames in this form too.
    public static String nativeFrame(long pc, String file) {
        return file + "+0x" + Long.toHexString(pc);
    }

    /**
     * İlk "main" thread bloğındaki native + Kotlin frame'lerini çıkarır.
     * Filtreleme yok — hangi kütüphane olursa olsun yakalar.
     */
    public static ArrayList parseBacktrace(Sequence logLines) {
        ArrayList result = new ArrayList<>();
        int lineCount = 0;
        boolean inMainThread = false;
        for (Iterator iterator = logLines.iterator(); iterator.hasNext();) {
            String line = (String) iterator.next();
            MatchResult match;
            // The cap counts every line read, including those before the main thread is reached.
            if (++lineCount <= 20000) {
                match = THREAD_HEADER_PATTERN.find(line, 0);
                if (match != null) {
                    // a second thread header ends the main thread block
                    if (inMainThread) {
                        break;
                    }
                    if (Intrinsics.areEqual(match.getGroupValues().get(1), "main")) {
                        inMainThread = true;
                    }
                } else if (inMainThread) {
                    if (StringsKt.isBlank(line)) {
                        break;
                    }
                    // Once eight frames are kept, later lines are still read until the block ends,
                    // but they are no longer matched.
                    if (result.size() < 8) {
                        MatchResult nativeMatch = NATIVE_FRAME_PATTERN.find(line, 0);
                        if (nativeMatch != null) {
                            // The pc is parsed as hex, and a value that does not fit a signed long
                            // gives null and is written as 0. Example: pc 000000000004f2a8 with
                            // libc.so gives libc.so+0x4f2a8, since leading zeros are dropped.
                            Long address = StringsKt.toLongOrNull(nativeMatch.getGroupValues().get(1), 16);
                            result.add(nativeFrame(address != null ? address.longValue() : 0L, nativeMatch.getGroupValues().get(2)));
                        } else {
                            MatchResult atMatch = AT_FRAME_PATTERN.find(line, 0);
                            if (atMatch != null) {
                                String className = atMatch.getGroupValues().get(1);
                                String methodName = atMatch.getGroupValues().get(2);
                                Intrinsics.checkNotNullParameter(className, "className");
                                Intrinsics.checkNotNullParameter(methodName, "method");
                                // Example: com.a.Outer$Inner with <init> gives Outer_Inner and
                                // _init_, joined as Outer_Inner-_init_. The class part keeps 24
                                // characters and the whole string keeps 48. An empty simple name,
                                // as from a class part ending in a dot, becomes unknown.
                                String simpleClassName = StringsKt.substringAfterLast(className, '.', className);
                                Pattern classPattern = Pattern.compile("[^A-Za-z0-9_]");
                                Intrinsics.checkNotNullExpressionValue(classPattern, "compile(...)");
                                String safeClassName = classPattern.matcher(simpleClassName).replaceAll("_");
                                Intrinsics.checkNotNullExpressionValue(safeClassName, "replaceAll(...)");
                                if (safeClassName.length() == 0) {
                                    safeClassName = "unknown";
                                }
                                Pattern methodPattern = Pattern.compile("[^A-Za-z0-9_]");
                                Intrinsics.checkNotNullExpressionValue(methodPattern, "compile(...)");
                                String safeMethodName = methodPattern.matcher(methodName).replaceAll("_");
                                Intrinsics.checkNotNullExpressionValue(safeMethodName, "replaceAll(...)");
                                if (safeMethodName.length() == 0) {
                                    safeMethodName = "unknown";
                                }
                                result.add(StringsKt.take(StringsKt.take(safeClassName, 24) + "-" + safeMethodName, 48));
                            }
                        }
                    }
                }
            } else {
                break;
            }
        }
        return result;
    }
}
