// Stand-in for Guava's ImmutableList.
package j2;

import java.util.ArrayList;
import java.util.Collection;

public class C_2 extends ArrayList<Object> {
    public static C_2 j(Collection<?> elements) {
        C_2 list = new C_2();
        list.addAll(elements);
        return list;
    }
}
