// Stand-in for a Crashlytics worker: it runs each task it is given, in order, at once.
package P2;

public class e_2 {
    public void a(Runnable task) {
        task.run();
    }
}
