/*
 * Reads a protobuf-style wire format from a byte array, using a cursor that advances as values are
 * read. readFields loops over the tags and gives each field number to a handler. The handler must
 * consume the field with readVarint, readBytes or skipField, which read the wireType left by
 * readFields. pos and wireType are shared mutable state, so one reader should be walked by only
 * one consumer.
 */
package app.bridge;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class ProtoReader {
    public final byte[] buffer;
    public int pos;
    /**
     * Set by readFields before each handler call. skipField depends on it being current.
     */
    public int wireType;

    public ProtoReader(byte[] buffer) {
        this.buffer = buffer;
    }

    public final byte[] readBytes() {
        // The length is checked before it is cut to int, so the check rejects huge lengths as well
        // as reads past the end.
        long length = readVarint();
        // A varint above Long.MAX_VALUE comes back negative and is rejected. For example, with a
        // buffer of 10 bytes and pos 4, lengths up to 6 are allowed.
        if (length < 0 || length > this.buffer.length - this.pos) {
            throw new IllegalStateException("length");
        }
        byte[] bytes = this.buffer;
        int start = this.pos;
        int end = start + (int) length;
        ArraysKt.copyOfRangeToIndexCheck(end, bytes.length);
        // The result is a copy, so changes to it do not affect buffer.
        byte[] copyOfRange = Arrays.copyOfRange(bytes, start, end);
        this.pos += length;
        return copyOfRange;
    }

    public final void readFields(Function2 handler) {
        while (this.pos < this.buffer.length) {
            // The tag packs the field number above the low 3 wire-type bits. For example, tag 0x32
            // (50) is field 6 with wire type 2.
            long tag = readVarint();
            this.wireType = (int) (tag & 7);
            handler.invoke(Integer.valueOf((int) (tag >>> 3)), this);
        }
    }

    public final void skipField() {
        int type = this.wireType;
        if (type == 0) {
            readVarint();
            return;
        }
        if (type == 1) {
            this.pos += 8;
        } else if (type == 2) {
            readBytes();
        } else if (type == 5) {
            this.pos += 4;
        } else {
            // Wire types 3, 4, 6 and 7, which include group markers, are not supported and stop
            // parsing.
            throw new IllegalStateException("wire " + this.wireType);
        }
        // The fixed 8- and 4-byte skips only move pos, so an overrun is caught here after the
        // fact.
        if (this.pos > this.buffer.length) {
            throw new IllegalStateException("length");
        }
    }

    // Reads a base-128 varint, lowest 7-bit group first
    public final long readVarint() {
        // Example: bytes 0xAC 0x02 give 0x2C plus 2 shifted left by 7, which is 44 + 256 = 300. At
        // most ten bytes are read, and a tenth byte that still has its high bit set throws varint.
        // Running off the end of buffer throws ArrayIndexOutOfBoundsException.
        long result = 0;
        int shift = 0;
        do {
            int index = this.pos;
            this.pos = index + 1;
            byte current = this.buffer[index];
            result |= (long) (current & Byte.MAX_VALUE) << shift;
            if ((current & 128) == 0) {
                return result;
            }
            shift += 7;
        } while (shift <= 63);
        throw new IllegalStateException("varint");
    }
}
