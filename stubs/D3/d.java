// Stand-in for the recorder's audio reader: p is its AudioRecord; a() reads the next chunk given, or an empty one.
package D3;

import android.media.MediaFormat;

import java.util.ArrayDeque;

public class d {
    public final Object config;
    public final MediaFormat format;
    public final b_2 p = new b_2();
    public static final ArrayDeque<byte[]> chunks = new ArrayDeque<>();

    public d(Object config, MediaFormat format) {
        this.config = config;
        this.format = format;
    }

    public byte[] a() {
        byte[] chunk = chunks.poll();
        return chunk == null ? new byte[0] : chunk;
    }
}
