// Stand-in for datatransport's runtime: d is its uploader.
package A1;

public class x_2 {
    private static final x_2 INSTANCE = new x_2();
    public final y_2 d = new y_2();

    public static x_2 a() {
        return INSTANCE;
    }
}
