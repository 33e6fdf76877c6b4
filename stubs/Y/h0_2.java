// Stand-in for Media3's playlist timeline: i holds one timeline per media source holder.
package Y;

public class h0_2 extends R.Q_2 {
    public R.Q_2[] i;
}
