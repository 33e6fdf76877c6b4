// Stand-in for Kotlin's EmptyMap.
package C4;

import java.util.Collections;
import java.util.Map;

public final class s_2 {
    public static final Map o = Collections.EMPTY_MAP;
}
