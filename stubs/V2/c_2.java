// Stand-in for Crashlytics' report queue: h is its transport.
package V2;

public class c_2 {
    public A1.w h;
}
