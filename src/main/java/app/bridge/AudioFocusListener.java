/*
 * Receives Android audio focus changes for one lease. Each change is handed, tagged with that
 * lease id, to a FocusChangeTask posted on the manager's worker handler, so the lease check and
 * all state changes run on that thread.
 */
package app.bridge;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;
    public final long leaseId;

    public AudioFocusListener(AudioFocusManager audioFocusManager, long leaseId) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager audioFocusManager = this.manager;
        audioFocusManager.workerHandler.post(new FocusChangeTask(audioFocusManager, this.leaseId, focusChange));
    }
}
