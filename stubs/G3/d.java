// Stand-in for the recorder's decoder queue: C once closed, w the queued decoders, z the next index (-1 before start), B the semaphore; e() counts each processing.
package G3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class d {
    public boolean C;
    public final List<c_2> w = new ArrayList<>();
    public int z = -1;
    public Semaphore B;
    public int processed;

    public void e() {
        processed++;
    }
}
