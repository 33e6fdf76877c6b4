// Stand-in for the recorder's encoder: it keeps each chunk it encodes.
package G3;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public boolean started;
    public final List<byte[]> chunks = new ArrayList<>();

    public void c() {
        started = true;
    }

    public void b(byte[] chunk) {
        chunks.add(chunk);
    }
}
