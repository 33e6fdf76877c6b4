// Stand-in for Kotlin's Sequence.
package R4;

import java.util.Iterator;

public interface b_2 {
    Iterator iterator();
}
