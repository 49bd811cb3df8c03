/*
 * Serializes a thirty-slot FlatBuffers table of ints, four bytes (slots 2, 3, 20 and 29) and two
 * offsets (slots 1 and 27), plus fourteen vector builders. Eleven of them (A, B, C, E, F, G, I, K,
 * L, M, N) copy raw ints, while D, H and J store offsets to objects already in the buffer. All
 * vectors and referenced objects must be finished before the table opens, and their returned
 * offsets are then passed to addOffset1 or addOffset27. createRouteConfig opens the table, adds
 * every slot from widest to narrowest type, and returns the end offset.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RouteConfig extends Table {

    public static void addInt17(FlatBufferBuilder builder, int value) {
        // Stores the int in slot 17 only when it differs from 0; otherwise the slot stays empty
        // and reads back as 0.
        builder.addInt(17, value, 0);
    }

    public static void addInt23(FlatBufferBuilder builder, int value) {
        builder.addInt(23, value, 0);
    }

    public static void addInt10(FlatBufferBuilder builder, int value) {
        builder.addInt(10, value, 0);
    }

    public static int createIntVectorA(FlatBufferBuilder builder, int[] data) {
        // Asks for data.length elements of four bytes each with four-byte alignment; the builder
        // also places the count as a four-byte prefix.
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        // The loop starts at the last index because the builder fills from the back, so data[0]
        // ends up first in the finished vector; for {1, 2} it adds 2 then 1.
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        // endVector writes the length and returns the vector's offset, which has meaning only
        // within this same builder.
        return builder.endVector();
    }

    public static void addInt9(FlatBufferBuilder builder, int value) {
        builder.addInt(9, value, 0);
    }

    public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addByte20(FlatBufferBuilder builder, byte value) {
        // One-byte field; a value of 0 is the default and is skipped like the int fields.
        builder.addByte(20, value, 0);
    }

    public static void addOffset27(FlatBufferBuilder builder, int value) {
        // Slot 27 takes an offset, such as a vector's, that was finished before the table opened;
        // 0 means the field is left out.
        builder.addOffset(27, value, 0);
    }

    public static void addOffset1(FlatBufferBuilder builder, int value) {
        // Same rule as slot 27: the offset must point at data already written by this builder.
        builder.addOffset(1, value, 0);
    }

    public static int createIntVectorD(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Unlike the int vectors, addOffset turns each absolute offset into a distance from
            // the current position, so every element must name an object the builder has already
            // finished.
            builder.addOffset(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int createIntVectorC(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Same reverse walk as createIntVectorA; an empty array skips the loop and gives a
            // zero-length vector.
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addInt21(FlatBufferBuilder builder, int value) {
        builder.addInt(21, value, 0);
    }

    public static void addByte2(FlatBufferBuilder builder, byte value) {
        // Byte slots 2 and 3 are separate from the int slots, and createRouteConfig adds them
        // last.
        builder.addByte(2, value, 0);
    }

    public static void addByte3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addInt18(FlatBufferBuilder builder, int value) {
        builder.addInt(18, value, 0);
    }

    public static void addInt15(FlatBufferBuilder builder, int value) {
        builder.addInt(15, value, 0);
    }

    public static int createIntVectorE(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int createIntVectorG(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Raw ints here, not offsets, so the values are copied as given and not rewritten
            // relative to the buffer.
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int createIntVectorH(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Offset elements, as in createIntVectorD; the targets must already lie in the buffer
            // before this vector starts.
            builder.addOffset(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt22(FlatBufferBuilder builder, int value) {
        builder.addInt(22, value, 0);
    }

    public static void addInt14(FlatBufferBuilder builder, int value) {
        builder.addInt(14, value, 0);
    }

    public static void addInt25(FlatBufferBuilder builder, int value) {
        builder.addInt(25, value, 0);
    }

    public static void addInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static int createIntVectorF(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addByte29(FlatBufferBuilder builder, byte value) {
        // Slot 29 is the highest slot, which fits the thirty slots createRouteConfig opens.
        builder.addByte(29, value, 0);
    }

    public static int createIntVectorJ(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Each element becomes a distance from the current write position, as in
            // createIntVectorD.
            builder.addOffset(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addInt16(FlatBufferBuilder builder, int value) {
        builder.addInt(16, value, 0);
    }

    public static void addInt8(FlatBufferBuilder builder, int value) {
        builder.addInt(8, value, 0);
    }

    public static void addInt13(FlatBufferBuilder builder, int value) {
        builder.addInt(13, value, 0);
    }

    public static void addInt12(FlatBufferBuilder builder, int value) {
        builder.addInt(12, value, 0);
    }

    public static void addInt28(FlatBufferBuilder builder, int value) {
        builder.addInt(28, value, 0);
    }

    public static void addInt11(FlatBufferBuilder builder, int value) {
        builder.addInt(11, value, 0);
    }

    public static void addInt7(FlatBufferBuilder builder, int value) {
        builder.addInt(7, value, 0);
    }

    public static int createIntVectorK(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addInt26(FlatBufferBuilder builder, int value) {
        builder.addInt(26, value, 0);
    }

    public static int createIntVectorL(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int createIntVectorI(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int endRouteConfig(FlatBufferBuilder builder) {
        // Closes the open table, writes its vtable, and returns the table's offset for use as a
        // root or in a parent's offset field.
        return builder.endTable();
    }

    public static void addInt19(FlatBufferBuilder builder, int value) {
        builder.addInt(19, value, 0);
    }

    public static void addInt24(FlatBufferBuilder builder, int value) {
        builder.addInt(24, value, 0);
    }

    public static int createIntVectorM(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int createRouteConfig(FlatBufferBuilder builder, int field0, int field1, byte field2, byte field3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, byte field20, int field21, int field22, int field23, int field24, int field25, int field26, int field27, int field28, byte field29) {
        // Thirty slots, numbered 0 to 29, must be reserved because the highest slot written is 29.
        builder.startTable(30);
        // Four-byte ints and offsets come first, in falling slot order, so they pack without
        // padding.
        RouteConfig.addInt28(builder, field28);
        // field27 must already be the offset of a finished object; starting a vector now, inside
        // the open table, would fail the builder's nesting check.
        RouteConfig.addOffset27(builder, field27);
        RouteConfig.addInt26(builder, field26);
        RouteConfig.addInt25(builder, field25);
        RouteConfig.addInt24(builder, field24);
        RouteConfig.addInt23(builder, field23);
        RouteConfig.addInt22(builder, field22);
        RouteConfig.addInt21(builder, field21);
        RouteConfig.addInt19(builder, field19);
        RouteConfig.addInt18(builder, field18);
        RouteConfig.addInt17(builder, field17);
        RouteConfig.addInt16(builder, field16);
        RouteConfig.addInt15(builder, field15);
        RouteConfig.addInt14(builder, field14);
        RouteConfig.addInt13(builder, field13);
        RouteConfig.addInt12(builder, field12);
        RouteConfig.addInt11(builder, field11);
        RouteConfig.addInt10(builder, field10);
        RouteConfig.addInt9(builder, field9);
        RouteConfig.addInt8(builder, field8);
        RouteConfig.addInt7(builder, field7);
        RouteConfig.addInt6(builder, field6);
        RouteConfig.addInt5(builder, field5);
        RouteConfig.addInt4(builder, field4);
        // field1 follows the same rule as field27.
        RouteConfig.addOffset1(builder, field1);
        RouteConfig.addInt0(builder, field0);
        // The four byte fields are added last so their single-byte size does not push padding
        // ahead of the four-byte values.
        RouteConfig.addByte29(builder, field29);
        RouteConfig.addByte20(builder, field20);
        RouteConfig.addByte3(builder, field3);
        RouteConfig.addByte2(builder, field2);
        return RouteConfig.endRouteConfig(builder);
    }

    public static int createIntVectorN(FlatBufferBuilder builder, int[] data) {
        // Another raw int vector builder; like the others, it must run before createRouteConfig
        // opens the table.
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }
}
