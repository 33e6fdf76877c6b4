/*
 * Applies one audio focus change to the manager on its worker thread and ignores changes for a
 * lease that is no longer current. Changes -2, -1 and 1 update the focusLost flag and are reported
 * to Dart as lease events; every other value is ignored. After a permanent loss (-1), on API 26
 * and later, it watches foreign playback through a PlaybackCallback and evaluates the playback
 * already active.
 */
package app.bridge;

import R2.B0_2;

import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Build;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeTask implements Runnable {
    public final AudioFocusManager manager;
    public final long leaseId;
    public final int focusChange;

    public FocusChangeTask(AudioFocusManager audioFocusManager, long leaseId, int focusChange) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        AudioFocusManager audioFocusManager = this.manager;
        long lease = this.leaseId;
        int change = this.focusChange;
        Long currentLease = audioFocusManager.currentLeaseId;
        if (currentLease == null || currentLease.longValue() != lease) {
            return;
        }
        // A transient loss (-2) only clears the flag and notifies Dart. Ducking (-3) and any value
        // other than -2, -1 and 1 take no action.
        if (change == -2) {
            audioFocusManager.focusLost = false;
            audioFocusManager.dispatchLeaseEvent(lease, "focusLost");
            return;
        }
        if (change != -1) {
            if (change == 1) {
                audioFocusManager.focusLost = true;
                audioFocusManager.cancelPlaybackCheck();
                audioFocusManager.dispatchLeaseEvent(lease, "focusGained");
                return;
            }
            return;
        }
        audioFocusManager.focusLost = false;
        audioFocusManager.dispatchLeaseEvent(lease, "focusLostPermanent");
        Log.i("DemoAudioFocus", "kalıcı odak kaybı; yabancı oynatma izleniyor");
        AudioManager audioManager = audioFocusManager.audioManager;
        if (Build.VERSION.SDK_INT >= 26) {
            // Any earlier playback check is cancelled first. The new callback is stored and then
            // registered on the worker handler, so its events run on the same thread as this task.
            audioFocusManager.cancelPlaybackCheck();
            PlaybackCallback playbackCallback = new PlaybackCallback(audioFocusManager, lease);
            Object registration = Unit.INSTANCE;
            audioFocusManager.playbackCallback = playbackCallback;
            try {
                audioManager.registerAudioPlaybackCallback(playbackCallback, audioFocusManager.workerHandler);
            } catch (Throwable error) {
                registration = B0_2.m(error);
            }
            // A registration failure appears as the B4.h_2 value returned from the catch. The
            // stored callback is then cleared and no initial check runs.
            if (registration instanceof B4.h_2) {
                audioFocusManager.playbackCallback = null;
                return;
            }
            // The playback already active is evaluated at once, rather than waiting for the
            // callback to report a change.
            List<AudioPlaybackConfiguration> activePlaybackConfigurations = audioManager.getActivePlaybackConfigurations();
            Intrinsics.checkNotNullExpressionValue(activePlaybackConfigurations, "getActivePlaybackConfigurations(...)");
            audioFocusManager.onPlaybackConfigChanged(lease, activePlaybackConfigurations);
        }
    }
}
