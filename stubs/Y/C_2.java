// Stand-in for Media3's media source holder: b is its timeline.
package Y;

public class C_2 {
    public R.Q_2 b;
}
