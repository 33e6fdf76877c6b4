// Stand-in for the recorder's encoder factory: B() makes an encoder and its format.
package I3;

import android.media.MediaFormat;

import kotlin.Pair;

public class a_2 {
    public G3.a_2 encoder = new G3.a_2();

    public Pair B(Object config, Object listener) {
        return new Pair(encoder, new MediaFormat());
    }
}
