// Stand-in for Kotlin's Continuation: a() resumes it with a result, which it keeps.
package r4;

public class d {
    public Object result;

    public void a(Object result) {
        this.result = result;
    }
}
