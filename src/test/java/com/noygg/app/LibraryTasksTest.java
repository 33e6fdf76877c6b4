/*
 * Runs the app's TaskRunner, DispatchRunnable, AudioTask and AudioInterruptionTask directly, and
 * asserts their effects on the objects handed in. Most tasks run on the test thread; a plain
 * thread is used where a task blocks or changes thread state. Each runnable is built with a kind
 * number and the objects that kind works on, so each block prepares those objects, runs the kind
 * and checks fields or recorded calls. The tests are grouped by library: Crashlytics, Firebase
 * Messaging, Firebase components and executors, media3, WebRTC, the recorder with its event sinks,
 * and Flutter system UI.
 */
package com.noygg.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import app.bridge.AudioInterruptionTask;
import app.bridge.AudioTask;
import app.bridge.MessagingCallback;
import app.bridge.TaskRunner;
import app.crash.DispatchRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterError;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

/** The small jobs the app's runnables do for the libraries it links, each run on stand-ins as its library runs it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    /**
     * The Robolectric application, used where a job needs a Context or receives a broadcast.
     */
    final Context context = RuntimeEnvironment.getApplication();

    static void dispatch(int kind, Object first, Object second) {
        // Runs at once on the test thread, so the next line can assert its effects.
        new DispatchRunnable(kind, first, second).run();
    }

    @Test
    public void crashlytics() {
        r4.d callback = new r4.d();
        // Kind 7 sets the Crashlytics user id and kind 8 adds a log line; the callback then holds
        // a successful Unit result.
        new TaskRunner("user-7", callback, null, 7).run();
        new TaskRunner("joined", callback, null, 8).run();
        assertEquals("user-7", FirebaseCrashlytics.getInstance().userId);
        assertEquals(List.of("joined"), FirebaseCrashlytics.getInstance().logs);
        assertEquals("Success(kotlin.Unit)", callback.result.toString());

        O2.x_2 core = new O2.x_2();
        dispatch(16, core.h, "com.crashlytics.flutter.build-id");
        // After kind 16, the given key is expected to hold false.
        assertEquals(false, core.h.keys.get("com.crashlytics.flutter.build-id"));

        // A changed user id is written once; the same id again writes nothing.
        dispatch(17, core, "  user-8 ");
        // The id is trimmed before it is written, and the change mark is cleared afterwards.
        assertEquals("user-8", core.h.d_2.written);
        assertFalse(((AtomicMarkableReference<?>) core.h.d_2.u).isMarked());
        core.h.d_2.written = null;
        // The same id again is not marked as a change, so nothing new is written.
        dispatch(17, core, "user-8");
        assertNull(core.h.d_2.written);

        // A non-fatal is written only with an open session and while no crash is being handled.
        new DispatchRunnable(core, new IllegalStateException("a")).run();
        core.h.sessionId = "s1";
        new DispatchRunnable(core, new IllegalStateException("b")).run();
        core.h.n = new O2.z_2();
        core.h.n.e.set(true);
        new DispatchRunnable(core, new IllegalStateException("c")).run();
        // Of the three errors, only "b" is recorded: "a" ran before sessionId was set, and "c" ran
        // after core.h.n.e was set to true.
        assertEquals(1, core.h.m.events.size());
        Object[] event = core.h.m.events.get(0);
        assertEquals("b", ((Throwable) event[0]).getMessage());
        assertEquals("error", event[2]);
        // Slot 3 holds a time in seconds; the delta of 2 allows for the clock moving on between
        // the run and the check.
        assertEquals(System.currentTimeMillis() / 1000, ((Q2.c_2) event[3]).b, 2);

        // A Flutter error carries the counters and is reported only with settings.
        ((AtomicInteger) core.c.p).set(3);
        FlutterError error = new FlutterError("dart");
        dispatch(19, core, error);
        // The recorded count 3 comes from core.c.p, the dropped count stays 0, and both are stored
        // as strings.
        assertEquals("3", core.h.keys.get("com.crashlytics.on-demand.recorded-exceptions"));
        assertEquals("0", core.h.keys.get("com.crashlytics.on-demand.dropped-exceptions"));
        // With core.h.o unset the error is not reported; once it is set, the same error object
        // appears as the third element reported.
        assertNull(core.h.reported);
        core.h.o = new W2.e_2();
        dispatch(19, core, error);
        assertSame(error, core.h.reported[2]);

        V2.c_2 queue = new V2.c_2();
        queue.h = new A1.w();
        queue.h.p = new A1.l_2("cct", x1.d.DEFAULT);
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 21 uploads the item with its priority raised from DEFAULT to HIGHEST and counts the
        // latch down.
        dispatch(21, queue, latch);
        Object[] upload = A1.x_2.a().d.uploads.get(0);
        assertEquals(x1.d.HIGHEST, ((A1.l_2) upload[0]).priority);
        assertEquals(0, latch.getCount());

        Q2.d log = (Q2.d) core.h.i.b;
        // "kept" is not logged while core.h.n.e is still true. Once that is cleared, the logged
        // line is the number and the message joined by a space.
        new AudioInterruptionTask(core, 1700000000123L, "kept", 2).run();
        core.h.n.e.set(false);
        new AudioInterruptionTask(core, 1700000000124L, "logged", 2).run();
        assertEquals(List.of("1700000000124 logged"), log.lines);
    }

    static BroadcastReceiver.PendingResult pendingResult() {
        // Uses reflection on ShadowBroadcastPendingResult's create, so a test can later check that
        // the result's future completed.
        return ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create", ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, null), ClassParameter.from(Bundle.class, null), ClassParameter.from(boolean.class, false));
    }

    static void foreground(boolean inForeground) {
        // Makes this process the only running one, as foreground or cached, which the messaging
        // job reads to choose its path.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.importance = inForeground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(info));
    }

    @Test
    public void firebaseMessaging() throws Exception {
        o3.i_2 service = new o3.i_2();
        h2.i_2 completion = new h2.i_2();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Kind 3 hands the intent to the service and marks the completion object as completed.
        new TaskRunner(service, intent, completion, 3).run();
        assertSame(intent, service.handled);
        assertTrue(completion.completed);

        // In the background the message goes to the service, with high priority only for "high".
        foreground(false);
        // Both messages carry google.priority "high"; only the one whose original priority is
        // "high" is queued with true, as the pair checked below shows.
        for (String priority : new String[]{"high", "normal"}) {
            o3.D_2 message = new o3.D_2();
            message.o.putString("google.original_priority", priority);
            message.o.putString("google.priority", "high");
            BroadcastReceiver.PendingResult pending = pendingResult();
            new TaskRunner(message, context, pending, 9).run();
            // In either case the pending broadcast is finished.
            assertTrue(shadowOf(pending).getFuture().isDone());
        }
        List<Object[]> queued = FlutterFirebaseMessagingBackgroundService.queued;
        assertEquals(List.of(true, false), List.of(queued.get(0)[1], queued.get(1)[1]));
        // In the foreground it goes to the app's live data; one with a notification is also stored.
        foreground(true);
        o3.D_2 shown = new o3.D_2();
        shown.notification = "title";
        BroadcastReceiver.PendingResult pending = pendingResult();
        new TaskRunner(shown, context, pending, 9).run();
        // A message with a notification goes both to the live data and to the stored messages.
        assertEquals(List.of(shown), androidx.lifecycle.v.l_3.posted);
        assertEquals(List.of(shown), o3.G_2.c().messages);
        assertTrue(shadowOf(pending).getFuture().isDone());

        // The background engine starts a known callback only, on the background channel.
        o3.w.d_2 = context;
        g4.d data = new g4.d();
        data.e.q = "flutter_assets";
        o3.h_2 handler = new o3.h_2();
        // Handle 5 is not registered, so nothing starts and handler.q stays null; handle 6 is
        // registered just below.
        new AudioInterruptionTask(handler, 5L, data, 4).run();
        assertNull(handler.q);
        FlutterCallbackInformation info = ReflectionHelpers.callConstructor(FlutterCallbackInformation.class);
        FlutterCallbackInformation.known.put(6L, info);
        new AudioInterruptionTask(handler, 6L, data, 4).run();
        // With a known handle, the handler is bound on the background channel, and the callback
        // gets the assets path and the callback information.
        assertSame(handler, handler.r_3.c.handlers.get("plugins.flutter.io/firebase_messaging_background"));
        assertEquals("flutter_assets", handler.r_3.c.callback.q);
        assertSame(info, handler.r_3.c.callback.r);

        Host.Reply reply = new Host.Reply();
        // Passing an exception to d is expected to reply with the
        // firebase_installation_delete_failed error code.
        new MessagingCallback(reply).d(new Exception("gone"));
        assertEquals("firebase_installation_delete_failed", reply.error);
        h2.h_2 task = new h2.h_2();
        task.result = "token";
        reply = new Host.Reply();
        new MessagingCallback(new u4.d(), reply).j(task);
        // A task with a result replies with that result.
        assertEquals("token", reply.value);
        task.exception = new Exception("offline");
        reply = new Host.Reply();
        new MessagingCallback(reply).j(task);
        // A failed task replies with code firebase_messaging, with the exception's message, and
        // with details holding code "unknown" and that same message.
        assertEquals(List.of("firebase_messaging", "offline", Map.of("code", "unknown", "message", "offline")), List.of(reply.error, reply.value, reply.details));
    }

    @Test
    public void firebaseComponentsAndExecutors() throws Exception {
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).get();
        // Kind 0 finishes the job without asking for it to be rescheduled.
        dispatch(0, service, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        I2.q_2 optional = new I2.q_2();
        i3.a_2 waiting = optional.a;
        i3.b_2 provider = new i3.b_2("value");
        dispatch(3, optional, provider);
        // Kind 3 hands the provider to the object that was waiting, stores it and clears the
        // waiter; a second delivery to the same object throws IllegalStateException.
        assertSame(provider, waiting.provided);
        assertSame(provider, optional.b);
        assertNull(optional.a);
        assertThrows(IllegalStateException.class, () -> dispatch(3, optional, provider));

        I2.p_2 set = new I2.p_2();
        dispatch(4, set, provider);
        // Before set.b exists the provider lands in set.a; once set.b is set, the provider's value
        // goes into set.b instead.
        assertEquals(1, set.a.size());
        set.b = new java.util.HashSet<>();
        dispatch(4, set, new i3.b_2("later"));
        assertEquals(java.util.Set.of("later"), set.b);

        J2.a_2 factory = new J2.a_2();
        factory.c = Process.THREAD_PRIORITY_BACKGROUND;
        factory.d = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        AtomicInteger priority = new AtomicInteger(-100);
        // Kind 6 runs the runnable with the factory's priority; it runs on a thread of its own so
        // that priority never touches the test thread.
        Thread thread = new Thread(new DispatchRunnable(6, factory, (Runnable) () -> priority.set(Process.getThreadPriority(Process.myTid()))));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority.get());

        // A null result is stored as the marker; only the first completion counts; a failure goes to the completer.
        q3.c_2 completer = new q3.c_2();
        J2.h_2 future = new J2.h_2();
        completer.p_3 = future;
        // Kind 7 calls the callable and completes future through the completer.
        dispatch(7, (java.util.concurrent.Callable<Object>) () -> null, completer);
        assertSame(p.h_2.u, future.value);
        // A second result, "late", is ignored, and the future keeps its first value.
        dispatch(7, (java.util.concurrent.Callable<Object>) () -> "late", completer);
        assertSame(p.h_2.u, future.value);
        dispatch(7, (java.util.concurrent.Callable<Object>) () -> {
            throw new java.io.IOException("x");
        }, completer);
        // An IOException from the callable reaches the completer instead of being thrown.
        assertEquals("x", completer.failure.getMessage());
    }

    @Test
    public void media3() {
        k0.D_2 first = new k0.D_2("p1", false), second = new k0.D_2("p2", false), reading = new k0.D_2("p3", false);
        Y.D_2 player = new Y.D_2();
        player.Z = new Y.c0_2();
        player.Z.b = second;
        Y.T_2 owner = new Y.T_2();
        owner.c = new Z.c_2();
        owner.c.u = player;
        ImmutableList.Builder<Object> queue = ImmutableList.builder().add(first, second);
        // Kind 1 rebuilds the tracker. The first queued entry becomes the playing period, the
        // passed period becomes the reading one, and the current period is the queue entry equal
        // to player.Z.b.
        new TaskRunner(owner, queue, reading, 1).run();
        app.bridge.MediaState tracker = owner.c.r;
        assertEquals(List.of(first, second), tracker.mediaPeriodQueue);
        assertSame(first, tracker.playingMediaPeriod);
        assertSame(reading, tracker.readingMediaPeriod);
        assertSame(second, tracker.currentPlayerMediaPeriod);
        // The count is three, not four, because second is both queued and current, and the map
        // holds each key once.
        assertEquals(3, tracker.mediaPeriodTimelines.size());
        // An empty queue leaves playingMediaPeriod at first.
        new TaskRunner(owner, ImmutableList.builder(), first, 1).run();
        assertSame(first, tracker.playingMediaPeriod);

        d0.e_2 entry = new d0.e_2();
        entry.a = 2;
        entry.b = first;
        k0.H listener = new k0.H();
        k0.A_2 load = new k0.A_2();
        // Kind 2 passes the entry's two fields and the load to the listener as one event array.
        new TaskRunner(entry, listener, load, 2).run();
        assertArrayEquals(new Object[]{2, first, load}, listener.event);

        // Focus changes drive the player: -2 and a ducking -3 for speech pause it, -1 stops, 1 resumes.
        Y.d focus = new Y.d();
        focus.p = new Y.e_2();
        focus.p.c = new Y.A_2();
        focus.p.c.o = player;
        // Before focus.p.d is set, -3 gives state 4 and reason 0; once focus.p.d.a is 1, the same
        // change gives state 3 and reason 1.
        new AudioTask(-3, 1, focus).run();
        assertEquals(4, focus.p.state);
        assertEquals(0, player.playWhenReadyReason);
        focus.p.d = new R.e_2();
        focus.p.d.a = 1;
        new AudioTask(-3, 1, focus).run();
        assertEquals(3, focus.p.state);
        assertEquals(1, player.playWhenReadyReason);
        // -1 abandons focus and sets playWhenReady change -1 with reason 2.
        new AudioTask(-1, 1, focus).run();
        assertEquals(List.of(1, -1, 2, true), List.of(focus.p.state, player.playWhenReadyChange, player.playWhenReadyReason, focus.p.abandoned));
        new AudioTask(1, 1, focus).run();
        assertEquals(List.of(2, 1), List.of(focus.p.state, player.playWhenReadyChange));
        // A change the task does not handle, such as 7, leaves the state at 2.
        new AudioTask(7, 1, focus).run();
        assertEquals(2, focus.p.state);

        a0.m_2 dispatcher = new a0.m_2();
        dispatcher.b = focus.p.c;
        player.q = owner.c;
        Object surface = new Object();
        player.M = surface;
        // Kind 3 with the player's own surface gives event 26 to the owner and a kind 6 event to
        // player.l.
        new AudioInterruptionTask(dispatcher, surface, 99L, 3).run();
        assertEquals(26, owner.c.events.get(0)[1]);
        assertEquals(6, ((S2.a_2) player.l.events.get(0)[1]).kind);

        U.o_2 source = new U.o_2();
        source.value = "v";
        o0.f_2 consumer = new o0.f_2();
        // Kind 20 passes source.value to the consumer.
        dispatch(20, source, consumer);
        assertEquals("v", consumer.accepted);

        // Kind 24 sends event 1013, tagged with the period that is playing, here first.
        dispatch(24, dispatcher, new Y.g_2());
        Object[] disabled = owner.c.events.get(1);
        assertEquals(1013, disabled[1]);
        assertSame(first, ((Z.a_2) disabled[0]).o);

        C.j_2 rendererOwner = new C.j_2();
        a0.J renderer = new a0.J();
        renderer.T0 = dispatcher;
        rendererOwner.o = renderer;
        a0.H config = new a0.H();
        dispatch(25, rendererOwner, config);
        dispatcher.a = new Handler(Looper.getMainLooper());
        // The first run has no handler on the dispatcher; the second posts through a main-looper
        // handler, so the config only arrives once the looper idles.
        dispatch(25, rendererOwner, config);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(config, dispatcher.last);

        e0.r_2 callback = new e0.r_2();
        callback.q = new d4.f_2();
        e0.l_2 tracker2 = new e0.l_2();
        callback.q.p = tracker2;
        e0.k_2 playlist = new e0.k_2();
        playlist.A = android.net.Uri.parse("https://noygg.example/a.m3u8");
        f0.c_2 bundle = new f0.c_2();
        tracker2.r.put(playlist.A, bundle);
        // Kind 29 marks the bundle registered under the playlist's URI as reloaded.
        dispatch(29, callback, playlist);
        assertEquals(true, bundle.reloaded);
    }

    @Test
    public void media3PlaybackInfoUpdates() {
        Y.D_2 player = new Y.D_2();
        player.Z = new Y.c0_2();
        player.Z.a = new R.Q_2();
        player.Z.b = new k0.D_2("p0", false);
        player.o.add(new Y.C_2());
        player.D = 2;
        Y.h0_2 timeline = new Y.h0_2();
        timeline.periods.put("p1", 2000L);
        timeline.i = new R.Q_2[]{new R.Q_2()};
        Y.c0_2 info = new Y.c0_2();
        info.a = timeline;
        info.b = new k0.D_2("p1", false);
        info.d = 5000;
        Y.I_2 update = new Y.I_2();
        update.a = 1;
        update.c = true;
        update.d = 4;
        update.e = info;
        // The first of two pending updates publishes nothing; the last one publishes with the period offset added.
        dispatch(22, player, update);
        assertNull(player.published);
        update.c = false;
        dispatch(22, player, update);
        assertArrayEquals(new Object[]{info, true, 4, 7000L}, player.published);
        assertSame(timeline.i[0], ((Y.C_2) player.o.get(0)).b);
        assertFalse(player.F);

        // An ad period uses the raw position; holders and timelines must pair up.
        Y.c0_2 ad = new Y.c0_2();
        ad.a = timeline;
        ad.b = new k0.D_2("p1", true);
        ad.d = 300;
        update.e = ad;
        update.c = true;
        player.D = 1;
        dispatch(22, player, update);
        assertEquals(300L, player.published[3]);
        player.o.add(new Y.C_2());
        player.D = 1;
        assertThrows(IllegalStateException.class, () -> dispatch(22, player, update));
    }

    @Test
    public void webrtc() throws Exception {
        org.webrtc.EglRenderer renderer = new org.webrtc.EglRenderer();
        org.webrtc.EglRenderer.FrameListener frameListener = new org.webrtc.EglRenderer.FrameListener() {
        };
        renderer.frameListeners.add(frameListener);
        CountDownLatch latch = new CountDownLatch(2);
        // Kind 4 removes the frame listener and counts the latch down; kind 5 sets the render
        // listener and counts it down again, leaving 0.
        new TaskRunner(renderer, latch, frameListener, 4).run();
        org.webrtc.EglRenderer.RenderListener renderListener = new org.webrtc.EglRenderer.RenderListener() {
        };
        new TaskRunner(renderer, latch, renderListener, 5).run();
        assertEquals(List.of(), renderer.frameListeners);
        assertSame(renderListener, renderer.renderListener);
        assertEquals(0, latch.getCount());
        org.webrtc.VideoFileRenderer fileRenderer = new org.webrtc.VideoFileRenderer();
        org.webrtc.VideoFrame frame = new org.webrtc.VideoFrame();
        // Kind 6 writes one frame to the file renderer and releases the frame.
        new TaskRunner(fileRenderer, new org.webrtc.VideoFrame.I420Buffer(), frame, 6).run();
        assertTrue(frame.released);
        assertEquals(1, fileRenderer.framesWritten);

        // The audio switch is built and started once.
        z4.i_2 switches = new z4.i_2();
        switches.a = context;
        z4.g_2 callback = new z4.g_2();
        z4.h_2 devices = new z4.h_2();
        devices.a = List.of("speaker");
        // Kind 10 creates the switch with the callback and the preferred devices and starts it;
        // run again, it keeps the same switch and does not start it a second time.
        new TaskRunner(switches, callback, devices, 10).run();
        U3.k_2 audioSwitch = switches.d;
        assertTrue(audioSwitch instanceof U3.l_2);
        assertSame(callback, audioSwitch.callback);
        assertTrue(audioSwitch.started && switches.e);
        assertEquals(List.of("speaker"), audioSwitch.preferred);
        audioSwitch.started = false;
        new TaskRunner(switches, callback, devices, 10).run();
        assertSame(audioSwitch, switches.d);
        assertFalse(audioSwitch.started);

        z4.l_2 plugin = new z4.l_2();
        plugin.t = new Handler(Looper.getMainLooper());
        org.webrtc.audio.JavaAudioDeviceModule module = new org.webrtc.audio.JavaAudioDeviceModule();
        Host.Reply stopped = new Host.Reply();
        // Kind 11 stops recording and replies through MethodResultWrapper, which posts to the main
        // looper; Host.idle below lets both replies arrive.
        new TaskRunner(module, plugin, new app.bridge.MethodResultWrapper(0, plugin, stopped), 11).run();
        org.webrtc.audio.JavaAudioDeviceModule failing = new org.webrtc.audio.JavaAudioDeviceModule() {
            @Override
            public void requestStopRecording() {
                throw new IllegalStateException("no mic");
            }
        };
        Host.Reply failed = new Host.Reply();
        new TaskRunner(failing, plugin, new app.bridge.MethodResultWrapper(0, plugin, failed), 11).run();
        Host.idle();
        assertTrue(module.recordingStopped && stopped.done && stopped.error == null);
        // The failure's message comes back as the error's message.
        assertEquals("no mic", failed.value);

        com.cloudwebrtc.webrtc.audio.AudioSwitchManager manager = new com.cloudwebrtc.webrtc.audio.AudioSwitchManager();
        dispatch(26, manager, String.class);
        assertSame(String.class, manager.selected);
        Host.Reply result = new Host.Reply();
        // Kinds 27 and 28 deliver through AnyThreadResult and AnyThreadSink to the reply and the
        // sink they wrap.
        dispatch(27, new com.cloudwebrtc.webrtc.utils.AnyThreadResult(result), "ok");
        assertEquals("ok", result.value);
        m4.i_2 sink = new m4.i_2();
        dispatch(28, new com.cloudwebrtc.webrtc.utils.AnyThreadSink(sink), "event");
        assertEquals(List.of("event"), sink.events);
    }

    @Test
    public void recorderAndEventSinks() throws Exception {
        G3.d decoders = new G3.d();
        G3.c_2 decoder = new G3.c_2();
        // After three kind 1 runs, with decoders.z set to 0 before the second and decoders.C set
        // before the third, decoders.w holds two entries and one has been processed.
        dispatch(1, decoders, decoder);
        decoders.z = 0;
        dispatch(1, decoders, decoder);
        decoders.C = true;
        dispatch(1, decoders, decoder);
        assertEquals(2, decoders.w.size());
        assertEquals(1, decoders.processed);
        Semaphore semaphore = new Semaphore(1);
        // Kind 2 stores the semaphore and processes once more.
        dispatch(2, decoders, semaphore);
        assertSame(semaphore, decoders.B);
        assertEquals(2, decoders.processed);

        // Empty reads are skipped; a pause reports its state and waits for a permit.
        I3.e_2 recorder = new I3.e_2();
        recorder.readsLeft = 4;
        recorder.g = "paused";
        recorder.d.set(true);
        D3.d.chunks.add(new byte[]{1});
        D3.d.chunks.add(new byte[0]);
        D3.d.chunks.add(new byte[]{2});
        CountDownLatch started = new CountDownLatch(1);
        Thread thread = new Thread(new DispatchRunnable(5, recorder, started));
        thread.start();
        started.await();
        // Waits until the pause state has been reported; only then is the flag cleared and a
        // permit released, so that the reads can go on.
        while (recorder.b.a.state == null) {
            Thread.sleep(5);
        }
        recorder.d.set(false);
        recorder.e.release();
        thread.join(5000);
        assertTrue(recorder.started);
        assertNull(recorder.h);
        // The empty chunk is skipped, so the encoder gets only 1 and 2, and it is closed
        // afterwards.
        assertEquals(List.of((byte) 1, (byte) 2), List.of(recorder.factory.encoder.chunks.get(0)[0], recorder.factory.encoder.chunks.get(1)[0]));
        assertSame(recorder.factory.encoder, recorder.closed[1]);

        I3.e_2 broken = new I3.e_2() {
            @Override
            public I3.a_2 c() {
                throw new IllegalStateException("no encoder");
            }
        };
        CountDownLatch released = new CountDownLatch(1);
        // When the encoder cannot be built, the error is reported, the latch is still counted
        // down, and both closed slots stay null.
        dispatch(5, broken, released);
        assertEquals(0, released.getCount());
        assertEquals("no encoder", broken.b.error.getMessage());
        assertArrayEquals(new Object[]{null, null}, broken.closed);
        I3.e_2 noMicrophone = new I3.e_2();
        D3.b_2.microphoneUnavailable = true;
        // With the microphone unavailable, the encoder is still closed.
        dispatch(5, noMicrophone, new CountDownLatch(1));
        D3.b_2.microphoneUnavailable = false;
        assertSame(noMicrophone.factory.encoder, noMicrophone.closed[1]);

        B1.e_2 bytesHolder = new B1.e_2(null, null);
        dispatch(8, bytesHolder, new byte[]{9});
        m4.i_2 sink = new m4.i_2();
        bytesHolder.p = sink;
        dispatch(8, bytesHolder, new byte[]{9});
        A1.k_2 stateHolder = new A1.k_2(null, null, null, 0);
        stateHolder.p = sink;
        dispatch(9, stateHolder, D3.f_2.PAUSE);
        dispatch(10, stateHolder, new Exception("mic busy"));
        // The first bytes were sent before any sink was set. With the sink set, kinds 8, 9 and 10
        // give three events: the bytes, "pause", and the error as code "-1" with its message.
        assertEquals(3, sink.events.size());
        assertEquals("pause", sink.events.get(1));
        assertEquals(List.of("-1", "mic busy"), List.of(((Object[]) sink.events.get(2))[0], ((Object[]) sink.events.get(2))[1]));

        Y3.b_2 pending = new Y3.b_2();
        Host.Reply reply = new Host.Reply();
        pending.p = reply;
        ArrayList<Object> list = new ArrayList<>(List.of("a.m4a"));
        dispatch(23, pending, list);
        // Kind 23 replies with the same list object.
        assertSame(list, reply.value);
    }

    @Test
    public void flutterSystemUi() {
        DartExecutor dart = new DartExecutor();
        io.flutter.plugin.platform.c_2 platform = new io.flutter.plugin.platform.c_2();
        platform.b.b.p = new MethodChannel(dart, "flutter/platform");
        new AudioTask(0, 2, platform).run();
        new AudioTask(4, 2, platform).run();
        // With second argument 2, a first argument of 0 sends [true] and 4 sends [false], both
        // through the flutter/platform channel.
        assertEquals(List.of(true), dart.invoked.get(0)[2]);
        assertEquals(List.of(false), dart.invoked.get(1)[2]);
        assertEquals("SystemChrome.systemUIChange", dart.invoked.get(1)[1]);
    }
}
