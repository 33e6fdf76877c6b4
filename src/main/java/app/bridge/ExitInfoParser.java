/*
 * Decodes fields from a protobuf-style byte message, and ExitInfoParser is meant to be passed to
 * ProtoReader.readFields as the per-field callback. Field 6 is stored as a varint in numberRef.
 * Field 10 is a nested message whose field 2 becomes a UTF-8 string in stringRef. Each field 16 is
 * a nested message decoded by a FieldParser of kind 1 and recorded as an id-to-bytes entry in
 * blobsById. Results are kept only through the three holders given to the constructor, which the
 * caller reads after parsing ends.
 */
package app.bridge;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class ExitInfoParser implements Function2 {
    /**
     * Holds the last field-2 string seen inside any field-10 message; it stays untouched if none
     * occurs.
     */
    public final Ref.ObjectRef stringRef;
    public final Ref.LongRef numberRef;
    /**
     * Maps Long ids to byte arrays. A later field 16 with the same id replaces the earlier entry.
     */
    public final HashMap blobsById;

    public ExitInfoParser(Ref.LongRef numberRef, Ref.ObjectRef stringRef, HashMap blobsById) {
        this.numberRef = numberRef;
        this.stringRef = stringRef;
        this.blobsById = blobsById;
    }

    @Override
    public final Object invoke(Object field, Object readerArg) {
        int intValue = ((Number) field).intValue();
        ProtoReader protoReader = (ProtoReader) readerArg;
        if (intValue != 6) {
            if (intValue != 10) {
                if (intValue != 16) {
                    protoReader.skipField();
                } else {
                    // With -1 as the default, a field-16 message that has bytes but no field 1 is
                    // stored under the key -1.
                    Ref.LongRef idRef = new Ref.LongRef();
                    idRef.element = -1L;
                    Ref.ObjectRef blobRef = new Ref.ObjectRef();
                    new ProtoReader(protoReader.readBytes()).readFields(new FieldParser(idRef, blobRef, 1));
                    byte[] blob = (byte[]) blobRef.element;
                    // An entry is added only when the nested message carried a field 2.
                    if (blob != null) {
                        this.blobsById.put(Long.valueOf(idRef.element), blob);
                    }
                }
            } else {
                ProtoReader nested = new ProtoReader(protoReader.readBytes());
                // This loop walks the nested buffer the same way readFields does, but it only
                // looks for field number 2. For example, tag byte 0x12 gives wire type 2 and field
                // 2.
                while (nested.pos < nested.buffer.length) {
                    long tag = nested.readVarint();
                    nested.wireType = (int) (tag & 7);
                    if (((int) (tag >>> 3)) == 2) {
                        this.stringRef.element = new String(nested.readBytes(), Charsets.UTF_8);
                    } else {
                        nested.skipField();
                    }
                }
            }
        } else {
            this.numberRef.element = protoReader.readVarint();
        }
        return Unit.INSTANCE;
    }
}
