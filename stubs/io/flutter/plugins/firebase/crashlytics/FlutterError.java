// Stand-in for the Crashlytics plugin's FlutterError: an error raised on the Dart side.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Exception {
    public FlutterError(String message) {
        super(message);
    }
}
