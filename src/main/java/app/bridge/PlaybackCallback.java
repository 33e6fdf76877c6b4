package app.bridge;

import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;

import java.util.List;

/**
 * Hands each change of the device's playback on to the manager, for the lease that registered it.
 */
public final class PlaybackCallback extends AudioManager.AudioPlaybackCallback {
    public final AudioFocusManager manager;
    public final long leaseId;

    public PlaybackCallback(AudioFocusManager audioFocusManager, long leaseId) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
    }

    @Override
    public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
        new AudioInterruptionTask(manager, leaseId, configs, 1).run();
    }
}
