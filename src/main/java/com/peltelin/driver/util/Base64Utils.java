/*
 * Converts byte arrays to and from Base64 text with the alphabet A–Z, a–z, 0–9, '+', '/' and '='
 * padding. A static initializer fills an encode table of 64 characters and a decode table that
 * maps each alphabet character to its 6-bit value and every other index to -1. encode, decode and
 * the character tests all read these tables, which are filled before any static method runs.
 * encode packs each 3 bytes into 4 characters and writes a newline after every 19 groups and at
 * the end. decode strips whitespace first, so it accepts that output, and it returns null for
 * malformed input.
 */
package com.peltelin.driver.util;

public final class Base64Utils {
    private static final char EQUALS_CHAR = '=';
    private static final int FOUR = 4;
    private static final int SIXTEEN = 16;
    private static final boolean UNUSED_FLAG = false;
    /**
     * Indexed by 6-bit value 0..63, giving the output character.
     */
    private static final char[] ENCODE_TABLE = new char[64];
    /**
     * Indexed by character code and covering codes 0..254, so isBase64 checks the length before
     * indexing and treats any higher char as outside the alphabet.
     */
    private static final byte[] DECODE_TABLE = new byte[255];
    private static final int EIGHT = 8;
    private static final int MAX_BYTE_VALUE = 255;
    /**
     * Value -128 (0x80) tests a byte's sign bit; encode uses it to find negative bytes, whose
     * right shift fills the top with copies of that bit.
     */
    private static final int NEGATIVE_BYTE_MASK = -128;
    private static final int SIXTY_FOUR = 64;
    private static final int SIX = 6;
    private static final int TWENTY_FOUR = 24;

    /**
     * Only space, CR, LF and tab count; removeWhiteSpace drops exactly these before decoding.
     */
    protected static boolean isWhiteSpace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    protected static boolean isPad(char octect) {
        return (octect == EQUALS_CHAR);
    }

    protected static boolean isBase64(char octect) {
        // Returns false for '=', which the decode table leaves at -1, so callers test padding
        // separately with isPad.
        return octect < DECODE_TABLE.length && DECODE_TABLE[octect] != -1;
    }

    protected static boolean isAllowedChar(char c) {
        return (isWhiteSpace(c) || isPad(c) || isBase64(c));
    }

