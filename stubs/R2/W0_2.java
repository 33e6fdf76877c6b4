// Stand-in for Crashlytics' native session callback.
package R2;

public class W0_2 {
}
