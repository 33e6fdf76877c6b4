/*
 * Tests the audio interruption channel end to end. Each test builds a Host around MainActivity,
 * sends lease calls through the Dart executor, and checks four things: the replies, the shadow
 * AudioManager's mode and focus requests, the registered receivers, and the audioInterruption
 * events sent back for each lease. Delays are covered by advancing the main looper's clock, so
 * mode restores and playback checks run without real waiting.
 */
package com.noygg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusTest {
    static final String CHANNEL = "sampleapp/audio_interruptions";
    Host host;
    AudioManager audioManager;
    ShadowAudioManager shadowAudio;

    @Before
    public void setUp() {
        host = new Host();
        audioManager = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
        shadowAudio = shadowOf(audioManager);
    }

    Host.Reply send(String method, Object leaseId) {
        // A null lease sends an empty argument map, so the call carries no leaseId key at all.
        return host.call(CHANNEL, method, leaseId == null ? Map.of() : Map.of("leaseId", leaseId));
    }

    void focusChange(int change) {
        // Calls the listener of the latest focus request directly, as the system would, then runs
        // the loopers so that the resulting event reaches dart.invoked.
        shadowAudio.getLastAudioFocusRequest().listener.onAudioFocusChange(change);
        Host.idle();
    }

    static AudioAttributes usage(int usage) {
        return new AudioAttributes.Builder().setUsage(usage).build();
    }

    @Test
    public void startTakesTheLeaseAndStopGivesTheModeBack() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        assertEquals("granted", send("start", 1).value);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        // While the lease holds, exactly one receiver for the becoming-noisy broadcast is
        // registered.
        assertEquals(1, shadowOf(host.activity.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).size());

        Host.Reply stop = send("stop", 1);
        assertTrue(stop.done);
        assertNull(stop.value);
        // Stop abandons the same request object that start made.
        assertEquals(shadowAudio.getLastAudioFocusRequest().audioFocusRequest, shadowAudio.getLastAbandonedAudioFocusRequest());
        assertEquals(0, shadowOf(host.activity.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).size());
        // Right after stop the mode is still communication; it returns to normal only once 1500 ms
        // have passed.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        Host.advance(1500);
        assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
    }

    @Test
    public void startRefusesABadLeaseAndUndoesARefusedFocus() {
        // Lease 0 and a missing lease are both refused, for requestFocus as well as for start.
        assertEquals("invalid_lease", send("start", 0).error);
        assertEquals("invalid_lease", send("start", null).error);
        assertEquals("invalid_lease", send("requestFocus", null).error);

        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals("audio_focus_failed", send("start", 1).error);
        // A refused focus request makes start fail and leaves no noisy receiver registered.
        assertEquals(0, shadowOf(host.activity.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).size());
        // The lease was dropped, so asking again for it is superseded.
        assertEquals("superseded", send("requestFocus", 1).value);
    }

    @Test
    public void requestFocusAnswersForTheCurrentLeaseOnly() {
        send("start", 1);
        assertEquals("granted", send("requestFocus", 1).value);
        // The focus response decides the reply: granted, delayed and failed come back as
        // "granted", "delayed" and "denied".
        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        assertEquals("delayed", send("requestFocus", 1).value);
        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals("denied", send("requestFocus", 1).value);
        // Starting the current lease again reports the last state and changes nothing.
        assertEquals("delayed", send("start", 1).value);
        // A lease other than the current one gets "superseded" instead of a new focus request.
        assertEquals("superseded", send("requestFocus", 2).value);
        // Stopping another lease leaves this one.
        send("stop", 2);
        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        assertEquals("granted", send("requestFocus", 1).value);
    }

    @Test
    public void focusChangesReachTheDartSide() {
        send("start", 1);
        focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Three changes yield two events: the ducking loss that follows a transient loss adds no
        // second focusLost.
        assertEquals(List.of("focusLost", "focusGained"), host.events(1));
    }

    @Test
    public void permanentLossWatchesForeignPlaybackThenRegainsFocus() {
        send("start", 1);
        // Another app's media playback is active when focus is lost for good, so even after 3000
        // ms nothing is regained.
        shadowAudio.setActivePlaybackConfigurationsFor(List.of(usage(AudioAttributes.USAGE_MEDIA)));
        focusChange(AudioManager.AUDIOFOCUS_LOSS);
        Host.advance(3000);
        assertEquals(List.of("focusLostPermanent"), host.events(1));

        // Each change pushes the check back; it runs 1500 ms after the last one.
        shadowAudio.setActivePlaybackConfigurationsFor(List.of(usage(AudioAttributes.USAGE_VOICE_COMMUNICATION)), true);
        Host.idle();
        Host.advance(1000);
        shadowAudio.setActivePlaybackConfigurationsFor(List.of(), true);
        Host.idle();
        Host.advance(1000);
        // Two changes have happened, but the last one was only 1000 ms ago, so the check has not
        // run. 500 ms more reaches the 1500 ms mark, and with no playback left, focusGained is
        // sent.
        assertEquals(List.of("focusLostPermanent"), host.events(1));
        Host.advance(500);
        assertEquals(List.of("focusLostPermanent", "focusGained"), host.events(1));
    }

    // An output device of the type, with its own id (the builder makes input-less ports with id 0).
    static AudioDeviceInfo output(int type, int id) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        Object port = ReflectionHelpers.getField(device, "mPort");
        ReflectionHelpers.setField(port, "mRole", 2);
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", id);
        return device;
    }

    @Test
    public void noisyAudioAndHeadsetsAreReported() {
        AudioDeviceInfo speaker = output(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 1);
        AudioDeviceInfo wired = output(AudioDeviceInfo.TYPE_WIRED_HEADSET, 2);
        shadowAudio.addOutputDevice(wired, false);
        send("start", 1);
        // A headset already there when the lease started raises nothing.
        shadowAudio.addOutputDevice(speaker, true);
        // The speaker is not a headset, so adding it raises nothing. Removing the wired headset
        // reports a disconnect because its id was recorded when the lease started.
        shadowAudio.removeOutputDevice(wired, true);
        Host.idle();
        shadowAudio.addOutputDevice(wired, true);
        Host.idle();
        host.activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Host.idle();
        assertEquals(List.of("headsetDisconnected", "headsetConnected", "becomingNoisy"), host.events(1));
    }

    @Test
    public void eventsOfAnOldLeaseAreDropped() {
        send("start", 1);
        // Lease 1's listener is kept so it can be fired after lease 2 has replaced it.
        android.media.AudioManager.OnAudioFocusChangeListener first = shadowAudio.getLastAudioFocusRequest().listener;
        send("start", 2);
        first.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Host.idle();
        focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The stale listener's loss is dropped; only the current listener produces an event, and
        // it is tagged with lease 2.
        assertEquals(List.of(), host.events(1));
        assertEquals(List.of("focusLost"), host.events(2));
    }

    @Test
    public void theModeBeforeTheFirstLeaseIsKeptAcrossLeases() {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        send("start", 1);
        send("stop", 1);
        // The second start comes before the first stop's 1500 ms restore has run.
        send("start", 2);
        Host.advance(2000);
        // With lease 2 active, the earlier stop's restore has not applied even after 2000 ms.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        send("stop", 2);
        Host.advance(1500);
        // What comes back is the ringtone mode saved before lease 1, not the communication mode
        // that lease 2 started in.
        assertEquals(AudioManager.MODE_RINGTONE, audioManager.getMode());
    }

    @Test
    public void routeInfoReadsTheAudioRoute() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        // routeInfo is answered without a lease.
        Map<?, ?> route = (Map<?, ?>) send("routeInfo", null).value;
        assertEquals(audioManager.getMode(), route.get("mode"));
        assertEquals(4, route.get("mediaVolume"));
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), route.get("callMax"));
        // The keys come back in this order, so the reply map keeps insertion order.
        assertEquals(List.of("mode", "device", "speaker", "callVolume", "callMax", "mediaVolume", "mediaMax"), List.copyOf(route.keySet()));
    }
}
