package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the lease that audio is about to become noisy, as when headphones are unplugged.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final AudioFocusManager manager;
    public final long leaseId;

    public NoisyReceiver(AudioFocusManager audioFocusManager, long leaseId) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            manager.dispatchLeaseEvent(leaseId, "becomingNoisy");
        }
    }
}
