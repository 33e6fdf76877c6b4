package app.bridge;

/**
 * kind 0 reads field 1 as a varint and field 6 as a string. Any other kind reads field 1 as a
 * varint and field 2 as raw bytes. Unlisted fields are skipped, and a field that repeats keeps its
 * last value.
 */
public final class FieldParser implements M4.p_2 {
    public final N4.q_2 longRef;
    public final N4.r_2 valueRef;
    public final int kind;

    public FieldParser(N4.q_2 longRef, N4.r_2 valueRef, int kind) {
        this.kind = kind;
        this.longRef = longRef;
        this.valueRef = valueRef;
    }

    @Override
    public final Object f(Object field, Object readerArg) {
        B4.n_2 unit;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) field).intValue();
                ProtoReader protoReader = (ProtoReader) readerArg;
                if (intValue == 1) {
                    this.longRef.o = protoReader.readVarint();
                } else if (intValue != 6) {
                    protoReader.skipField();
                } else {
                    this.valueRef.o = new String(protoReader.readBytes(), S4.a_2.a);
                }
                unit = B4.n_2.a;
                break;
            default:
                int fieldNumber = ((Number) field).intValue();
                ProtoReader bytesReader = (ProtoReader) readerArg;
                if (fieldNumber == 1) {
                    this.longRef.o = bytesReader.readVarint();
                } else if (fieldNumber != 2) {
                    bytesReader.skipField();
                } else {
                    this.valueRef.o = bytesReader.readBytes();
                }
                unit = B4.n_2.a;
                break;
        }
        return unit;
    }
}
