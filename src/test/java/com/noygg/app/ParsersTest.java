/*
 * Checks three parsers directly, with no Android runtime. StackTraceParser turns thread-dump lines
 * into frame names, ProtoReader decodes protobuf varints and fields, and TombstoneParser pulls the
 * signal and frames of the crashing thread out of a tombstone message. The protobuf inputs are
 * built with the byte helpers from RecentExitsTest.
 */
package com.noygg.app;

import static com.noygg.app.RecentExitsTest.bytes;
import static com.noygg.app.RecentExitsTest.join;
import static com.noygg.app.RecentExitsTest.number;
import static com.noygg.app.RecentExitsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.bridge.ProtoReader;
import app.bridge.StackTraceParser;
import app.tombstone.TombstoneParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ParsersTest {
    /**
     * The lambda acts as an Iterable over the lines, so each call to iterator() starts from the
     * first line again.
     */
    static List<?> frames(String... lines) {
        return StackTraceParser.parseBacktrace(() -> Arrays.asList(lines).iterator());
    }

    @Test
    public void backtraceReadsOnlyTheFirstMainBlock() {
        // Only the first "main" header with a tid opens the block. The worker frame before it and
        // the second main block after it are both left out.
        assertEquals(List.of("libmain.so+0x1"), frames(
                "\"worker\" prio=5 tid=9 Native",
                "  native: #00 pc 0000000000000009  libworker.so",
                "\"main\" prio=5 tid=1 Native",
                "  native: #00 pc 0000000000000001  libmain.so",
                "\"main\" prio=5 tid=3 Native",
                "  native: #00 pc 0000000000000003  libmain.so"));
        // A header with no tid is no header, and a blank line ends the block.
        assertEquals(List.of("libmain.so+0x1"), frames(
                "\"main\" prio=5 tid=1 Native",
                "  native: #00 pc 1  libmain.so",
                "\"other\" prio=5 Native",
                "",
                "  native: #01 pc 2  libmain.so"));
        // Frame lines with no main header before them produce an empty list.
        assertEquals(List.of(), frames("  native: #00 pc 1  libmain.so"));
    }

    @Test
    public void backtraceKeepsEightSafeNames() {
        // The first main frame has a 17-digit hex address. The Java frames test name shortening
        // and the limit on how many frames are kept.
        List<String> lines = new ArrayList<>(List.of("\"main\" prio=5 tid=1 Native",
                "  native: #00 pc fffffffffffffffff  libbig.so",
                "  at com.noygg.app.AVeryLongClassNameThatGoesOnAndOn$Inner.<init>(A.java:1)",
                "  at Plain.run(Plain.java:2)"));
        for (int i = 0; i < 10; i++) {
            lines.add("  at a.B.m" + i + "(B.java:1)");
        }
        List<?> frames = frames(lines.toArray(new String[0]));
        // There are 13 frame lines (1 native, 2 Java, 10 more), cut to 8. Index 3 to 7 hold m0 to
        // m4, which is why index 7 is "B-m4".
        assertEquals(8, frames.size());
        // An address past 64 bits is kept as 0.
        assertEquals("libbig.so+0x0", frames.get(0));
        // The package is dropped and the class name is cut to its first 24 characters. "<init>"
        // becomes "_init_", and a dash joins the class and method names.
        assertEquals("AVeryLongClassNameThatGo-_init_", frames.get(1));
        assertEquals("Plain-run", frames.get(2));
        assertEquals("B-m4", frames.get(7));
    }

    @Test
    public void protoReaderReadsVarintsAndRefusesBadInput() {
        // 0x82 0x01 decodes as 0x02 + (0x01 << 7) = 130, then 0x05 decodes as 5.
        ProtoReader reader = new ProtoReader(new byte[]{(byte) 0x82, 0x01, 0x05});
        assertEquals(130, reader.readVarint());
        assertEquals(5, reader.readVarint());
        // Tag 0x0a is field 1 with wire type 2 and declares 5 bytes, but only 1 follows, so
        // readBytes must throw.
        assertThrows(IllegalStateException.class, () -> new ProtoReader(new byte[]{0x0a, 0x05, 0x01}).readFields((field, r) -> ((ProtoReader) r).readBytes()));
        // Tag 0x0b is field 1 with wire type 3, which skipField refuses and reports as "wire 3".
        IllegalStateException wire = assertThrows(IllegalStateException.class, () -> new ProtoReader(new byte[]{0x0b, 0x00}).readFields((field, r) -> {
            ((ProtoReader) r).skipField();
            return null;
        }));
        assertEquals("wire 3", wire.getMessage());
        // Eleven bytes, all with the continuation bit set, never end the varint, and the reader
        // throws "varint".
        byte[] tooLong = new byte[11];
        Arrays.fill(tooLong, (byte) 0xff);
        assertEquals("varint", assertThrows(IllegalStateException.class, () -> new ProtoReader(tooLong).readVarint()).getMessage());
    }

    @Test
    public void tombstoneFieldsSkipWhatTheyDoNotRead() {
        // Tag (3 << 3) | 1 is a fixed64 field with 8 data bytes. (4 << 3) | 5 is a fixed32 field
        // with 4 bytes. The parser must skip both to reach the later fields.
        byte[] fixed64 = join(new byte[]{(3 << 3) | 1}, new byte[8]);
        byte[] fixed32 = join(new byte[]{(4 << 3) | 5}, new byte[4]);
        // Thread 5 has one frame with pc 0x10 and two file-name fields. Only the later "libx.so"
        // shows in the result, so a repeated field 6 replaces the earlier one.
        byte[] thread = join(number(1, 5), bytes(4, join(number(1, 0x10), number(5, 3), text(6, "old.so"), text(6, "libx.so"))));
        // Field 6 names thread 5 as the crashing one. Of the two signal messages in field 10, the
        // later SIGSEGV is the one kept.
        Map<?, ?> parsed = TombstoneParser.parse(join(fixed64, fixed32, number(6, 5),
                bytes(10, text(2, "SIGABRT")), bytes(10, text(2, "SIGSEGV")),
                // An entry with no value is dropped; one with no id stands under -1.
                bytes(16, number(1, 5)),
                bytes(16, bytes(2, new byte[0])),
                bytes(16, join(number(1, 5), bytes(2, thread)))));
        assertEquals("SIGSEGV", parsed.get("signal"));
        assertEquals(List.of("libx.so+0x10"), parsed.get("frames"));
        // With no thread of the crashing id there are no frames.
        assertEquals(List.of(), TombstoneParser.parse(number(6, 9)).get("frames"));
    }
}
