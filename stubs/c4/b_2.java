// Stand-in for a Flutter engine started in the background: c is its Dart executor.
package c4;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final d4.b_2 c = new d4.b_2();

    public b_2(Context context) {
        this.context = context;
    }
}
