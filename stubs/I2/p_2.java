// Stand-in for Firebase components' lazy set: a queues providers until b, the values, exists.
package I2;

import java.util.HashSet;
import java.util.Set;

public class p_2 {
    public Set<Object> a = new HashSet<>();
    public Set<Object> b;
}
