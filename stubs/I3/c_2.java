// Stand-in for the recorder's listener: a holds the state stream; j() keeps an error.
package I3;

public class c_2 {
    public A1.k_2 a = new A1.k_2(null, null, null, 0);
    public Exception error;

    public void j(Exception exception) {
        error = exception;
    }
}
