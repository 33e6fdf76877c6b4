// Stand-in for a background engine's Dart executor: it keeps the callback it is asked to run.
package d4;

import io.flutter.embedding.engine.dart.DartExecutor;

public class b_2 extends DartExecutor {
    public A1.k_2 callback;

    public void d(A1.k_2 dartCallback) {
        callback = dartCallback;
    }
}
