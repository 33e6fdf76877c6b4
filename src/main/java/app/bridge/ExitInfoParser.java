package app.bridge;

import java.util.HashMap;

/**
 * Field handler for an outer message. Field 6 is a varint for numberRef, field 10 a nested message
 * whose field 2 becomes stringRef, and field 16 an id/bytes entry for blobsById. Other fields are
 * skipped, and a repeated 6 or 10 keeps its last value.
 */
public final class ExitInfoParser implements M4.p_2 {
    public final N4.r_2 stringRef;
    public final N4.q_2 numberRef;
    public final HashMap blobsById;

    public ExitInfoParser(N4.q_2 numberRef, N4.r_2 stringRef, HashMap blobsById) {
        this.numberRef = numberRef;
        this.stringRef = stringRef;
        this.blobsById = blobsById;
    }

    @Override
    public final Object f(Object field, Object readerArg) {
        int intValue = ((Number) field).intValue();
        ProtoReader protoReader = (ProtoReader) readerArg;
        if (intValue != 6) {
            if (intValue != 10) {
                if (intValue != 16) {
                    protoReader.skipField();
                } else {
                    N4.q_2 idRef = new N4.q_2();
                    // An entry without field 1 keeps id -1. Such blobs all share key -1, so a
                    // later one replaces an earlier one.
                    idRef.o = -1L;
                    N4.r_2 blobRef = new N4.r_2();
                    new ProtoReader(protoReader.readBytes()).readFields(new FieldParser(idRef, blobRef, 1));
                    byte[] blob = (byte[]) blobRef.o;
                    // An entry without field 2 is dropped.
                    if (blob != null) {
                        this.blobsById.put(Long.valueOf(idRef.o), blob);
                    }
                }
            } else {
                ProtoReader nested = new ProtoReader(protoReader.readBytes());
                // Mirrors readFields, so wireType must be set before skipField.
                while (nested.pos < nested.buffer.length) {
                    long tag = nested.readVarint();
                    nested.wireType = (int) (tag & 7);
                    if (((int) (tag >>> 3)) == 2) {
                        this.stringRef.o = new String(nested.readBytes(), S4.a_2.a);
                    } else {
                        nested.skipField();
                    }
                }
            }
        } else {
            this.numberRef.o = protoReader.readVarint();
        }
        return B4.n_2.a;
    }
}
