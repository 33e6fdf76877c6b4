// Stand-in for Media3's audio focus manager: it keeps its state and whether focus was abandoned.
package Y;

public class e_2 {
    public A_2 c;
    public R.e_2 d;
    public int state;
    public boolean abandoned;

    public void c(int state) {
        this.state = state;
    }

    public void a() {
        abandoned = true;
    }
}
