// Stand-in for Media3's decoder counters, used as a lock.
package Y;

public class g_2 {
}
