// Stand-in for the recorder plugin's holder of a pending reply: p.
package Y3;

import io.flutter.plugin.common.MethodChannel;

public class b_2 {
    public MethodChannel.Result p;
}
