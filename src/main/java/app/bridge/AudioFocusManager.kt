/*
 * Connects a Flutter method channel to Android audio focus for voice-communication sessions, each
 * identified by a numeric lease. Each call is checked on the calling thread and then posted as a
 * task to a dedicated worker HandlerThread. Replies come back through MethodResultWrapper. The
 * manager keeps the current lease, the focus request or listener, a noisy-audio receiver, a
 * headset device callback and a playback callback, and stopInternal removes them together. Delayed
 * playback checks are scheduled only while their lease is still current.
 */
package app.bridge

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import app.crash.DispatchRunnable

class AudioFocusManager(context: Context, messenger: BinaryMessenger) : MethodCallHandler {

    @JvmField
    val appContext: Context = context.applicationContext
    @JvmField
    val audioManager: AudioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val channel = MethodChannel(messenger, CHANNEL)
    /**
     * Started at construction, so workerHandler, which is declared after it, can take its looper
     * at once.
     */
    val workerThread = HandlerThread("sampleapp-audio-focus").apply { start() }
    @JvmField
    val workerHandler = Handler(workerThread.looper)

    @JvmField
    var focusRequest: AudioFocusRequest? = null
    @JvmField
    var focusListener: AudioFocusListener? = null
    @JvmField
    var noisyReceiver: NoisyReceiver? = null
    @JvmField
    var receiverRegistered = false
    var deviceCallback: DeviceCallback? = null
    @JvmField
    var playbackCallback: AudioManager.AudioPlaybackCallback? = null
    @JvmField
    var playbackCheckTask: FocusRegainTask? = null
    @JvmField
    var restoreTask: AudioTask? = null
    /**
     * Volatile so that dispatchLeaseEvent sees the latest value from whichever thread calls it.
     * Null means no lease is active, and every lease event is then dropped.
     */
    @JvmField
    @Volatile var currentLeaseId: Long? = null
    /**
     * While true, onPlaybackConfigChanged cancels the regain check instead of scheduling one.
     * stopInternal clears it.
     */
    @JvmField
    var focusLost = false
    @JvmField
    val deviceIds = LinkedHashSet<Int>()
    /**
     * stopInternal uses this value once: it moves it into restoreLeaseId and schedules a delayed
     * AudioTask for it.
     */
    @JvmField
    var savedLeaseId: Int? = null
    @JvmField
    var restoreLeaseId: Int? = null

    /**
     * Property initializers run before init blocks, so every field above is already set when calls
     * can start arriving.
     */
    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "requestFocus" -> {
                // Dart integers can arrive as Int or Long, so the value is read as Number and
                // widened. A missing lease fails the call.
                val leaseId = call.argument<Number>("leaseId")?.toLong()
                if (leaseId == null) {
                    result.error("invalid_lease", "Audio focus lease geçersiz", null)
                    return
                }

                val replyOnce = MethodResultWrapper(0, this, result)
                workerHandler.post(AudioFocusRequestTask(this, leaseId, replyOnce, 1))
            }

            "start" -> {
                val leaseId = call.argument<Number>("leaseId")?.toLong()
                if (leaseId == null || leaseId <= 0L) {
                    result.error("invalid_lease", "Audio focus lease geçersiz", null)
                    return
                }

                val replyOnce = MethodResultWrapper(0, this, result)
                workerHandler.post(AudioFocusRequestTask(this, leaseId, replyOnce, 0))
            }

            "stop" -> {
                // A stop with no lease succeeds at once and posts no worker task.
                val leaseId = call.argument<Number>("leaseId")?.toLong()
                if (leaseId == null) {
                    result.success(null)
                    return
                }

                val replyOnce = MethodResultWrapper(0, this, result)
                workerHandler.post(AudioFocusRequestTask(this, leaseId, replyOnce, 2))
            }

            "routeInfo" -> {
                val replyOnce = MethodResultWrapper(0, this, result)
                workerHandler.post(DispatchRunnable(11, replyOnce, this))
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Cancels the playback check, removes the device callback, abandons focus, schedules any saved
     * lease and unregisters the noisy receiver. Fields are copied to locals and nulled before the
     * system calls, so a failing unregister, swallowed by runCatching, still leaves the manager
     * cleared.
     */
    fun stopInternal() {
        cancelPlaybackCheck()
        val callback = deviceCallback
        deviceCallback = null
        deviceIds.clear()
        if (callback != null) {
            runCatching {
                audioManager.unregisterAudioDeviceCallback(callback)
            }
        }

        val request = focusRequest
        val listener = focusListener
        val receiver = noisyReceiver

        focusRequest = null
        focusListener = null
        noisyReceiver = null
        currentLeaseId = null
        focusLost = false

        runCatching {
            // Abandons focus the same way requestAudioFocusCompat requested it: through the stored
            // request on API 26+, and through the listener on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (request != null) {
                    audioManager.abandonAudioFocusRequest(request)
                }
            } else if (listener != null) {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(listener)
            }
        }

