// Stand-in for Flutter's platform channel: p is its MethodChannel.
package X4;

public class s_2 {
    public Object p;
}
