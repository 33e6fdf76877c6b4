// Stand-in for Media3's HLS playlist: A is its URL.
package e0;

import android.net.Uri;

public class k_2 {
    public Uri A;
}
