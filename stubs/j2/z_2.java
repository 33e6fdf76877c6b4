// Stand-in for Guava's ImmutableList.Builder.
package j2;

import java.util.ArrayList;

public class z_2 extends ArrayList<Object> {
    public C_2 f() {
        return C_2.j(this);
    }
}
