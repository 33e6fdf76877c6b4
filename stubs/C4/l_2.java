// Stand-in for Kotlin's collectionSizeOrDefault.
package C4;

import java.util.Collection;

public final class l_2 {
    public static int c0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
