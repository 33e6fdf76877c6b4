// Stand-in for Firebase's TaskCompletionSource.
package h2;

public class i_2 {
    public boolean completed;
    public Object result;

    /**
     * A second call overwrites here; Firebase's setResult throws instead.
     */
    public void b(Object result) {
        completed = true;
        this.result = result;
    }
}
