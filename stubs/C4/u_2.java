// Stand-in for Kotlin's map builders: mapOf over pairs, mapCapacity and putAll.
package C4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    public static LinkedHashMap T(B4.g_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(R(pairs.length));
        U(map, pairs);
        return map;
    }

    public static int R(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static void U(Map map, B4.g_2[] pairs) {
        for (B4.g_2 pair : pairs) {
            map.put(pair.o, pair.p);
        }
    }
}
