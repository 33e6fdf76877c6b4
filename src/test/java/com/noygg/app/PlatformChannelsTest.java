/*
 * Runs each platform channel that MainActivity answers under Robolectric. Every case calls
 * host.call with a channel name, a method and optional arguments, then reads the reply's value,
 * error, done or notImplemented field. It also checks the side effect on a shadowed system
 * service, the window flags or the intents the activity started. The channels covered are
 * notifications, the launch link, window protection, vibration, device info, opening links,
 * sharing and installer lookup.
 */
package com.noygg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibratorManager;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own Host and
     * activity.
     */
    final Host host = new Host();

    Intent nextStarted() {
        // Each call takes the next intent the activity started, in order, and gives null once none
        // are left.
        return shadowOf(host.activity).getNextStartedActivity();
    }

    @Test
    public void notificationChannelsAndClearing() {
        NotificationManager manager = host.activity.getSystemService(NotificationManager.class);
        ShadowNotificationManager shadow = shadowOf(manager);
        // The channel id comes from a string resource looked up by its generated resource id.
        String channelId = host.activity.getString(2131624010);

        assertNull(host.call("sampleapp/notifications", "ensureRoomInviteChannel", Map.of("name", "Rooms")).value);
        assertEquals("Rooms", manager.getNotificationChannel(channelId).getName());
        // A blank name and a missing name both give the error code "gecersiz_ad" and create no
        // channel.
        assertEquals("gecersiz_ad", host.call("sampleapp/notifications", "ensureRoomInviteChannel", Map.of("name", "  ")).error);
        assertEquals("gecersiz_ad", host.call("sampleapp/notifications", "ensureRoomInviteChannel", Map.of()).error);

        manager.notify("a", 0, new Notification());
        manager.notify("a", 1, new Notification());
        manager.notify("b", 0, new Notification());
        // Clearing tag "a" removes the notification under ("a", 0) but leaves ("a", 1).
        assertTrue(host.call("sampleapp/notifications", "clearNotifications", Map.of("tags", List.of("a"))).done);
        assertNull(shadow.getNotification("a", 0));
        assertNotNull(shadow.getNotification("a", 1));
        // With no tags argument the call still reports done but removes nothing, so ("a", 1) and
        // ("b", 0) remain.
        assertTrue(host.call("sampleapp/notifications", "clearNotifications", Map.of()).done);
        assertEquals(2, shadow.size());
        host.call("sampleapp/notifications", "clearAllNotifications", null);
        assertEquals(0, shadow.size());
    }

    @Test
    public void currentIsTheLinkTheActivityWasGiven() {
        // An activity started with no link data replies null.
        assertNull(host.call("sampleapp/current", "current", null).value);
        Host linked = new Host(new Intent(Intent.ACTION_VIEW, Uri.parse("https://noygg.example/room/7")));
        assertEquals("https://noygg.example/room/7", linked.call("sampleapp/current", "current", null).value);
        // A new intent replaces the link that current returns.
        linked.activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://noygg.example/room/8")));
        assertEquals("https://noygg.example/room/8", linked.call("sampleapp/current", "current", null).value);
    }

    @Test
    public void protectAndReleaseTheWindow() {
        host.call("sampleapp/screen", "protect", null);
        // protect sets FLAG_SECURE on the window, and release clears it again.
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        host.call("sampleapp/screen", "release", null);
        assertEquals(0, host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void buzzPlaysThePattern() {
        assertTrue(host.call("sampleapp/vibration", "buzz", null).done);
        long[] pattern = shadowOf(host.activity.getSystemService(VibratorManager.class).getDefaultVibrator()).getPattern();
        // In a vibration pattern, off and on times alternate: no delay, buzz for 180 ms, pause for
        // 120 ms, buzz for 180 ms.
        assertEquals("[0, 180, 120, 180]", Arrays.toString(pattern));
    }

    @Test
    public void readGivesTheDevice() {
        Map<?, ?> device = (Map<?, ?>) host.call("sampleapp/device", "read", null).value;
        assertEquals(Build.MODEL, device.get("model"));
        assertEquals(Build.VERSION.SDK_INT, device.get("sdkInt"));
        // Comparing the key list in order requires the map to iterate its keys in exactly this
        // order.
        assertEquals(List.of("manufacturer", "model", "osVersion", "sdkInt"), List.copyOf(device.keySet()));
    }

    @Test
    public void openStartsOnlyWebLinks() {
        // An http link starts a browsable ACTION_VIEW intent and replies true.
        assertEquals(true, host.call("sampleapp/links", "open", Map.of("url", "http://noygg.example/a")).value);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://noygg.example/a", view.getDataString());
        assertEquals(false, host.call("sampleapp/links", "open", Map.of("url", "ftp://noygg.example/a")).value);
        assertEquals(false, host.call("sampleapp/links", "open", Map.of()).value);
        // The ftp link and the missing url both reply false and start no activity.
        assertNull(nextStarted());
        // With no app for the link, the reply is false.
        shadowOf(host.activity.getApplication()).checkActivities(true);
        assertEquals(false, host.call("sampleapp/links", "open", Map.of("url", "https://noygg.example/a")).value);
    }

    @Test
    public void shareLinkSendsTheTrimmedTextAndTheLink() {
        // Both the non-breaking space and the ordinary whitespace around "Join" are trimmed away.
        // The text and the link are joined by a newline inside an ACTION_SEND intent wrapped in a
        // chooser.
        assertEquals(true, host.call("sampleapp/share", "shareLink", Map.of("url", "https://noygg.example/r", "text", "\u00a0 Join \n")).value);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Join\nhttps://noygg.example/r", send.getStringExtra(Intent.EXTRA_TEXT));

        // Blank text leaves only the link in EXTRA_TEXT. A mailto link is refused with false.
        host.call("sampleapp/share", "shareLink", Map.of("url", "https://noygg.example/r", "text", "  "));
        assertEquals("https://noygg.example/r", nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(false, host.call("sampleapp/share", "shareLink", Map.of("url", "mailto:a@noygg.example")).value);
    }

    @Test
    public void installerAndHttpsOnlyLinks() {
        // With no install source recorded, installer replies null. Once the shadow package manager
        // has one, installer replies with the installing package.
        assertNull(host.call("sampleapp/install", "installer", null).value);
        shadowOf(host.activity.getPackageManager()).setInstallSourceInfo(host.activity.getPackageName(), "com.android.vending", "com.android.vending");
        assertEquals("com.android.vending", host.call("sampleapp/install", "installer", null).value);

        // openUrl accepts only https, so the same link over http replies false.
        assertEquals(true, host.call("sampleapp/install", "openUrl", Map.of("url", "https://noygg.example/u")).value);
        assertEquals("https://noygg.example/u", nextStarted().getDataString());
        assertEquals(false, host.call("sampleapp/install", "openUrl", Map.of("url", "http://noygg.example/u")).value);
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        for (String channel : MainActivity.CHANNELS) {
            // The channel name is the assertion message, so a failure shows which channel answered
            // "nope".
            assertTrue(channel, host.call("sampleapp/" + channel, "nope", null).notImplemented);
        }
        assertTrue(host.call("sampleapp/media", "nope", null).notImplemented);
        assertTrue(host.call("sampleapp/audio_interruptions", "nope", null).notImplemented);
    }
}
