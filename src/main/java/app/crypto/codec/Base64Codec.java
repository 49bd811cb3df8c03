/*
 * Converts between byte arrays and standard Base64 text using the alphabet A–Z, a–z, 0–9, '+' and
 * '/', with '=' padding, through two lookup tables built by the static initializer. decode strips
 * spaces, tabs and line breaks in place, checks each symbol against DECODE_TABLE, and handles
 * padding only in the last group of four. encode walks the input three bytes at a time and pads a
 * trailing one or two bytes. Both return null on null input, and decode also returns null for bad
 * lengths, unknown symbols and misplaced or non-canonical padding.
 */
package app.crypto.codec;

/**
 * Base64算法工具类
 */
public final class Base64Codec {

    /**
     * Maps each ASCII code to its 6-bit value 0..63, or to -1 for codes outside the alphabet, '='
     * included.
     */
    public static final byte[] DECODE_TABLE = new byte[128];

    /**
     * The inverse of DECODE_TABLE: index 0..63 gives the Base64 symbol, for example 19 gives 'T'.
     */
    public static final char[] ENCODE_TABLE = new char[64];

    public static boolean isWhitespace(char symbol) {
        return (symbol == ' ' || (symbol == '\r') || (symbol == '\n') || (symbol == '\t'));
    }

    public static boolean isPadding(char symbol) {
        return (symbol == '=');
    }

    public static boolean isValid(char symbol) {
        // Codes of 128 and above are rejected before the 128-entry table is indexed; '=' fails
        // because its entry is -1.
        return (symbol < 128 && DECODE_TABLE[symbol] != -1);
    }

    /**
     * Moves the non-whitespace chars to the front of buffer in place and returns their count;
     * entries past that count keep old data, so "a b\tc" leaves "abc" in the first 3 slots and
     * returns 3.
     */
    public static int removeWhitespace(char[] buffer) {
        if (buffer == null) {
            return 0;
        }
        int inpos = 0;
        int outpos = 0;
        int chund = 0;
        while (inpos < buffer.length) {
            chund = buffer[inpos];
            if (!isWhitespace((char) chund)) {
                buffer[outpos] = (char) chund;
                outpos++;
            }
            inpos++;
        }
        return outpos;
    }

    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        char[] chars = base64.toCharArray();
        int len = removeWhitespace(chars);
        // Base64 text without whitespace always comes in groups of four, so any other length is
        // rejected.
        if ((len % 4) != 0) {
            return null;
        }
        int quadruplets = (len / 4);
        if (quadruplets == 0) {
            return new byte[0];
        }
        byte[] decodedit = new byte[(quadruplets) * 3];

        int pos = 0;
        int output = 0;
        // Every group except the last must be four alphabet symbols, because '=' may only appear
        // at the end.
        for (int i = 0; i < quadruplets - 1; ++i) {
            char sixbit1 = chars[pos++];
            if (!isValid(sixbit1)) {
                return null;
            }
            char sixbit2 = chars[pos++];
            if (!isValid(sixbit2)) {
                return null;
            }

            char sixbit3 = chars[pos++];
            if (!isValid(sixbit3)) {
                return null;
            }
            char sixbit4 = chars[pos++];

            if (!isValid(sixbit4)) {
                return null;
            }
            byte b1 = DECODE_TABLE[sixbit1];
            byte b2 = DECODE_TABLE[sixbit2];
            byte b3 = DECODE_TABLE[sixbit3];
            byte b4 = DECODE_TABLE[sixbit4];

            // Each group of four 6-bit values yields three bytes: "TWFu" gives 19, 22, 5, 46, so
            // 19<<2|22>>4 = 77, (22&15)<<4|5>>2 = 97, and 5<<6|46 = 366, cast to 110, which spells
            // "Man".
            decodedit[output++] = ((byte) (b1 << 2 | b2 >> 4));
            decodedit[output++] = ((byte) (((b2 & 0b00001111) << 4) | ((b3 >> 2) & 0b00001111)));
            decodedit[output++] = ((byte) (b3 << 6 | b4));
        }