    static {
        int index;
        int codeVal;
        // Marking every index -1 first leaves that value as the "not Base64" marker once the loops
        // below overwrite the 64 alphabet entries.
        for (int i = 0; i < MAX_BYTE_VALUE; i++) {
            // any value we do not recognize is undefined
            DECODE_TABLE[i] = (byte) (-1);
            }
        for (index = 'Z'; index >= 'A'; index--) {
            // Example: 'C' maps to 'C' - 'A' = 2; lowercase starts at 26 and digits at 52, so '7'
            // maps to 59.
            codeVal = index - 'A';
            DECODE_TABLE[index] = (byte) codeVal;
            }

        for (index = 'z'; index >= 'a'; index--) {
            codeVal = 26 + (index - 'a');
            DECODE_TABLE[index] = (byte) codeVal;
            }

        for (index = '9'; index >= '0'; index--) {
            codeVal = 52 + (index - '0');
            DECODE_TABLE[index] = (byte) codeVal;
            }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        // The encode table is the inverse of the decode mapping, so ENCODE_TABLE[DECODE_TABLE[c]]
        // == c for each alphabet character.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
            }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
            }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
            }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }


    public Base64Utils() {
        super();
    }

    /**
     * Returns null for null and "" for an empty array; any other result ends with '\n'.
     */
    public static String encode(byte[] data) {
        int rem, i;
        if (data == null)
            return null;
        // Works in bits: 24 bits are one full 3-byte group, and a remainder of 8 or 16 bits is one
        // or two leftover bytes needing one padded quartet.
        int dataLen = data.length * EIGHT;
        if (dataLen == 0) {
            return "";
        }
        int fewerThan24bits = dataLen % TWENTY_FOUR;
        int numberTriplets = dataLen / TWENTY_FOUR;
        // Example: 7 bytes = 56 bits give 2 triplets and remainder 8, so 3 quartets.
        int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;

        // a line break after every 19 quartets, plus a trailing one
        int lineCount = ((numberQuartet - 1) / 19) + 1;
        char[] b64_Data = null;
        byte d1, d2, d3, d11, d21, base64h1, base64h2, base64h3;

        // Example: 60 bytes make 20 quartets, so lineCount = (19 / 19) + 1 = 2 and the array holds
        // 80 characters plus 2 newlines.
        b64_Data = new char[numberQuartet * FOUR + lineCount];


        int dataIndex = 0;
        int encodedIndex = 0;
        // Fills each full line of 19 quartets; the loop below resumes at triplet rem * 19 with the
        // complete triplets left, so the last line holds 1 to 19 quartets.
        for (rem = 0; rem < (lineCount - 1); rem++) {
            for (i = 0; i < 19; i++) {
                //   only use the first 6 bits of data1 and 6 first bits of data2 to make one 64
                //   base64 characters can be represented by using 6 bits only
                d1 = data[dataIndex++];
                d2 = data[dataIndex++];
                d3 = data[dataIndex++];

                // d21 is the low 2 bits of the first byte and d11 the low 4 bits of the second;
                // they become the high bits of the second and third characters.
                d11 = (byte) (d2 & 0x0F);
                d21 = (byte) (d1 & 0x03);

                base64h1 = (byte) (d1 >> 2);
                base64h2 = (byte) (d2 >> 4);
                base64h3 = (byte) (d3 >> 6);

                // For a negative byte, >> copies the sign bit into the top, so XOR with 0xC0, 0xF0
                // or 0xFC clears those bits. Example: d1 = -1 (0xFF) gives d1 >> 2 = -1, and -1 ^
                // 0xC0 cast to byte is 0x3F = 63.
                base64h1 = (byte) ((d1 & NEGATIVE_BYTE_MASK) == 0
                        ? base64h1
                        : ((byte) (base64h1 ^ 0xC0)));

                base64h2 = (byte) ((d2 & NEGATIVE_BYTE_MASK) == 0
                        ? base64h2
                        : ((byte) (base64h2 ^ 0xF0)));

                base64h3 = (byte) ((d3 & NEGATIVE_BYTE_MASK) == 0
                        ? base64h3
                        : ((byte) (base64h3 ^ 0xFC)));

                // Example: bytes 0x4D 0x61 0x6E give indices 19, (1 << 4) | 6 = 22, (1 << 2) | 1 =
                // 5 and 0x6E & 0x3F = 46, that is "TWFu".
                b64_Data[encodedIndex++] = ENCODE_TABLE[base64h1];
                b64_Data[encodedIndex++] = ENCODE_TABLE[(d21 << 4) | base64h2];
                b64_Data[encodedIndex++] = ENCODE_TABLE[base64h3 | (d11 << 2)];
                b64_Data[encodedIndex++] = ENCODE_TABLE[(d3 & 0x3F)];
                }

            b64_Data[encodedIndex++] = '\n';
            }

        // Same bit steps as above; the operands of | are only swapped, which gives the same value.
        for (i = rem * 19; i < numberTriplets; i++) {

            d1 = data[dataIndex++];
            d2 = data[dataIndex++];
            d3 = data[dataIndex++];

            d11 = (byte) (d2 & 0x0F);
            d21 = (byte) (d1 & 0x03);

            base64h1 = (byte) (d1 >> 2);
            base64h2 = (byte) (d2 >> 4);
            base64h3 = (byte) (d3 >> 6);

            base64h1 = (byte) ((d1 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h1
                    : ((byte) (base64h1 ^ 0xC0)));

            base64h2 = (byte) ((d2 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h2
                    : ((byte) (base64h2 ^ 0xF0)));

            base64h3 = (byte) ((d3 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h3
                    : ((byte) (base64h3 ^ 0xFC)));

            b64_Data[encodedIndex++] = ENCODE_TABLE[base64h1];
            b64_Data[encodedIndex++] = ENCODE_TABLE[base64h2 | (d21 << 4)];
            b64_Data[encodedIndex++] = ENCODE_TABLE[(d11 << 2) | base64h3];
            b64_Data[encodedIndex++] = ENCODE_TABLE[(d3 & 0x3F)];
            }

        // form integral number of 6-bit groups
        if (fewerThan24bits == EIGHT) {
            // One leftover byte: its 8 bits fill one character and 2 high bits of a second, whose
            // low 4 bits stay zero, then two '=' complete the quartet.
            d1 = data[dataIndex];
            d21 = (byte) (d1 & 0x03);
            base64h1 = (byte) (d1 >> 2);
            base64h1 = (byte) ((d1 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h1
                    : ((byte) (base64h1 ^ 0xC0)));
            b64_Data[encodedIndex++] = ENCODE_TABLE[base64h1];
            b64_Data[encodedIndex++] = ENCODE_TABLE[(d21 << 4)];
            b64_Data[encodedIndex++] = EQUALS_CHAR;
            b64_Data[encodedIndex++] = EQUALS_CHAR;
        } else if (fewerThan24bits == SIXTEEN) {

            // Two leftover bytes: 16 bits fill two characters and 4 bits of a third, whose low 2
            // bits stay zero, then one '='.
            d1 = data[dataIndex++];
            d2 = data[dataIndex];
            d11 = (byte) (d2 & 0x0F);
            d21 = (byte) (d1 & 0x03);

            base64h2 = (byte) (d2 >> 4);
            base64h1 = (byte) (d1 >> 2);

            base64h2 = (byte) ((d2 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h2
                    : ((byte) (base64h2 ^ 0xF0)));

            base64h1 = (byte) ((d1 & NEGATIVE_BYTE_MASK) == 0
                    ? base64h1
                    : ((byte) (base64h1 ^ 0xC0)));

            b64_Data[encodedIndex++] = ENCODE_TABLE[base64h1];
            b64_Data[encodedIndex++] = ENCODE_TABLE[base64h2 | (d21 << 4)];
            b64_Data[encodedIndex++] = ENCODE_TABLE[(d11 << 2)];
            b64_Data[encodedIndex++] = EQUALS_CHAR;
            }

        // Writes the trailing newline into the final slot counted in lineCount.
        b64_Data[encodedIndex] = '\n';
        return new String(b64_Data);
        }

    /**
     * Returns null for null input, for a whitespace-free length not divisible by 4, and for any
     * character or padding out of place; whitespace-only input gives an empty array.
     */
    public static byte[] decode(String encoded) {
        byte[] octect = null;
        char[] base64Data = null;
        boolean isDataValid;
        int lastPos;
        byte d1, d2, d3, d4;
        if (encoded == null) {
            return null;
            }
        // toCharArray gives a new array, so the in-place compaction below leaves the caller's
        // string unchanged.
        base64Data = encoded.toCharArray();
        int base64DataLen = removeWhiteSpace(base64Data);
        if ((base64DataLen % FOUR) != 0) {
            return null;
            }
        int numberQuadruple = (base64DataLen / FOUR);
        if (numberQuadruple == 0) {
            return new byte[0];
            }
        // Sized as if every group yields 3 bytes; a padded last group is copied into a shorter
        // array.
        byte[] decodedData = new byte[(numberQuadruple) * 3];
        int encodedIndex = 0;
        char b0, b1, b2, b3;

        int i = 0;
        lastPos = 0;
        isDataValid = true;

        // Each group but the last must be four alphabet characters; '=' or any other character
        // there makes the result null.
        for (i = 0; i < numberQuadruple - 1 && isDataValid; i++) {
            if (!isBase64(b0 = base64Data[lastPos++]) || !isBase64(
                    b1 = base64Data[lastPos++])
                    || !isBase64(b2 = base64Data[lastPos++])
                    || !isBase64(b3 = base64Data[lastPos++])) {
                isDataValid = false;
                } else {
                d1 = DECODE_TABLE[b0];
                d2 = DECODE_TABLE[b1];
                d3 = DECODE_TABLE[b2];
                d4 = DECODE_TABLE[b3];
                // Rebuilds 24 bits from four 6-bit values as 6+2, 4+4 and 2+6 bits; the byte cast
                // drops bits above 8. Example: 19, 22, 5, 46 give 0x4D, 0x61, 0x6E.
                decodedData[encodedIndex++] = ((byte) (d1 << 2 | d2 >> 4));
                decodedData[encodedIndex++] = ((byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf)));
                decodedData[encodedIndex++] = ((byte) (d3 << 6 | d4));
                }
        }
        if (!isDataValid) {
                return null;
            }
        b0 = base64Data[lastPos++];
        b1 = base64Data[lastPos++];

        // The last group needs its first two characters in the alphabet; otherwise, or with any
        // pad pattern besides "==" or one trailing '=', octect stays null.
        if (isBase64(b0) && isBase64(b1)) {
            d1 = DECODE_TABLE[b0];
            d2 = DECODE_TABLE[b1];
            b2 = base64Data[lastPos++];
            b3 = base64Data[lastPos++];
            if (isBase64(b2) && isBase64(b3)) {
                d3 = DECODE_TABLE[b2];
                d4 = DECODE_TABLE[b3];
                decodedData[encodedIndex++] = ((byte) (d1 << 2 | d2 >> 4));
                decodedData[encodedIndex++] = ((byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf)));
                decodedData[encodedIndex++] = (byte) (d4 | (d3 << 6));
                octect = decodedData;
                } else if (isPad(b2) && isPad(b3)) {

                if ((d2 & 0xf) != 0) { // last 4 bits should be zero
                    octect = null;
                    } else {

                    // Keeps the full groups plus one byte; encodedIndex equals (numberQuadruple -
                    // 1) * 3 here, the first free slot.
                    octect = new byte[((numberQuadruple - 1) * 3) + 1];
                    System.arraycopy(decodedData, 0, octect, 0,
                            (numberQuadruple - 1) * 3);

                    octect[encodedIndex] = ((byte) (d1 << 2 | d2 >> 4));
                    }
                } else if (isBase64(b2) && isPad(b3)) {

                d3 = DECODE_TABLE[b2];
                if ((d3 & 0x3) != 0) { // last 2 bits should be zero
                    octect = null;
                    } else {

                    // Copies the full groups and adds two bytes from the 16 data bits of the first
                    // three characters.
                    octect = new byte[(numberQuadruple - 1) * 3 + 2];
                    System.arraycopy(decodedData, 0, octect, 0,
                            (numberQuadruple - 1) * 3);

                    octect[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);
                    octect[encodedIndex] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
                    }
                }
            }

        return octect;
        }

    /**
     * Moves non-whitespace characters to the front in order and returns their count; entries past
     * that count keep old values, so callers read only up to it. Null gives 0.
     */
    protected static int removeWhiteSpace(char[] data) {
        int d1, b;
        if (data == null) {
            return 0;
            }
        // move the non-whitespace characters to the front and count them
        d1 = 0;
        for (b = 0; b < data.length; b++)
            if (!isWhiteSpace(data[b])) {
                data[d1++] = data[b];
                }

        return d1;
        }

    /**
     * getBytes() uses the platform default charset, so the printed Base64 depends on it.
     */
    public static void printSample(String[] args) {
        String message_text = "中华人民共和国";
        byte[] message = message_text.getBytes();
        String encoded = encode(message);
        System.out.println(encoded);
        }
}
