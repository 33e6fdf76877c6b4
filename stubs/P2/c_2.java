// Stand-in for Crashlytics' workers: b writes to disk.
package P2;

public class c_2 {
    public e_2 b = new e_2();
}
