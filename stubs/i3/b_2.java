// Stand-in for Firebase's Provider: get() gives its value.
package i3;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
