/*
 * Drives MainActivity under Robolectric from system properties and prints what its channels do.
 * The link property picks a view intent or a main intent. Each call spec becomes a MethodCall sent
 * through the engine's DartExecutor, and the loopers are pumped until a reply lands. After each
 * reply line, every entry added to dart.invoked since the previous spec is printed. toJava turns
 * the JSON arguments into plain maps and lists, and show formats replies and invoked arguments.
 */
package com.noygg.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts MainActivity on the Android host (Robolectric), optionally with a link (-Dlink=...), and
 * plays the Dart side: each call of -Dcalls ("channel method {json}", calls split by "|") is sent
 * in order, and each reply and each call the app invokes back is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        String link = System.getProperty("link", "");
        // An empty link, the default, starts the activity as a launcher would; otherwise the URI
        // goes in as the intent's data, which MainActivity reads back with getDataString.
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Index of the first entry in dart.invoked not yet printed; it carries across specs, so
        // each app-side call is printed once, under the spec after which it appeared.
        int seen = 0;
        for (String spec : System.getProperty("calls", "").split("\\|")) {
            if (spec.isBlank()) {
                continue;
            }
            // The limit of 3 keeps spaces inside the JSON intact, so the third part is the whole
            // JSON text; a spec without it gets {} as its arguments.
            String[] parts = spec.trim().split("\\s+", 3);
            Object arguments = toJava(new JSONTokener(parts.length > 2 ? parts[2] : "{}").nextValue());
            // Filled by the result callback; only its first entry is printed.
            List<String> replies = new ArrayList<>();
            dart.send(parts[0], new MethodCall(parts[1], arguments), new MethodChannel.Result() {
                public void success(Object result) {
                    replies.add("reply " + show(result));
                }

                public void error(String code, String message, Object details) {
                    replies.add("error " + code + ": " + message + (details == null ? "" : " " + details));
                }

                public void notImplemented() {
                    replies.add("notImplemented");
                }
            });
            // The loopers run until the reply has come (reads run on their own thread), 5 s at most.
            for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(10)) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    shadowOf(looper).idle();
                }
                // Leaves the loop on a reply or once the deadline has passed, and in the second
                // case "no reply" is printed.
                if (!replies.isEmpty() || System.currentTimeMillis() > end) {
                    break;
                }
            }
            System.out.println(parts[0] + " " + parts[1] + " -> " + (replies.isEmpty() ? "no reply" : replies.get(0)));
            for (; seen < dart.invoked.size(); seen++) {
                Object[] call = dart.invoked.get(seen);
                System.out.println("  app invoked " + call[0] + " " + call[1] + " " + show(call[2]));
            }
        }
    }

    static String show(Object value) {
        // Byte arrays print only their length, so a 3-byte reply shows "3 bytes"; object arrays
        // print as lists rather than as an array identity.
        return value instanceof byte[] ? ((byte[]) value).length + " bytes" : String.valueOf(value instanceof Object[] ? Arrays.asList((Object[]) value) : value);
    }

    /**
     * Converts recursively: objects become LinkedHashMaps that keep key order, arrays become
     * ArrayLists, JSONObject.NULL becomes null, and strings, numbers and booleans pass through as
     * parsed.
     */
    static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
