// Stand-in for the WebRTC plugin's reply of an error, with the exception's message.
package f0;

import io.flutter.plugin.common.MethodChannel;

public class b_2 implements Runnable {
    public final int kind;
    public final Object result;
    public final Throwable error;

    public b_2(int kind, Object result, Throwable error) {
        this.kind = kind;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        ((MethodChannel.Result) result).error("error", error.getMessage(), null);
    }
}
