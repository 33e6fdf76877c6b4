/*
 * Runs one audio focus command for a lease on the manager's worker thread and answers the Flutter
 * MethodChannel call. Kind 0 starts a lease, kind 1 asks again for focus for the lease already in
 * place, and any other kind stops a lease. Each branch first compares the lease id with the
 * manager's currentLeaseId. That shared field is what lets stale or repeated calls be answered
 * without touching the audio system.
 */
package app.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.os.Build;

import io.flutter.plugin.common.MethodChannel;

public final class AudioFocusRequestTask implements Runnable {
    /**
     * Selects the branch in run(): 0 starts a lease, 1 re-requests focus, and any other value
     * stops the lease.
     */
    public final int kind;
    public final AudioFocusManager manager;
    public final Long leaseId;
    public final MethodChannel.Result result;

    public AudioFocusRequestTask(AudioFocusManager audioFocusManager, Long leaseId, MethodChannel.Result methodResult, int kind) {
        this.kind = kind;
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
        this.result = methodResult;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioFocusManager audioFocusManager = this.manager;
                Long lease = this.leaseId;
                MethodChannel.Result methodResult = this.result;
                long leaseValue = lease.longValue();
                Long currentLease = audioFocusManager.currentLeaseId;
                // A start for the lease that is already current does no setup and only reports the
                // focus state. For a different or absent lease, stopInternal() runs before the new
                // id is stored in currentLeaseId.
                if (currentLease == null || currentLease.longValue() != leaseValue) {
                    try {
                        audioFocusManager.stopInternal();
                        audioFocusManager.currentLeaseId = lease;
                        // A pending mode restore is removed from the handler and both restore
                        // fields are cleared, so it cannot run after this lease has changed the
                        // mode.
                        AudioTask task = audioFocusManager.restoreTask;
                        if (task != null) {
                            audioFocusManager.workerHandler.removeCallbacks(task);
                        }
                        audioFocusManager.restoreTask = null;
                        Integer pendingMode = audioFocusManager.restoreLeaseId;
                        audioFocusManager.restoreLeaseId = null;
                        // The mode to restore later is the one the cancelled restore would have
                        // set, if there was one, and otherwise the current getMode(). Example: a
                        // pending restore to mode 0 gives savedLeaseId = 0.
                        Integer previousMode = pendingMode == null ? Integer.valueOf(audioFocusManager.audioManager.getMode()) : pendingMode;
                        audioFocusManager.savedLeaseId = previousMode;
                        // Mode 3 is AudioManager.MODE_IN_COMMUNICATION; the earlier mode was saved
                        // just before this call.
                        audioFocusManager.audioManager.setMode(3);
                        // The listener carries this lease id, and FocusChangeTask drops any change
                        // whose id no longer matches currentLeaseId.
                        AudioFocusListener audioFocusListener = new AudioFocusListener(audioFocusManager, leaseValue);
                        audioFocusManager.focusListener = audioFocusListener;
                        NoisyReceiver noisyReceiver = new NoisyReceiver(audioFocusManager, leaseValue);
                        audioFocusManager.noisyReceiver = noisyReceiver;
                        Context context = audioFocusManager.appContext;
                        // The receiver is registered only while receiverRegistered is false, and
                        // the flag is set afterwards. From API 33 it is registered with
                        // RECEIVER_NOT_EXPORTED.
                        if (!audioFocusManager.receiverRegistered) {
                            IntentFilter filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
                            if (Build.VERSION.SDK_INT >= 33) {
                                context.registerReceiver(noisyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                context.registerReceiver(noisyReceiver, filter);
                            }
                            audioFocusManager.receiverRegistered = true;
                        }
                        // Device monitoring is started for the same lease id before focus is
                        // requested.
                        audioFocusManager.startDeviceMonitoring(leaseValue);
                        int focusResult = audioFocusManager.requestAudioFocusCompat(audioFocusListener);
                        // Results follow AudioManager: 1 is granted, 2 is delayed, and anything
                        // else is failed. A failure tears the lease down and answers with an
                        // error. A grant sets focusLost to true, and a delay sets it to false.
                        if (focusResult != 1) {
                            if (focusResult != 2) {
                                audioFocusManager.stopInternal();
                                methodResult.error("audio_focus_failed", "Android oda sesi için audio focus vermedi", null);
                            } else {
                                audioFocusManager.focusLost = false;
                                methodResult.success("delayed");
                            }
                        } else {
                            audioFocusManager.focusLost = true;
                            methodResult.success("granted");
                        }
                    } catch (Throwable error) {
                        // A throw at any step calls stopInternal() and reports the exception message,
                        // or a fixed text when the message is null.
                        audioFocusManager.stopInternal();
                        String message = error.getMessage();
                        methodResult.error("audio_focus_start_failed", message == null ? "Android audio focus başlatılamadı" : message, null);
                    }
                } else {
                    // A repeat start answers granted when focusLost is true and delayed otherwise.
                    methodResult.success(audioFocusManager.focusLost ? "granted" : "delayed");
                }
                return;
            }
            case 1: {
                AudioFocusManager audioFocusManager = this.manager;
                Long lease = this.leaseId;
                MethodChannel.Result methodResult = this.result;
                long leaseValue = lease.longValue();
                Long currentLease = audioFocusManager.currentLeaseId;
                // Only the current lease, and only while a listener exists, may request focus
                // again; every other case answers superseded.
                if (currentLease == null || currentLease.longValue() != leaseValue) {
                    methodResult.success("superseded");
                } else {
                    AudioFocusListener audioFocusListener = audioFocusManager.focusListener;
                    if (audioFocusListener == null) {
                        methodResult.success("superseded");
                    } else {
                        try {
                            // From API 26 the stored AudioFocusRequest is abandoned before the new
                            // request is made.
                            if (Build.VERSION.SDK_INT >= 26) {
                                AudioFocusRequest audioFocusRequest = audioFocusManager.focusRequest;
                                if (audioFocusRequest != null) {
                                    audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusRequest);
                                }
                            }
                            int focusResult = audioFocusManager.requestAudioFocusCompat(audioFocusListener);
                            // Unlike a start, a refused or throwing re-request keeps the lease in
                            // place. It answers denied with focusLost set to false, or delayed for
                            // result 2.
                            if (focusResult != 1) {
                                if (focusResult != 2) {
                                    audioFocusManager.focusLost = false;
                                    methodResult.success("denied");
                                } else {
                                    audioFocusManager.focusLost = false;
                                    methodResult.success("delayed");
                                }
                            } else {
                                audioFocusManager.focusLost = true;
                                methodResult.success("granted");
                            }
                        } catch (Throwable error) {
                            audioFocusManager.focusLost = false;
                            methodResult.success("denied");
                        }
                    }
                }
                return;
            }
            default: {
                AudioFocusManager audioFocusManager = this.manager;
                Long lease = this.leaseId;
                MethodChannel.Result methodResult = this.result;
                long leaseValue = lease.longValue();
                Long currentLease = audioFocusManager.currentLeaseId;
                // A stop for a lease that is not current does nothing, but the call still succeeds
                // with null, so a late stop cannot end a newer lease.
                if (currentLease != null && currentLease.longValue() == leaseValue) {
                    audioFocusManager.stopInternal();
                }
                methodResult.success(null);
                return;
            }
        }
    }
}
