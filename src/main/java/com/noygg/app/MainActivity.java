package com.noygg.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import app.bridge.AudioFocusManager;
import app.bridge.MediaState;
import app.bridge.MethodResultWrapper;
import app.bridge.PlatformCallHandler;
import app.bridge.TaskRunner;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's only activity. It keeps the link it was started with or handed later, and joins the
 * platform channels to their handlers once the Flutter engine is configured.
 */
public class MainActivity extends FlutterActivity {
    // The channel of PlatformCallHandler type i is "sampleapp/" + CHANNELS[i].
    static final String[] CHANNELS = {"notifications", "current", "screen", "vibration", "device", "links", "share", "install"};

    public String currentValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentValue = getIntent().getDataString();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentValue = intent.getDataString();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        new AudioFocusManager(this, messenger);
        for (int type = 0; type < CHANNELS.length; type++) {
            new MethodChannel(messenger, "sampleapp/" + CHANNELS[type]).setMethodCallHandler(new PlatformCallHandler(this, type));
        }
        MediaState media = new MediaState();
        media.context = this;
        media.handler = new Handler(getMainLooper());
        // The read runs on its own thread; TaskRunner posts the reply back through media.handler.
        new MethodChannel(messenger, "sampleapp/media").setMethodCallHandler((call, result) -> {
            if (!"readBytes".equals(call.method)) {
                result.notImplemented();
                return;
            }
            Uri uri = Uri.parse(call.<String>argument("uri"));
            new Thread(new TaskRunner(media, uri, new MethodResultWrapper(0, this, result), 0)).start();
        });
    }
}
