package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/** An identifier entry of IdentifierReport's table: the id text (slot a guess). */
public final class FaceAgreementListener {
    public static int create(FlatBufferBuilder builder, int id) {
        builder.startTable(1);
        builder.addOffset(0, id, 0);
        return builder.endTable();
    }
}