        // In the last group the first two symbols must be alphabet symbols, followed by two more
        // symbols, "==" for one byte, or one symbol and "=" for two bytes; anything else falls
        // through to the final null.
        char sixbit1 = chars[pos++];
        if (isValid(sixbit1)) {
            char sixbit2 = chars[pos++];
            if (isValid(sixbit2)) {
                byte b1 = DECODE_TABLE[sixbit1];
                byte b2 = DECODE_TABLE[sixbit2];
                char sixbit3 = chars[pos++];
                char sixbit4 = chars[pos++];
                if (isValid(sixbit3) && isValid(sixbit4)) {
                    byte b3 = DECODE_TABLE[sixbit3];
                    byte b4 = DECODE_TABLE[sixbit4];
                    decodedit[output++] = ((byte) (b1 << 2 | b2 >> 4));
                    decodedit[output++] = ((byte) (((b2 & 0b00001111) << 4)
                            | ((b3 >> 2) & 0b00001111)));
                    decodedit[output++] = ((byte) (b3 << 6 | b4));
                    return decodedit;
                } else {
                    if (isPadding(sixbit3) && isPadding(sixbit4)) {
                        // With "==" only the top 2 bits of b2 carry data, so its low 4 bits must
                        // be zero; "TQ==" passes with Q=16 and gives 19<<2|16>>4 = 77.
                        if ((b2 & 15) != 0) {
                            return null;
                        } else {
                            byte[] tmp = new byte[(quadruplets - 1) * 3 + 1];
                            System.arraycopy(decodedit, 0, tmp, 0, (quadruplets - 1) * 3);
                            tmp[output] = ((byte) (b1 << 2 | b2 >> 4));
                            return tmp;
                        }

                    } else if (!isPadding(sixbit3) && isPadding(sixbit4)) {
                        byte b3 = DECODE_TABLE[sixbit3];
                        // With a single '=' the low 2 bits of b3 are unused and must be zero;
                        // "TWE=" has E=4 and gives 77, 97.
                        if ((b3 & 3) != 0) {
                            return null;
                        } else {
                            byte[] tmp = new byte[(quadruplets - 1) * 3 + 2];
                            System.arraycopy(decodedit, 0, tmp, 0, (quadruplets - 1) * 3);
                            tmp[output++] = ((byte) (b1 << 2 | b2 >> 4));
                            tmp[output] = ((byte) (((b2 & 0xF) << 4) | ((b3 >> 2) & 0xF)));
                            return tmp;
                        }
                    }

                }
            }
        }
        return null;
    }


    /**
     * Emits four symbols for every three input bytes and pads a trailing one or two bytes to a
     * full group, so n bytes become ceil(n/3)*4 chars.
     */
    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }
        int binaryBitSize = input.length * 8;
        if (binaryBitSize == 0) {
            return "";
        }
        // len1 is the number of leftover bits (0, 8 or 16) and len2 the number of full 3-byte
        // groups; for example, 5 bytes give 40 bits, so len2 = 1, len1 = 16 and the buffer holds 8
        // chars.
        int len1 = binaryBitSize % 24;
        int len2 = binaryBitSize / 24;
        char[] outBuffer = new char[(len1 != 0 ? len2 + 1 : len2) * 4];
        int inbyte1, inbyte2, inbyte3;
        int outpos = 0;
        int pos = 0;
        for (int i = 0; i < len2; ++i) {
            inbyte1 = input[pos++];
            inbyte2 = input[pos++];
            inbyte3 = input[pos++];
            byte b1 = (byte) (inbyte1 & 0b00000011);
            byte b2 = (byte) (inbyte1 >> 2);
            // Java bytes are signed, so shifting a negative byte copies 1 bits into the top, and
            // the XOR clears them so the index lands in 0..63: for 0xFF, -1>>2 = -1, and -1 ^ 192
            // cast to byte is 63. The same holds for the 4- and 6-bit shifts below.
            if ((inbyte1 & -128) != 0) {
                b2 ^= 192;
            }
            byte b3 = (byte) (inbyte2 >> 4);
            if ((inbyte2 & -128) != 0) {
                b3 = (byte) (b3 ^ 240);
            }
            byte b4 = (byte) (inbyte3 >> 6);
            if ((inbyte3 & -128) != 0) {
                b4 = (byte) (b4 ^ 252);
            }
            // The four indexes are the top 6 bits of byte 1; its low 2 bits above the top 4 of
            // byte 2; the low 4 bits of byte 2 above the top 2 of byte 3; and the low 6 bits of
            // byte 3. "Man" (77, 97, 110) gives 19, 22, 5, 46, which is "TWFu".
            outBuffer[(outpos++)] = ENCODE_TABLE[b2];
            outBuffer[(outpos++)] = ENCODE_TABLE[(b3 | (b1 << 4))];
            outBuffer[(outpos++)] = ENCODE_TABLE[(inbyte2 & 0b00001111) << 2 | b4];
            outBuffer[(outpos++)] = ENCODE_TABLE[inbyte3 & 0b00111111];
        }
        // A single leftover byte puts its low 2 bits at the top of the second symbol, and the
        // group ends with "=="; "M" gives "TQ==".
        if (len1 == 8) {
            inbyte1 = input[pos++];
            byte b1 = (byte) (inbyte1 & 0b00000011);
            byte b2 = (byte) (inbyte1 >> 2);
            if ((inbyte1 & -128) != 0) {
                b2 = (byte) (b2 ^ 192);
            }
            outBuffer[(outpos++)] = ENCODE_TABLE[b2];
            outBuffer[(outpos++)] = ENCODE_TABLE[b1 << 4];
            outBuffer[(outpos++)] = '=';
            outBuffer[(outpos++)] = '=';
        } else if (len1 == 16) {
            inbyte1 = input[pos++];
            inbyte2 = input[pos++];
            byte b1 = (byte) (inbyte1 & 0b00000011);
            byte b2 = (byte) (inbyte1 >> 2);
            if ((inbyte1 & -128) != 0) {
                b2 = (byte) (b2 ^ 192);
            }
            byte b3 = (byte) (inbyte2 >> 4);
            if ((inbyte2 & -128) != 0) {
                b3 = (byte) (b3 ^ 240);
            }
            byte b4 = (byte) ((inbyte2 & 15) << 2);
            outBuffer[(outpos++)] = ENCODE_TABLE[b2];
            outBuffer[(outpos++)] = ENCODE_TABLE[(b3 | b1 << 4)];
            outBuffer[(outpos++)] = ENCODE_TABLE[b4];
            outBuffer[(outpos++)] = '=';
        }
        return new String(outBuffer);
    }


    static {
        // Every code starts at -1, so isValid rejects any character left outside the alphabet.
        for (int i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = ((byte) (i - 65));
        }
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = ((byte) (26 + i - 97));
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = ((byte) (52 + i - 48));
        }
        // 43 and 47 are the codes of '+' and '/', the last two alphabet symbols.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }
        int i = 26;
        for (int j = 0; i <= 51; ++j) {
            ENCODE_TABLE[i] = (char) (97 + j);
            ++i;
        }
        i = 52;
        for (int k = 0; i <= 61; k++) {
            ENCODE_TABLE[i] = (char) (48 + k);
            ++i;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
