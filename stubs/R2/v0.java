// Stand-in for Crashlytics' session-begin file.
package R2;

public class v0 {
}
