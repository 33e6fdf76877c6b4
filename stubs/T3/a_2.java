// Stand-in for the WebRTC plugin's reply of success, with no value.
package T3;

import io.flutter.plugin.common.MethodChannel;

public class a_2 implements Runnable {
    public final Object result;
    public final int kind;

    public a_2(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MethodChannel.Result) result).success(null);
    }
}
