// Stand-in for Kotlin's EmptyList.
package C4;

import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static final List o = Collections.EMPTY_LIST;
}
