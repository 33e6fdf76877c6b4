// Stand-in for Media3's audio renderer event dispatcher: handler a, listener b; last keeps what it dispatched.
package a0;

import android.os.Handler;

public class m_2 {
    public Handler a;
    public Y.A_2 b;
    public Object last;
}
