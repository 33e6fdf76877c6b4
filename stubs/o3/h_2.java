// Stand-in for the messaging plugin's background executor: p is set once the engine is started.
package o3;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public class h_2 implements MethodChannel.MethodCallHandler {
    public Object p = new AtomicBoolean();
    public c4.b_2 r_3;
    public MethodChannel q;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
