/*
 * Passes the outcome of asynchronous work back to a Flutter MethodChannel result. The d(Exception)
 * path always reports the error code firebase_installation_delete_failed. The j(task) path replies
 * with success(task.e()) when task.g() is true. Otherwise it replies with a firebase_messaging
 * error and a details map.
 */
package app.bridge;

import java.util.HashMap;

import io.flutter.plugin.common.MethodChannel.Result;

public final class MessagingCallback implements h2.d, h2.c_2 {
    public final Result result;

    @Override
    public void d(Exception exc) {
        this.result.error("firebase_installation_delete_failed", exc.getMessage(), null);
    }

    @Override
    public void j(h2.h_2 task) {
        String message;
        if (task.g()) {
            this.result.success(task.e());
            return;
        }
        // When task.d() is null, the error message argument is null, but the details map still
        // gets the fallback text.
        Throwable error = task.d();
        String errorMessage = error != null ? error.getMessage() : null;
        HashMap details = new HashMap();
        details.put("code", "unknown");
        if (error != null) {
            message = error.getMessage();
        } else {
            message = "An unknown error has occurred.";
        }
        details.put("message", message);
        this.result.error("firebase_messaging", errorMessage, details);
    }

    public MessagingCallback(Result result) {
        this.result = result;
    }

    public MessagingCallback(u4.d source, Result result) {
        this.result = result;
    }
}
