// Stand-in for Firebase's Task: its result, or its exception.
package h2;

public class h_2 {
    public Object result;
    public Exception exception;

    public boolean g() {
        return exception == null;
    }

    public Object e() {
        return result;
    }

    public Exception d() {
        return exception;
    }
}
