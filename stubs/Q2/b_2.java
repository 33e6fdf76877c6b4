// Stand-in for Crashlytics' log holder: b is the log file.
package Q2;

public class b_2 {
    public Object b = new d();
}
