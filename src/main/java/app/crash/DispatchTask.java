package app.crash;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A write scheduled on the metadata's worker. Kind 5 writes the user id that was marked as
 * changed and clears the mark, so one change is written once.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        U2.d metadata = (U2.d) target;
        String userId;
        synchronized (metadata.u) {
            AtomicMarkableReference reference = (AtomicMarkableReference) metadata.u;
            if (!reference.isMarked()) {
                return;
            }
            userId = (String) reference.getReference();
            reference.set(userId, false);
        }
        metadata.a(userId);
    }
}
