// Stand-in for a Media3 consumer: it keeps what it accepts.
package o0;

public class f_2 {
    public Object accepted;

    public void a(Object value) {
        accepted = value;
    }
}
