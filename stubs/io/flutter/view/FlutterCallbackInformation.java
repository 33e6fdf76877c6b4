// Stand-in for Flutter's callback information: the Dart callbacks the engine knows, by handle.
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public final class FlutterCallbackInformation {
    public static final Map<Long, FlutterCallbackInformation> known = new HashMap<>();

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return known.get(handle);
    }
}
