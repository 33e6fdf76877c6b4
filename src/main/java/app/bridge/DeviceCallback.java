package app.bridge;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Keeps the manager's deviceIds to the headset outputs and reports each headset that joins or
 * leaves them; ids already in the set raise nothing.
 */
public final class DeviceCallback extends AudioDeviceCallback {
    public final AudioFocusManager manager;
    public final long leaseId;

    public DeviceCallback(AudioFocusManager audioFocusManager, long leaseId) {
        this.manager = audioFocusManager;
        this.leaseId = leaseId;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        for (AudioDeviceInfo device : addedDevices) {
            if (AudioFocusManager.isHeadsetDevice(device) && manager.deviceIds.add(device.getId())) {
                manager.dispatchLeaseEvent(leaseId, "headsetConnected");
            }
        }
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceInfo device : removedDevices) {
            if (manager.deviceIds.remove(device.getId())) {
                manager.dispatchLeaseEvent(leaseId, "headsetDisconnected");
            }
        }
    }
}
