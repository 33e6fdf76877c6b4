/*
 * Bundles many unrelated short jobs into one Runnable. The constructor stores an integer kind and
 * two untyped arguments. run() then casts those arguments to the types that kind expects and does
 * the matching job on the calling thread. Many kinds only forward a value to a Flutter
 * method-channel reply or event sink; others finish a scheduled job, complete a future, record
 * audio, report crash data or apply a media player update. Kind 14 gathers past process-exit
 * records and then queues a second instance with kind 15 on the UI thread to send the reply, so
 * those two kinds always run in that order.
 */
package app.crash;

import A1.w;

import I2.q_2;

import O2.x_2;
import O2.z_2;

import R.O_2;

import R2.B0_2;

import Y.C_2;
import Y.D_2;
import Y.I_2;
import Y.c0_2;
import Y.h0_2;

import a0.H;
import a0.J;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import app.bridge.AudioFocusManager;
import app.bridge.MethodResultWrapper;
import app.bridge.StackTraceParser;
import app.compat.ExitReasonsCompat;
import app.tombstone.TombstoneParser;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.noygg.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

import k.r0_2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

/**
 * Runs one of several small tasks, selected by {@code kind}, on its two arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 have their own branch, and any other value,
     * including 29, takes the default branch.
     */
    public final int kind;
    /**
     * The first argument. Its expected type depends on kind, and a mismatch only shows up as a
     * ClassCastException when run() executes.
     */
    public final Object first;
    /**
     * The second argument, cast per kind like first. Kinds 12, 15, 27 and 28 pass it on without
     * any cast.
     */
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each branch casts first and second itself, and nothing is checked before the cast.
        switch (kind) {
            case 0 -> {
                JobService service = (JobInfoSchedulerService) first;
                JobParameters parameters = (JobParameters) second;
                // Passing false as the reschedule flag reports the job as done without asking the
                // scheduler to run it again.
                service.jobFinished(parameters, false);
            }
            case 1 -> {
                G3.d target = (G3.d) first;
                G3.c_2 decoder = (G3.c_2) second;
                // When target.C is true the decoder is dropped instead of queued. Otherwise
                // target.e() runs only when target.z is zero or more.
                if (!target.C) {
                    target.w.add(decoder);
                    if (target.z >= 0) target.e();
                }
            }
            case 2 -> {
                G3.d target = (G3.d) first;
                // The semaphore is stored before the target.z check, so it is already in place if
                // target.e() runs.
                target.B = (Semaphore) second;
                if (target.z >= 0) target.e();
            }
            case 3 -> {
                q_2 provider = (q_2) first;
                i3.b_2 value = (i3.b_2) second;
                // Only a call that finds provider.b equal to q_2.d gets past this check, because
                // that same call replaces provider.b with the value; any later call throws.
                if (provider.b == q_2.d) {
                    i3.a_2 handler;
                    // The handler is taken and cleared, and the value stored, under the provider's
                    // lock. handler.g is called only after the lock is released.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.g(value);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            }
            case 4 -> {
                I2.p_2 set = (I2.p_2) first;
                i3.b_2 provider = (i3.b_2) second;
                // One lock guards both the check of set.b and the add. A provider is therefore
                // either queued in set.a while set.b is null, or its get() result goes straight
                // into set.b, never both.
                synchronized (set) {
                    if (set.b == null) {
                        set.a.add(provider);
                    } else {
                        set.b.add(provider.get());
                    }
                }
            }
            case 5 -> {
                I3.e_2 recorder = (I3.e_2) first;
                CountDownLatch countDownLatch = (CountDownLatch) second;
                D3.d reader = null;
                G3.a_2 encoder = null;
                try {
                    // The pair's first value becomes the encoder, and its second, a MediaFormat,
                    // configures the reader.
                    Pair pair = recorder.c().B(recorder.a, recorder);
                    G3.a_2 createdEncoder = (G3.a_2) pair.getFirst();
                    // The encoder is handed to cleanup as soon as it is created, so if the reader
                    // or startRecording throws, cleanup in finally still releases it.
                    encoder = createdEncoder;
                    reader = new D3.d(recorder.a, (MediaFormat) pair.getSecond());
                    reader.p.startRecording();
                    encoder.c();
                    recorder.h = reader;
                    recorder.b();
                    // The latch is counted down here and again in finally. The waiting thread is
                    // released after a successful start, and also when setup throws before this
                    // line; extra countDown calls on a latch already at zero do nothing.
                    countDownLatch.countDown();
                    // Each pass either pauses or moves one chunk. With recorder.g set and
                    // recorder.d true, it emits PAUSE and blocks on recorder.e until a permit is
                    // free; otherwise it reads a chunk and encodes it only if it is non-empty.
                    while (recorder.a()) {
                        if (recorder.g != null && recorder.d.get()) {
                            recorder.b.a.W(D3.f_2.PAUSE);
                            recorder.e.acquire();
                        } else {
                            byte[] chunk = reader.a();
                            if (chunk.length != 0) {
                                encoder.b(chunk);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including an InterruptedException from acquire, goes to
                    // recorder.b.j instead of escaping the thread.
                    recorder.b.j(e);
                } finally {
                    countDownLatch.countDown();
                    recorder.h = null;
                    // recorder.h is cleared before recorder.d receives the reader and encoder.
                    // Either of these may still be null when setup failed early.
                    recorder.d(reader, encoder);
                }
            }
            case 6 -> {
                J2.a_2 factory = (J2.a_2) first;
                Runnable runnable = (Runnable) second;
                // Priority and StrictMode policy are applied to the current thread, which then
                // runs the wrapped runnable directly. A null policy leaves the thread's existing
                // policy in place.
                android.os.Process.setThreadPriority(factory.c);
                StrictMode.ThreadPolicy threadPolicy = factory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
            }
            case 7 -> {
                @SuppressWarnings("unchecked")
                Callable<Object> callable = (Callable<Object>) first;
                q3.c_2 completer = (q3.c_2) second;
                try {
                    Object call = callable.call();
                    J2.h_2 future = (J2.h_2) completer.p_3;
                    // A null result is replaced by p.h_2.u before it is offered. p.h_2.c(future)
                    // runs only when p.h_2.t.b(future, null, obj) returns true.
                    Object obj = call == null ? p.h_2.u : call;
                    if (p.h_2.t.b(future, null, obj)) {
                        p.h_2.c(future);
                    }
                } catch (Exception e) {
                    // Exceptions from call() go to completer.N, and the future path above is
                    // skipped.
                    completer.N(e);
                }
            }
            case 8 -> {
                B1.e_2 holder = (B1.e_2) first;
                byte[] bytes = (byte[]) second;
                m4.i_2 sink = (m4.i_2) holder.p;
                // Nothing is sent while holder.p is null, so the bytes are dropped when no sink is
                // attached.
                if (sink != null) {
                    sink.success(bytes);
                }
            }
            case 9 -> {
                A1.k_2 holder = (A1.k_2) first;
                D3.f_2 state = (D3.f_2) second;
                m4.i_2 sink = (m4.i_2) holder.p;
                if (sink != null) {
                    // Sends the state's o value, not the enum constant itself.
                    sink.success(state.o);
                }
            }
            case 10 -> {
                A1.k_2 holder = (A1.k_2) first;
                Exception exc = (Exception) second;
                m4.i_2 sink = (m4.i_2) holder.p;
                if (sink != null) {
                    // Errors reach the sink with the fixed code "-1", the exception's message, and
                    // the exception itself as details.
                    sink.error("-1", exc.getMessage(), exc);
                }
            }
            case 11 -> {
                MethodChannel.Result reply = (MethodChannel.Result) first;
                AudioManager audioManager = ((AudioFocusManager) second).audioManager;
                Object state;
                try {
                    Integer device;
                    AudioDeviceInfo communicationDevice;
                    // The communication device is read only on API 31 and above. Below that, or
                    // when no device is set, the "device" entry is null.
                    if (Build.VERSION.SDK_INT >= 31
                            && (communicationDevice = audioManager.getCommunicationDevice()) != null) {
                        device = communicationDevice.getType();
                    } else {
                        device = null;
                    }
                    Pair[] entries = new Pair[7];
                    boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
                    Integer mode = audioManager.getMode();
                    entries[0] = new Pair("mode", mode);
                    entries[1] = new Pair("device", device);
                    Boolean speaker = speakerphoneOn;
                    entries[2] = new Pair("speaker", speaker);
                    // Streams 0 and 3 are AudioManager's voice-call and music streams, matching
                    // the callVolume and mediaVolume keys.
                    Integer callVolume = audioManager.getStreamVolume(0);
                    entries[3] = new Pair("callVolume", callVolume);
                    Integer callMax = audioManager.getStreamMaxVolume(0);
                    entries[4] = new Pair("callMax", callMax);
                    Integer mediaVolume = audioManager.getStreamVolume(3);
                    entries[5] = new Pair("mediaVolume", mediaVolume);
                    Integer mediaMax = audioManager.getStreamMaxVolume(3);
                    entries[6] = new Pair("mediaMax", mediaMax);
                    state = MapsKt.mapOf(entries);
                } catch (Throwable e) {
                    state = B0_2.m(e);
                }
                // A failed read is reported as an empty map.
                reply.success((Map) (B4.i_2.a(state) != null ? MapsKt.emptyMap() : state));
            }
            case 12 -> {
                MethodResultWrapper reply = (MethodResultWrapper) first;
                reply.target.success(second);
            }
            case 13 -> ((MethodChannel.Result) first).success((byte[]) second);
            case 14 -> {
                MainActivity mainActivity = (MainActivity) first;
                MethodChannel.Result reply = (MethodChannel.Result) second;
                // Starts as an empty list. The reply gets that list below API 30, or when no
                // ActivityManager is available.
                Object exits = CollectionsKt.emptyList();
                if (Build.VERSION.SDK_INT >= 30) {
                    ActivityManager activityManager = mainActivity.getSystemService(ActivityManager.class);
                    if (activityManager != null) {
                        Iterable reasons = ExitReasonsCompat.getHistoricalExitReasons(
                                activityManager, mainActivity.getPackageName());
                        // The list is presized to the reasons' count when they form a collection,
                        // and to 10 otherwise.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reasons, 10));
                        for (ApplicationExitInfo info : (Iterable<ApplicationExitInfo>) reasons) {
                            int reason = info.getReason();
                            int sdk = Build.VERSION.SDK_INT;
                            String reasonName;
                            // Codes 2 to 6 and 9 map to names. Every other code, such as 1 or 10,
                            // becomes "other".
                            if (sdk >= 30) {
                                if (reason == 2) {
                                    reasonName = "signaled";
                                } else if (reason == 3) {
                                    reasonName = "low_memory";
                                } else if (reason == 4) {
                                    reasonName = "crash";
                                } else if (reason == 5) {
                                    reasonName = "crash_native";
                                } else if (reason == 6) {
                                    reasonName = "anr";
                                } else if (reason == 9) {
                                    reasonName = "excessive_resource";
                                } else {
                                    reasonName = "other";
                                }
                            } else {
                                reasonName = "other";
                            }
                            Pair[] fields = new Pair[4];
                            fields[0] = new Pair("reason", reasonName);
                            Long timestamp = info.getTimestamp();
                            fields[1] = new Pair("at", timestamp);
                            Integer importance = info.getImportance();
                            fields[2] = new Pair("importance", importance);
                            Long rss = info.getRss();
                            fields[3] = new Pair("rssKb", rss);
                            // A LinkedHashMap keeps the four base keys first, in this order. Maps
                            // merged later are added after them and replace any key with the same
                            // name.
                            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(4));
                            MapsKt.putAll(map, fields);

                            // Native crashes carry their tombstone in the trace stream.
                            Map nativeCrash = null;
                            // Runs only on API 31 and above, and only for reason 5, the code named
                            // crash_native above.
                            if (sdk >= 31 && info.getReason() == 5) {
                                byte[] tombstone = null;
                                try {
                                    InputStream traceStream = info.getTraceInputStream();
                                    if (traceStream != null) {
                                        byte[] bytes;
                                        try (InputStream in = traceStream) {
                                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                                            // Reads up to 65536 bytes at a time and checks the
                                            // total before each read. For example, 64 full reads
                                            // give 4194304 bytes and end the loop.
                                            byte[] buffer = new byte[65536];
                                            // Reads at most 4 MiB.
                                            while (out.size() < 4194304) {
                                                int read = in.read(buffer);
                                                if (read < 0) {
                                                    break;
                                                }
                                                out.write(buffer, 0, read);
                                            }
                                            bytes = out.toByteArray();
                                        }
                                        tombstone = bytes;
                                    }
                                } catch (Exception e) {
                                    // A read failure is logged and leaves tombstone null, so the
                                    // entry keeps only its base fields.
                                    Log.w("NativeCrashTrace", "tombstone okunamad\u0131: " + e);
                                }
                                if (tombstone != null) {
                                    try {
                                        // A parse failure is also logged; nativeCrash then stays
                                        // null and nothing is merged.
                                        nativeCrash = TombstoneParser.parse(tombstone);
                                    } catch (Exception e) {
                                        Log.w("NativeCrashTrace", "tombstone \u00e7\u00f6z\u00fclemedi: " + e);
                                    }
                                }
                            }
                            if (nativeCrash != null) {
                                map.putAll(nativeCrash);
                            }

                            // ANRs carry a thread dump in the trace stream.
                            Map anr = null;
                            if (Build.VERSION.SDK_INT >= 30 && info.getReason() == 6) {
                                Object frames = null;
                                try {
                                    InputStream traceStream = info.getTraceInputStream();
                                    if (traceStream != null) {
                                        Object parsed;
                                        try (InputStream in = traceStream) {
                                            // No charset is given, so the platform default decodes
                                            // the dump. The try-with-resources closes the
                                            // underlying stream.
                                            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                                            parsed = StackTraceParser.parseBacktrace(TextStreamsKt.lineSequence(reader));
                                        }
                                        frames = parsed;
                                    }
                                } catch (Exception e) {
                                    Log.w("AnrTrace", "ANR izi okunamad\u0131: " + e);
                                }
                                // A missing stream or any failure gives an empty frames list, so
                                // every ANR entry carries both a signal key and a frames key.
                                if (frames == null) {
                                    frames = CollectionsKt.emptyList();
                                }
                                String description = info.getDescription();
                                if (description == null) {
                                    description = "";
                                }
                                // The checks run in this order and ignore case, and the first
                                // match wins. For example, a description containing "Input
                                // dispatching timed out" gives "input", while an empty or missing
                                // description gives "other".
                                String anrSource = StringsKt.contains(description, "Input dispatching", true) ? "input"
                                        : StringsKt.contains(description, "executing service", true) ? "service"
                                        : StringsKt.contains(description, "Broadcast", true) ? "broadcast"
                                        : StringsKt.contains(description, "ContentProvider", true) ? "provider"
                                        : StringsKt.contains(description, "bg anr", true) ? "background" : "other";
                                Pair[] anrFields = new Pair[2];
                                // The signal is "anr-" followed by the source, for example
                                // "anr-service".
                                anrFields[0] = new Pair("signal", "anr-".concat(anrSource));
                                anrFields[1] = new Pair("frames", frames);
                                anr = MapsKt.mapOf(anrFields);
                            }
                            if (anr != null) {
                                map.putAll(anr);
                            }
                            list.add(map);
                        }
                        exits = list;
                    }
                }
                // The reply goes to the UI thread as kind 15 instead of being sent from the thread
                // running this branch.
                mainActivity.runOnUiThread(new DispatchRunnable(15, reply, exits));
            }
            case 15 -> {
                MethodChannel.Result reply = (MethodChannel.Result) first;
                reply.success(second);
            }
            case 16 -> ((O2.s_2) first).c((String) second, Boolean.FALSE);
            case 17 -> {
                x_2 core = (x_2) first;
                String value = (String) second;
                U2.d metadata = core.h.d_2;
                // The value is first passed through Q2.e_2.a with 1024, and that result is what
                // gets compared and stored.
                String sanitized = Q2.e_2.a(1024, value);
                // The comparison and the set happen under metadata.u's lock, so two callers cannot
                // both act on the same old value. The new reference is stored with its mark set to
                // true.
                synchronized (metadata.u) {
                    String current = (String) ((AtomicMarkableReference) metadata.u).getReference();
                    // Uses null-safe equality. An unchanged value returns before anything is
                    // marked; otherwise a kind 5 DispatchTask is queued after the lock is
                    // released.
                    if (sanitized == null ? current == null : sanitized.equals(current)) {
                        return;
                    }
                    ((AtomicMarkableReference) metadata.u).set(sanitized, true);
                }
                ((P2.c_2) metadata.q).b.a(new DispatchTask(5, metadata));
            }
            case 18 -> {
                x_2 core = (x_2) first;
                Throwable th = (Throwable) second;
                // An empty map is passed as the event's extra data.
                Map map = Collections.EMPTY_MAP;
                O2.s_2 controller = core.h;
                Thread currentThread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                z_2 crashHandler = controller.n;
                // A non-fatal is written only when there is no crash handler, or when that
                // handler's e flag is false.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Milliseconds become whole seconds by integer division; for example, 12345678
                    // becomes 12345.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.g();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        Q2.c_2 event = new Q2.c_2(sessionId, timestampSeconds, map);
                        r0_2 coordinator = controller.m;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE. The message is built either way but only logged
                        // when verbose logging is on for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        coordinator.v(th, currentThread, "error", event, false);
                    }
                }
            }
            case 19 -> {
                x_2 core = (x_2) first;
                FlutterError flutterError = (FlutterError) second;
                O2.s_2 controller = core.h;
                B1.e_2 counter = core.c;
                // Both counters are written as string keys before the report, so the report
                // carries the counts as they stand at this moment.
                controller.k("com.crashlytics.on-demand.recorded-exceptions", Integer.toString(((AtomicInteger) counter.p).get()));
                core.h.k("com.crashlytics.on-demand.dropped-exceptions", Integer.toString(((AtomicInteger) counter.q).get()));
                O2.s_2 reportingController = core.h;
                Thread currentThread = Thread.currentThread();
                W2.e_2 settings = reportingController.o;
                // Without settings, the error is only logged as a warning and is not reported.
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null);
                } else {
                    reportingController.i(settings, currentThread, flutterError, true);
                }
            }
            case 20 -> {
                U.o_2 source = (U.o_2) first;
                ((o0.f_2) second).a(source.c());
            }
            case 21 -> {
                V2.c_2 queue = (V2.c_2) first;
                CountDownLatch countDownLatch = (CountDownLatch) second;
                // Any exception is ignored so that countDown always runs and this branch never
                // leaves the waiting thread blocked.
                try {
                    w transport = queue.h;
                    A1.l_2 context = ((A1.l_2) transport.p).b(x1.d.HIGHEST);
                    A1.x_2.a().d.a(context, 1);
                } catch (Exception ignored) {}
                countDownLatch.countDown();
            }
            case 22 -> {
                D_2 player = (D_2) first;
                I_2 update = (I_2) second;
                // update.a is subtracted from player.D, and the rest of the branch runs only when
                // the result is exactly zero. A discontinuity reported by an earlier update is
                // kept in E and F until then.
                player.D -= update.a;
                if (update.c) {
                    player.E = update.d;
                    player.F = true;
                }
                if (player.D == 0) {
                    R.Q_2 timeline = ((c0_2) update.e).a;
                    // When the current timeline is non-empty but the new one is empty, a0 and b0
                    // are reset to -1 and 0.
                    if (!player.Z.a.p() && timeline.p()) {
                        player.a0 = -1;
                        player.b0 = 0L;
                    }
                    if (!timeline.p()) {
                        List asList = Arrays.asList(((h0_2) timeline).i);
                        // U.a_2.h receives whether the two counts match, and then each entry of
                        // player.o is paired with a timeline by index.
                        U.a_2.h(asList.size() == player.o.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((C_2) player.o.get(index)).b = (R.Q_2) asList.get(index);
                        }
                    }
                    boolean pendingDiscontinuity = player.F;
                    // Long.MIN_VALUE + 1 stays the value passed to P unless a position change is
                    // found below.
                    long discontinuityPosition = -9223372036854775807L;
                    boolean positionChanged = false;
                    if (pendingDiscontinuity) {
                        c0_2 info = (c0_2) update.e;
                        if (!info.b.equals(player.Z.b) || info.d != player.Z.s) {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            if (!timeline.p() && !info.b.b()) {
                                Object periodUid = info.b.a;
                                O_2 period = player.n;
                                timeline.g(periodUid, period);
                                // Adds the period's e offset to the position; for example, info.d
                                // of 5000 and period.e of 1000 give 6000.
                                discontinuityPosition = info.d + period.e;
                            } else {
                                discontinuityPosition = info.d;
                            }
                        }
                    }
                    // F is cleared before P is called, so a pending discontinuity is passed on
                    // only once.
                    player.F = false;
                    player.P((c0_2) update.e, 1, positionChanged, player.E, discontinuityPosition, -1, false);
                }
            }
            case 23 -> {
                Y3.b_2 holder = (Y3.b_2) first;
                ArrayList arrayList = (ArrayList) second;
                holder.p.success(arrayList);
            }
            case 24 -> {
                a0.m_2 dispatcher = (a0.m_2) first;
                Y.g_2 lock = (Y.g_2) second;
                // The empty block makes this thread wait until any other holder of lock releases
                // it, then continues without holding the lock.
                synchronized (lock) {
                }
                Z.c_2 collector = dispatcher.b.o.q;
                collector.L(collector.I((k0.D_2) collector.r.playingMediaPeriod), 1013, new S2.a_2(29));
            }
            case 25 -> {
                C.j_2 owner = (C.j_2) first;
                H config = (H) second;
                a0.m_2 dispatcher = ((J) owner.o).T0;
                Handler handler = dispatcher.a;
                // Nothing is posted when dispatcher.a is null.
                if (handler != null) {
                    handler.post(new a0.k_2(dispatcher, config, 2));
                }
            }
            case 26 -> AudioSwitchManager.a((AudioSwitchManager) first, (Class) second);
            case 27 -> AnyThreadResult.b((AnyThreadResult) first, second);
            case 28 -> AnyThreadSink.a((AnyThreadSink) first, second);
            // Handles kind 29 and any other value not listed above.
            default -> {
                e0.r_2 tracker = (e0.r_2) first;
                e0.k_2 playlist = (e0.k_2) second;
                d4.f_2 holder = tracker.q;
                // The playlist's uri keys the lookup, and c(true) is called on the entry found.
                Uri uri = playlist.A;
                ((f0.c_2) ((e0.l_2) holder.p).p.r.get(uri)).c(true);
            }
        }
    }

    /**
     * Builds a kind 18 instance directly from a core and a throwable.
     */
    public DispatchRunnable(x_2 core, Throwable error) {
        kind = 18;
        this.first = core;
        this.second = error;
    }
}
