// Stand-in for Crashlytics' settings provider.
package W2;

public class e_2 {
}
