/*
 * Parses in two passes. First, ExitInfoParser fills the crashing tid, the signal and a map from
 * thread id to each thread's raw bytes. Then only the bytes of the thread with that tid are read
 * again for backtrace frames. Each frame's pc and file come from a nested reader, and the result
 * map holds the signal, then the frames.
 */
package app.tombstone;

import app.bridge.ExitInfoParser;
import app.bridge.FieldParser;
import app.bridge.ProtoReader;
import app.bridge.StackTraceParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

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
        Ref.LongRef tid = new Ref.LongRef();
        Ref.ObjectRef signal = new Ref.ObjectRef();
        HashMap threads = new HashMap();
        new ProtoReader(tombstone).readFields(new ExitInfoParser(tid, signal, threads));
        ArrayList frames = new ArrayList();
        byte[] thread = (byte[]) threads.get(Long.valueOf(tid.element));
        // When no thread matches tid, for example when none was read and tid keeps its default 0,
        // frames stays empty but the signal is still returned.
        if (thread != null) {
            new ProtoReader(thread).readFields((field, readerArg) -> {
                ProtoReader reader = (ProtoReader) readerArg;
                if (((Number) field).intValue() != THREAD_BACKTRACE) {
                    // Other fields are skipped so that the reader stays aligned on the start of
                    // the next field.
                    reader.skipField();
                    return Unit.INSTANCE;
                }
                Ref.LongRef pc = new Ref.LongRef();
                Ref.ObjectRef file = new Ref.ObjectRef();
                new ProtoReader(reader.readBytes()).readFields(new FieldParser(pc, file, 0));
                // A frame without a file name gets "" rather than null.
                frames.add(StackTraceParser.nativeFrame(pc.element, file.element == null ? "" : (String) file.element));
                return Unit.INSTANCE;
            });
        }
        Map result = new LinkedHashMap();
        result.put("signal", signal.element);
        result.put("frames", frames);
        return result;
    }
}
