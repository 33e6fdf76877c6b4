/*
 * Runs when a scheduled playback check fires and tries to take audio focus back for a lease that
 * lost it. It acts only while that lease is current and focusLost is false; otherwise it cancels
 * the check. On a grant it sets focusLost, cancels the check and reports focusGained to Dart.
 */
package app.bridge;

import R2.B0_2;

import android.media.AudioFocusRequest;
import android.media.AudioPlaybackConfiguration;
import android.os.Build;
import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRegainTask implements Runnable {
    public final AudioFocusManager manager;
    public final long leaseId;

    public FocusRegainTask(AudioFocusManager audioFocusManager, long leaseId) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
    }

    @Override
    public final void run() {
        AudioFocusManager audioFocusManager = this.manager;
        long lease = this.leaseId;
        // The field is cleared first because this run is the scheduled check it referred to.
        audioFocusManager.playbackCheckTask = null;
        Long currentLease = audioFocusManager.currentLeaseId;
        if (currentLease != null && currentLease.longValue() == lease && !audioFocusManager.focusLost) {
            if (Build.VERSION.SDK_INT >= 26) {
                List<AudioPlaybackConfiguration> activePlaybackConfigurations = audioFocusManager.audioManager.getActivePlaybackConfigurations();
                Intrinsics.checkNotNullExpressionValue(activePlaybackConfigurations, "getActivePlaybackConfigurations(...)");
                // When hasForeignPlayback returns true for the active playback, focus is not
                // requested and the watch stays in place.
                if (AudioFocusManager.hasForeignPlayback(activePlaybackConfigurations)) {
                    return;
                }
            }
            // Without a listener no request can be made, and the task ends without cancelling the
            // check.
            AudioFocusListener audioFocusListener = audioFocusManager.focusListener;
            if (audioFocusListener != null) {
                Object regainResult;
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusRequest audioFocusRequest = audioFocusManager.focusRequest;
                        if (audioFocusRequest != null) {
                            audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusRequest);
                        }
                    }
                    // Only result 1 counts as granted. Delayed (2), failed and thrown requests all
                    // become false and leave the flag and the check unchanged.
                    regainResult = Boolean.valueOf(audioFocusManager.requestAudioFocusCompat(audioFocusListener) == 1);
                } catch (Throwable error) {
                    regainResult = B0_2.m(error);
                }
                boolean granted = ((Boolean) (regainResult instanceof B4.h_2 ? Boolean.FALSE : regainResult)).booleanValue();
                Log.i("DemoAudioFocus", "yabancı oynatma bitti; odak yeniden istendi, verildi=" + granted);
                if (granted) {
                    audioFocusManager.focusLost = true;
                    audioFocusManager.cancelPlaybackCheck();
                    audioFocusManager.dispatchLeaseEvent(lease, "focusGained");
                    return;
                }
                return;
            }
            return;
        }
        // A stale lease, or focus that is already held, ends the watch.
        audioFocusManager.cancelPlaybackCheck();
    }
}
