// Stand-in for Kotlin's lineSequence of a BufferedReader (kind 0).
package K4;

import java.io.BufferedReader;
import java.util.Iterator;

public final class b_2 implements R4.b_2 {
    public final int kind;
    public final BufferedReader reader;

    public b_2(int kind, BufferedReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return reader.lines().iterator();
    }
}
