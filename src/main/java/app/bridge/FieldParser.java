/*
 * Acts as a field callback for ProtoReader.readFields that stores up to two decoded values into
 * holders supplied by the caller. The kind set at construction picks the layout. Kind 0 reads
 * field 1 as a varint and field 6 as a UTF-8 string. Any other kind reads field 1 as a varint and
 * field 2 as raw bytes. Every other field is skipped, and a repeated field overwrites the value
 * stored before it.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class FieldParser implements Function2 {
    public final Ref.LongRef longRef;
    public final Ref.ObjectRef valueRef;
    /**
     * Only 0 is treated specially, so every nonzero value selects the raw-bytes layout of the
     * default branch.
     */
    public final int kind;

    public FieldParser(Ref.LongRef longRef, Ref.ObjectRef valueRef, int kind) {
        this.kind = kind;
        this.longRef = longRef;
        this.valueRef = valueRef;
    }

    @Override
    public final Object invoke(Object field, Object readerArg) {
        Unit unit;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) field).intValue();
                ProtoReader protoReader = (ProtoReader) readerArg;
                if (intValue == 1) {
                    // Reads a varint whatever the current wire type is, so the field is assumed to
                    // be sent as a varint.
                    this.longRef.element = protoReader.readVarint();
                } else if (intValue != 6) {
                    protoReader.skipField();
                } else {
                    this.valueRef.element = new String(protoReader.readBytes(), Charsets.UTF_8);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                int fieldNumber = ((Number) field).intValue();
                ProtoReader bytesReader = (ProtoReader) readerArg;
                if (fieldNumber == 1) {
                    this.longRef.element = bytesReader.readVarint();
                } else if (fieldNumber != 2) {
                    bytesReader.skipField();
                } else {
                    // The array is a fresh copy made by readBytes, so the holder owns it.
                    this.valueRef.element = bytesReader.readBytes();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
