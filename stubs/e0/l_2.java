// Stand-in for Media3's HLS playlist tracker: p.r holds a bundle per playlist URL.
package e0;

import java.util.HashMap;

public class l_2 {
    public l_2 p = this;
    public final HashMap<Object, Object> r = new HashMap<>();
}
