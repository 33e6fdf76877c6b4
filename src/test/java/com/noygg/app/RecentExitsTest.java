/*
 * Checks the device channel's recentExits method against exit records added to the shadow
 * ActivityManager. It builds a protobuf tombstone for a native crash and a text thread dump for an
 * ANR. It records four exits with distinct timestamps and looks each reply entry up by its "at"
 * value. The static protobuf builders here are also used by ParsersTest.
 */
package com.noygg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecentExitsTest {
    /**
     * The main thread's block has one native and one Java frame and ends at the blank line. The
     * "Signal Catcher" thread after it must not add frames.
     */
    static final String ANR_TRACE = String.join("\n",
            "----- pid 4242 -----",
            "\"main\" prio=5 tid=1 Native",
            "  | group=\"main\" sCount=1",
            "  native: #00 pc 000000000004f0b4  /apex/com.android.runtime/lib64/bionic/libc.so (syscall+20)",
            "  at com.noygg.app.Room$Join.run(Room.java:10)",
            "",
            "\"Signal Catcher\" daemon prio=5 tid=2 Runnable",
            "  native: #00 pc 0000000000001234  /system/lib64/libart.so");

    // Protobuf helpers: a varint, a varint field and a length-delimited field.
    static byte[] varint(long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each pass writes the low 7 bits with the high bit set while higher bits remain. For
        // example, 300 becomes 0xAC 0x02. The unsigned shift makes a negative value end after 10
        // bytes.
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            out.write((int) (value & 0x7F) | 0x80);
        }
        out.write((int) value);
        return out.toByteArray();
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    static byte[] number(int field, long value) {
        // A tag of field << 3 with wire type 0 marks a varint field.
        return join(varint(field << 3), varint(value));
    }

    static byte[] bytes(int field, byte[] payload) {
        // Wire type 2 plus a varint length prefix makes a length-delimited field holding the
        // payload.
        return join(varint(field << 3 | 2), varint(payload.length), payload);
    }

    static byte[] text(int field, String value) {
        return bytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] frame(long pc, String file) {
        // Field 1 holds the pc, and it alone shows in the output as "file+0x<pc>". Field 2 is set
        // to pc + 0x1000 so the parser has to tell the two apart.
        return bytes(4, join(number(1, pc), number(2, pc + 0x1000), text(6, file)));
    }

    // A tombstone: thread 7 crashed with SIGSEGV; thread 8 is another thread.
    static byte[] tombstone() {
        byte[] crashed = join(number(1, 7), text(2, "main"), frame(0x4f0b4, "/apex/libc.so"), frame(0x1a2b, "/data/app/lib/libroom.so"));
        byte[] other = join(number(1, 8), frame(0x99, "/system/lib64/libart.so"));
        // Field 6 names thread 7 as the crashing one. Thread 8's entry comes first under field 16,
        // so the parser must pick the thread by id, not by position.
        return join(number(1, 3), text(2, "fingerprint"), number(6, 7),
                bytes(10, join(number(1, 11), text(2, "SIGSEGV"))),
                bytes(16, join(number(1, 8), bytes(2, other))),
                bytes(16, join(number(1, 7), bytes(2, crashed))));
    }

    /**
     * Importance and RSS are fixed at 100 and 2048. The timestamp differs per record and is the
     * key that find uses.
     */
    static void record(int reason, long at, InputStream trace, String description) {
        ActivityManager activityManager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(activityManager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setProcessName("com.noygg.app").setReason(reason).setTimestamp(at).setImportance(100).setRss(2048)
                .setTraceInputStream(trace).setDescription(description).build());
    }

    @Test
    public void recentExitsCarryNativeCrashesAndAnrs() throws Exception {
        Host host = new Host();
        record(ApplicationExitInfo.REASON_CRASH_NATIVE, 1000, new ByteArrayInputStream(tombstone()), null);
        record(ApplicationExitInfo.REASON_ANR, 2000, new ByteArrayInputStream(ANR_TRACE.getBytes(StandardCharsets.UTF_8)), "Input dispatching timed out");
        record(ApplicationExitInfo.REASON_ANR, 3000, null, "executing service com.noygg.app/.Sync");
        record(ApplicationExitInfo.REASON_LOW_MEMORY, 4000, null, null);

        List<?> exits = (List<?>) Host.await(host.call("sampleapp/device", "recentExits", null)).value;
        // The low-memory exit has no trace, yet it is still listed, so four entries come back.
        assertEquals(4, exits.size());
        Map<?, ?> crash = find(exits, 1000L);
        assertEquals("crash_native", crash.get("reason"));
        assertEquals(100, crash.get("importance"));
        // rssKb arrives as a Long while importance arrives as an Integer, and assertEquals needs
        // the matching boxed type.
        assertEquals(2048L, crash.get("rssKb"));
        assertEquals("SIGSEGV", crash.get("signal"));
        assertEquals(List.of("/apex/libc.so+0x4f0b4", "/data/app/lib/libroom.so+0x1a2b"), crash.get("frames"));

        Map<?, ?> anr = find(exits, 2000L);
        // The ANR's signal comes from its description, so "Input dispatching timed out" gives
        // "anr-input".
        assertEquals("anr-input", anr.get("signal"));
        // The Java frame drops its package, and "Room$Join" becomes "Room_Join".
        assertEquals(List.of("/apex/com.android.runtime/lib64/bionic/libc.so+0x4f0b4", "Room_Join-run"), anr.get("frames"));
        // With no trace the entry stays, with no frames.
        Map<?, ?> unread = find(exits, 3000L);
        assertEquals("anr-service", unread.get("signal"));
        assertEquals(List.of(), unread.get("frames"));
        assertEquals("low_memory", find(exits, 4000L).get("reason"));
        // An exit that is neither a crash nor an ANR carries no signal key.
        assertFalse(find(exits, 4000L).containsKey("signal"));
    }

    static Map<?, ?> find(List<?> exits, long at) {
        for (Object exit : exits) {
            // The "at" value must be a boxed Long to equal the long key, since an Integer never
            // equals a Long. If no entry matches, the loop falls through to an AssertionError.
            if (((Map<?, ?>) exit).get("at").equals(at)) {
                return (Map<?, ?>) exit;
            }
        }
        throw new AssertionError("no exit at " + at);
    }
}
