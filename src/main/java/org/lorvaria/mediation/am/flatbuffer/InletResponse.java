package org.lorvaria.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class InletResponse extends Table {
    public static void startInletResponse(FlatBufferBuilder builder) { builder.startTable(1); }
    public static void addResultData(FlatBufferBuilder builder, int resultData) { builder.addOffset(0, resultData, 0); }
    public static int endInletResponse(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
    public static void finishInletResponseBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
    public static InletResponse getRootAsInletResponse(ByteBuffer _bb) { return getRootAsInletResponse(_bb, new InletResponse()); }
    public final InletResponse __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public static int createInletResponse(FlatBufferBuilder builder,
                                          int resultData) {
        builder.startTable(1);
        InletResponse.addResultData(builder, resultData);
        return InletResponse.endInletResponse(builder);
    }

    public final void __init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
    }

    public final String resultData() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

    public final ByteBuffer resultDataAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

    public static InletResponse getRootAsInletResponse(
            ByteBuffer _bb, InletResponse obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
}
