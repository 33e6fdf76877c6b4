package app.tombstone;

import app.bridge.ExitInfoParser;
import app.bridge.FieldParser;
import app.bridge.ProtoReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an Android tombstone (its protobuf form): the crashing thread's id, the signal's name,
 * and that thread's backtrace.
 */
public final class TombstoneParser {
    // Thread field 4 holds the current backtrace, one frame per entry.
    private static final int THREAD_BACKTRACE = 4;

    private TombstoneParser() {
    }

    public static Map parse(byte[] tombstone) {
        N4.q_2 tid = new N4.q_2();
        N4.r_2 signal = new N4.r_2();
        HashMap threads = new HashMap();
        new ProtoReader(tombstone).readFields(new ExitInfoParser(tid, signal, threads));
        ArrayList frames = new ArrayList();
        byte[] thread = (byte[]) threads.get(Long.valueOf(tid.o));
        if (thread != null) {
            new ProtoReader(thread).readFields((field, readerArg) -> {
                ProtoReader reader = (ProtoReader) readerArg;
                if (((Number) field).intValue() != THREAD_BACKTRACE) {
                    reader.skipField();
                    return B4.n_2.a;
                }
                N4.q_2 pc = new N4.q_2();
                N4.r_2 file = new N4.r_2();
                new ProtoReader(reader.readBytes()).readFields(new FieldParser(pc, file, 0));
                frames.add(a.a_2.y(pc.o, file.o == null ? "" : (String) file.o));
                return B4.n_2.a;
            });
        }
        Map result = new LinkedHashMap();
        result.put("signal", signal.o);
        result.put("frames", frames);
        return result;
    }
}
