// Stand-in for Kotlin's constrainOnce: a sequence that may be iterated only once.
package R4;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 implements b_2 {
    private final b_2 sequence;
    private final AtomicBoolean used = new AtomicBoolean();

    public a_2(b_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        if (used.getAndSet(true)) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
