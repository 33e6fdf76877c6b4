/*
 * Runs the media channel's readBytes method under Robolectric. Each case registers byte content
 * for a URI on the shadow content resolver, makes the call through Host, waits for the reply and
 * checks it. The reply must be the same bytes, or null when the content is over the size cap or
 * the URI cannot be opened.
 */
package com.noygg.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaReadTest {
    final Host host = new Host();

    /**
     * A null content registers nothing, so the call reaches a URI with no stream behind it.
     */
    Object read(String uri, byte[] content) throws InterruptedException {
        if (content != null) {
            shadowOf(host.activity.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(content));
        }
        return Host.await(host.call("sampleapp/media", "readBytes", Map.of("uri", uri))).value;
    }

    @Test
    public void readBytesRepliesTheContent() throws InterruptedException {
        byte[] content = new byte[70000];
        // A nonzero last byte means a reply cut short anywhere fails the comparison.
        content[69999] = 42;
        assertArrayEquals(content, (byte[]) read("content://com.noygg.test/voice", content));
    }

    @Test
    public void contentOverTenMebibytesOrUnreadableRepliesNull() throws InterruptedException {
        // 10485760 is 10 × 1024 × 1024, so a payload of exactly 10 MiB is accepted and one byte
        // more is refused.
        assertEquals(10485760, ((byte[]) read("content://com.noygg.test/full", new byte[10485760])).length);
        assertNull(read("content://com.noygg.test/big", new byte[10485761]));
        assertNull(read("file:///no/such/file", null));
    }
}
