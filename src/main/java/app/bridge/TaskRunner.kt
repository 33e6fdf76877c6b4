/*
 * Runs one of several unrelated jobs chosen by taskKind, casting the three constructor arguments
 * to the types that job expects. A mismatched kind and argument set fails with ClassCastException
 * only when run executes. The jobs include updating a media period queue, reading content up to a
 * size limit, handing off Firebase messages, Crashlytics calls, WebRTC renderer calls,
 * audio-switch setup and stopping recording. Several jobs report back by posting a runnable that
 * carries their result to a handler.
 */
package app.bridge

import R.O_2
import Y.T_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import d0.e_2
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import k0.A_2
import k0.D_2
import k0.H
import o3.G_2
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.audio.JavaAudioDeviceModule
import app.crash.DispatchRunnable

class TaskRunner(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val taskKind: Int,
) : Runnable {
    override fun run() {
        when (taskKind) {
            // The queue is stored as an immutable copy. The playing and reading periods change
            // only when the queue is non-empty, so an empty queue leaves both as they were.
            1 -> {
                val owner = firstArg as T_2
                val queueBuilder = secondArg as ImmutableList.Builder<*>
                val readingPeriod = thirdArg as D_2
                val collector = owner.c
                val queue = queueBuilder.build()
                val tracker = collector.r
                val player = collector.u
                tracker.mediaPeriodQueue = ImmutableList.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingMediaPeriod = queue[0] as D_2
                    tracker.readingMediaPeriod = readingPeriod
                }
                // The player period is searched only when none is set yet, using the periods just
                // stored. The timelines are refreshed in either case.
                if (tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = MediaState.findCurrentPlayerMediaPeriodInQueue(
                        player,
                        tracker.mediaPeriodQueue as ImmutableList<*>,
                        tracker.playingMediaPeriod as D_2?,
                        tracker.context as O_2?,
                    )
                }
                tracker.updateMediaPeriodTimelines((player as Y.D_2).v())
            }
            // Reads on the current thread, then posts the bytes or null with the same result
            // wrapper to the reader's handler.
            0 -> {
                val reader = firstArg as MediaState
                val uri = secondArg as Uri
                val result = thirdArg as MethodResultWrapper
                // The result is null if the resolver gives no stream, if reading throws, or if the
                // content is over the limit.
                val bytes: ByteArray? = try {
                    (reader.context as Context).contentResolver.openInputStream(uri)?.use { stream ->
                        // Reads one byte past the 10 MiB limit so that larger content is rejected.
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(65536)
                        var total = 0
                        // Each read asks for no more than the remaining gap. A 20 MiB stream
                        // therefore stops at 10485761 bytes and yields null, while a file of
                        // exactly 10485760 bytes reaches end of stream and is returned.
                        while (total < 10485761) {
                            val read = stream.read(buffer, 0, minOf(65536, 10485761 - total))
                            if (read < 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                            total += read
                        }
                        val data = output.toByteArray()
                        if (data.size > 10485760) null else data
                    }
                } catch (e: Exception) {
                    null
                }
                (reader.handler as Handler).post(DispatchRunnable(13, result, bytes))
            }
            2 -> {
                val entry = firstArg as e_2
                (secondArg as H).C(entry.a, entry.b, thirdArg as A_2)
            }
            // The completion gets null from finally even when handling the intent throws; the
            // exception still propagates.
            3 -> {
                val service = firstArg as o3.i_2
                val intent = secondArg as Intent
                val completion = thirdArg as h2.i_2
                try {
                    service.b(intent)
                } finally {
                    completion.b(null)
                }
            }

            // pendingResult.finish runs in finally, so the broadcast completes whatever happens.
            9 -> {
                val message = firstArg as o3.D_2
                val context = secondArg as Context
                val pendingResult = thirdArg as BroadcastReceiver.PendingResult
                try {
                    if (message.f() != null) {
                        G_2.c().h(message)
                    }
                    // If the context check fails, the message is marshalled into a Parcel and
                    // passed as a byte array to the background messaging service.
                    if (o3.A_2.n(context)) {
                        if (androidx.lifecycle.v.l_3 == null) {
                            androidx.lifecycle.v.l_3 = androidx.lifecycle.v()
                        }
                        androidx.lifecycle.v.l_3.d(message)
                    } else {
                        val intent = Intent(context, FlutterFirebaseMessagingBackgroundService::class.java)
                        val parcel = Parcel.obtain()
                        message.writeToParcel(parcel, 0)
                        intent.putExtra("notification", parcel.marshall())
                        val data: BaseBundle = message.o
                        // The original priority wins over the current one, and only the exact
                        // value "high" selects high priority. A missing key means normal priority.
                        var priority = data.getString("google.original_priority")
                        if (priority == null) {
                            priority = data.getString("google.priority")
                        }
                        val highPriority = "high" == priority
                        FlutterFirebaseMessagingBackgroundService.d(context, intent, highPriority)
                    }
                } finally {
                    pendingResult.finish()
                }
            }

            // Kinds 4 to 6 pass their arguments on unchanged.
            4 ->
                EglRenderer.f(
                    firstArg as EglRenderer,
                    secondArg as CountDownLatch,
                    thirdArg as EglRenderer.FrameListener,
                )

            5 ->
                EglRenderer.b(
                    firstArg as EglRenderer,
                    secondArg as CountDownLatch,
                    thirdArg as EglRenderer.RenderListener,
                )

            6 ->
                VideoFileRenderer.d(
                    firstArg as VideoFileRenderer,
                    secondArg as VideoFrame.I420Buffer,
                    thirdArg as VideoFrame,
                )

            // Success is reported only after Crashlytics accepts the user ID. Any Exception goes
            // to s4.d.a with the callback instead of escaping run.
            7 -> {
                val userId = firstArg as String
                val callback = secondArg as r4.d
                try {
                    FirebaseCrashlytics.getInstance().setUserId(userId)
                    callback.a(Result.success(Unit))
                } catch (e: Exception) {
                    s4.d.a(callback, e)
                }
            }

            // Same success and failure handling as kind 7, but logs the message.
            8 -> {
                val message = firstArg as String
                val callback = secondArg as r4.d
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                    callback.a(Result.success(Unit))
                } catch (e: Exception) {
                    s4.d.a(callback, e)
                }
            }

            // The switch is built only while field d is null, and it is then cached there. Flag e
            // lets the two calls after it run once, so repeated runs reuse one instance.
            10 -> {
                val switchManager = firstArg as z4.i_2
                val callback = secondArg as z4.g_2
                val devices = (thirdArg as z4.h_2).a
                var audioSwitch = switchManager.d
                if (audioSwitch == null) {
                    val context = switchManager.a
                    val selection = com.cloudwebrtc.webrtc.audio.c_2(1)
                    // From API 31 the switch also gets a scanner and a main-looper device watcher
                    // that share one AudioManager and logger. Earlier releases pass only the
                    // context, selection and device list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val logger = U.c_2(false)
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val scanner = U3.j_2(context, logger, audioManager, selection)
                        val handler = Handler(Looper.getMainLooper())
                        val deviceWatcher = X3.d(audioManager, handler, logger)
                        audioSwitch = U3.l_2(context, selection, deviceWatcher, logger, devices, scanner, 0)
                    } else {
                        audioSwitch = U3.k_2(context, false, selection, devices)
                    }
                    z4.i_2.a(audioSwitch, callback)
                    audioSwitch.l(E4.b_2(10))
                    switchManager.d = audioSwitch
                }
                if (!switchManager.e) {
                    audioSwitch.b()
                    audioSwitch.j(devices)
                    switchManager.e = true
                }
            }

            else -> {
                // Covers every kind not listed above. Catching Throwable means a runnable carrying
                // the result is posted to the handler whether stopping succeeds or fails.
                val module = firstArg as JavaAudioDeviceModule
                val handler = (secondArg as z4.l_2).t
                val result = thirdArg as MethodResultWrapper
                try {
                    module.requestStopRecording()
                    handler.post(T3.a_2(result, 3))
                } catch (e: Throwable) {
                    handler.post(f0.b_2(17, result, e))
                }
            }
        }
    }
}
