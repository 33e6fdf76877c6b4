/*
 * Runs three unrelated deferred actions selected by kind. Kind 0 puts back a saved audio mode for
 * the audio focus manager. Kind 1 turns an audio focus change into calls on a player's focus
 * controller. Any other kind sends a SystemChrome.systemUIChange flag to Flutter, derived from one
 * bit of value.
 */
package app.bridge;

import R2.B0_2;

import Y.A_2;
import Y.D_2;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

public final class AudioTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public AudioTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioFocusManager audioFocusManager = (AudioFocusManager) this.target;
                int mode = this.value;
                // Both restore fields are cleared before setMode, so a start that runs later finds
                // no pending restore. A setMode failure is wrapped by B0_2.m and dropped.
                audioFocusManager.restoreTask = null;
                audioFocusManager.restoreLeaseId = null;
                try {
                    audioFocusManager.audioManager.setMode(mode);
                    return;
                } catch (Throwable error) {
                    B0_2.m(error);
                    return;
                }
            }
            case 1: {
                Y.e_2 audioFocusController = ((Y.d) this.target).p;
                int focusChange = this.value;
                // -3 and -2 go to the check below, -1 and 1 are handled here, and any other value
                // is only logged. Example: 1 gives c(2) and then O(1, 1, ...); -1 gives O(-1, 2,
                // ...), a() and c(1).
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                            return;
                        }
                        audioFocusController.c(2);
                        A_2 playerHolder = audioFocusController.c;
                        if (playerHolder != null) {
                            D_2 exoPlayerImpl = playerHolder.o;
                            exoPlayerImpl.O(1, 1, exoPlayerImpl.z());
                            return;
                        }
                        return;
                    }
                    A_2 playerHolder = audioFocusController.c;
                    if (playerHolder != null) {
                        D_2 exoPlayerImpl = playerHolder.o;
                        exoPlayerImpl.O(-1, 2, exoPlayerImpl.z());
                    }
                    audioFocusController.a();
                    audioFocusController.c(1);
                    return;
                }
                // A -3 is treated like -2 only when attributes exist and their a field is 1.
                // Otherwise, for example with null attributes, it calls c(4) and leaves the player
                // alone.
                if (focusChange != -2) {
                    R.e_2 audioAttributes = audioFocusController.d;
                    if (audioAttributes == null || audioAttributes.a != 1) {
                        audioFocusController.c(4);
                        return;
                    }
                }
                A_2 playerHolder = audioFocusController.c;
                if (playerHolder != null) {
                    D_2 exoPlayerImpl = playerHolder.o;
                    exoPlayerImpl.O(0, 1, exoPlayerImpl.z());
                }
                audioFocusController.c(3);
                return;
            }
            default: {
                X4.s_2 systemUiChannel = ((io.flutter.plugin.platform.c_2) this.target).b.b;
                // Bit 4 of value picks the flag. For example, value 2 has the bit clear and sends
                // true, while value 6 has it set and sends false.
                if ((this.value & 4) == 0) {
                    ((MethodChannel) systemUiChannel.p).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                    return;
                } else {
                    ((MethodChannel) systemUiChannel.p).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                    return;
                }
            }
        }
    }
}