        // With savedLeaseId = 7, restoreLeaseId becomes 7 and AudioTask(7, 0, this) runs 1500 ms
        // later on the worker thread.
        savedLeaseId?.let { saved ->
            savedLeaseId = null
            restoreLeaseId = saved
            val task = AudioTask(saved, 0, this)
            restoreTask = task
            workerHandler.postDelayed(task, INTERRUPTION_END_DELAY_MS)
        }

        // The flag, not the receiver reference, decides whether to unregister. Clearing it first
        // makes a repeated stop skip the unregister.
        if (receiverRegistered) {
            receiverRegistered = false
            receiver?.let {
                runCatching {
                    appContext.unregisterReceiver(it)
                }
            }
        }
    }

    /**
     * Runs the event task on the main thread: directly if already there, otherwise through
     * mainHandler.
     */
    fun dispatchLeaseEvent(leaseId: Long, eventName: String) {
        if (currentLeaseId != leaseId) {
            return
        }

        val task = AudioInterruptionTask(this, leaseId, eventName, 0)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    /**
     * Each call replaces the pending regain check. A new check is scheduled 1500 ms later only if
     * the lease matches, focus is not marked lost and only voice playback remains. For example,
     * changes at 0 ms and 1000 ms leave a single check, due at 2500 ms.
     */
    fun onPlaybackConfigChanged(leaseId: Long, configs: List<AudioPlaybackConfiguration>) {
        val current = currentLeaseId
        if (current == null || current != leaseId || focusLost) {
            cancelPlaybackCheck()
            return
        }

        val pending = playbackCheckTask
        if (pending != null) {
            workerHandler.removeCallbacks(pending)
        }
        playbackCheckTask = null

        // Before API 26 this is always true, so no regain check is ever scheduled there.
        if (hasForeignPlayback(configs)) {
            return
        }

        val task = FocusRegainTask(this, leaseId)
        playbackCheckTask = task
        workerHandler.postDelayed(task, 1500L)
    }

    /**
     * Takes the headset snapshot before registering the callback on workerHandler, so callbacks
     * run on the worker thread against a filled deviceIds. If registration throws, deviceCallback
     * is nulled so that stopInternal does not unregister it.
     */
    fun startDeviceMonitoring(leaseId: Long) {
        val previous = deviceCallback
        deviceCallback = null
        deviceIds.clear()
        if (previous != null) {
            runCatching {
                audioManager.unregisterAudioDeviceCallback(previous)
            }
        }
        runCatching {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .filter { isHeadsetDevice(it) }
                .forEach { deviceIds.add(it.id) }
        }

        val callback = DeviceCallback(this, leaseId)
        deviceCallback = callback
        val registration = runCatching {
            audioManager.registerAudioDeviceCallback(callback, workerHandler)
        }
        if (registration.isFailure) {
            deviceCallback = null
        }
    }

    fun cancelPlaybackCheck() {
        val task = playbackCheckTask
        if (task != null) {
            workerHandler.removeCallbacks(task)
        }
        playbackCheckTask = null

        val callback = playbackCallback
        if (callback != null) {
            playbackCallback = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                runCatching {
                    audioManager.unregisterAudioPlaybackCallback(callback)
                }
            }
        }
    }

    /**
     * Stores the API 26+ request in focusRequest before asking for focus, so stopInternal can
     * abandon it even when focus is not granted. Returns the AudioManager result code.
     */
    fun requestAudioFocusCompat(listener: AudioFocusListener): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN,
            )
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build(),
                )
                .setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(listener, mainHandler)
                .build()
            focusRequest = request
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                listener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN,
            )
        }
    }

    companion object {
        private const val CHANNEL = "sampleapp/audio_interruptions"
        private const val INTERRUPTION_END_DELAY_MS = 1500L

        // True when something other than voice communication is playing (always true before API 26).
        @JvmStatic
        fun hasForeignPlayback(configs: List<AudioPlaybackConfiguration>): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return true
            }
            // Signalling usage also counts as voice, and an empty list returns false.
            return configs.any {
                val usage = it.audioAttributes.usage
                usage != AudioAttributes.USAGE_VOICE_COMMUNICATION &&
                    usage != AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING
            }
        }

        // Wired, Bluetooth SCO, USB, hearing-aid and BLE headset outputs.
        @JvmStatic
        fun isHeadsetDevice(info: AudioDeviceInfo): Boolean {
            if (!info.isSink) {
                return false
            }
            val type = info.type
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            ) {
                return true
            }
            val sdk = Build.VERSION.SDK_INT
            // Each newer type is checked only from the API level that defines it: USB headset from
            // 26, hearing aid from 28, BLE headset from 31.
            return (sdk >= Build.VERSION_CODES.O && info.type == AudioDeviceInfo.TYPE_USB_HEADSET) ||
                (sdk >= Build.VERSION_CODES.P && info.type == AudioDeviceInfo.TYPE_HEARING_AID) ||
                (sdk >= Build.VERSION_CODES.S && info.type == AudioDeviceInfo.TYPE_BLE_HEADSET)
        }
    }
}
