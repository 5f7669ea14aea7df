package app.ads.core;

public class Base64Encoder {

    // Mapping table from 6-bit nibbles to Base64 characters.
    public static final char[] encodeTable = new char[0x40];

    // Mapping table from Base64 characters to 6-bit nibbles.
    public static final byte[] decodeTable = new byte[0x80];
    static {
        // Bytes that are not Base64 characters map to -1 so a lookup can tell them apart from the
        // valid values 0 to 63.
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        // Letters map A-Z to 0-25, a-z to 26-51 and digits to 52-61, so 'C' gives 2 and 'c' gives
        // 28.
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Build the encode table: A-Z, a-z, 0-9, '+' and '/'.
        for (int i = 0, j = 'A'; i <= 25; i++, j++) {
            encodeTable[i] = (char) j;
        }

        for (int i = 26, j = 'a'; i <= 51; i++, j++) {
            encodeTable[i] = (char) j;
        }

        for (int i = 52, j = '0'; i <= 61; i++, j++) {
            encodeTable[i] = (char) j;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }


    /**
     * Returns standard padded Base64, four characters per three input bytes; for example, the 5
     * bytes of "hello" give 8 characters ending in '='.
     */
    public static String encode(byte[] binaryData) {
        // Validate the binary data
        if (binaryData == null) {
            // A null input gives a null result, not an empty string.
            return null;
        }

        // Count the number of bits in the binary data.
        int binaryDataLengthInBits = binaryData.length * 8;
        // Return the empty string for empty binary data
        if (binaryDataLengthInBits == 0) {
            return "";
        }

        int binaryDataOffset;
        int binaryDataIndex = 0; // Index to binaryData during encoding
        // Bit length of the remaining binary data less than 24.
        int remainingBinaryDataLengthInBits = binaryDataLengthInBits % 24;
        // Divide the binary data into 24-bit slices starting at the leading end.
        // Binary long accumulator for binary data
        long ninetyBitsOfBinaryData;
        // Each 24-bit slice is three bytes and becomes four characters; 5 bytes gives 1 full slice
        // and 16 leftover bits, so 2 groups and 8 characters.
        int slices = binaryDataLengthInBits / 24;
        // Number of characters in encodedData.
        int encodedDataLength = 4 * (remainingBinaryDataLengthInBits != 0 ? slices + 1 : slices);
        char[] encodedData = new char[encodedDataLength];
        int encodedDataIndex = 0; // Index to encodedData

        // Translate all slices of 24-bits into Base64 characters.
        for (int slicePointer = 0; slicePointer < slices; slicePointer++) {

            // Collect three bytes of binary data into the accumulator
            for (ninetyBitsOfBinaryData = 0, binaryDataOffset = 16;
                 binaryDataOffset >= 0;
                 binaryDataOffset -= 8, binaryDataIndex++) {
                // The mask with 0xFF stops a negative byte from sign-extending into the upper bits
                // of the accumulator.
                ninetyBitsOfBinaryData |= (binaryData[binaryDataIndex] & 0xFF) << binaryDataOffset;
            }

            // Extract four 6-bit nibbles of binary data (24bit accumulator with bit shifting for alignment)
            for (binaryDataOffset = 18;
                 binaryDataOffset >= 0;
                 binaryDataOffset -= 6, encodedDataIndex++) {
                // Shifts of 18, 12, 6 and 0 take the four 6-bit groups from the most significant
                // end down.
                encodedData[encodedDataIndex] =
                        encodeTable[(int) (ninetyBitsOfBinaryData >> binaryDataOffset) & 0x3F];
            }
        }

        // Process remaining binary data less than 24-bits
        if (remainingBinaryDataLengthInBits == 8) { // 8 bits are remaining
            // Two padding characters will pad the remaining characters to four.
            encodedData[encodedDataIndex++] = encodeTable[(int) (binaryData[binaryDataIndex] >> 2) & 0x3F];
            // The low 2 bits of the last byte move to the top of a 6-bit group, and its lower 4
            // bits are zero.
            encodedData[encodedDataIndex] = encodeTable[(int) (binaryData[binaryDataIndex] << 4) & 0x3F];
            encodedData[++encodedDataIndex] = '=';
            encodedData[++encodedDataIndex] = '=';
        } else if (remainingBinaryDataLengthInBits == 16) { // 16 bits are remaining
            // One padding character will pad the remaining characters to four.
            encodedData[encodedDataIndex++] = encodeTable[(int) (binaryData[binaryDataIndex] >> 2) & 0x3F];
            // This group joins the low 2 bits of the first leftover byte with the high 4 bits of
            // the second.
            encodedData[encodedDataIndex++] = encodeTable[
                    ((binaryData[binaryDataIndex] & 0x03) << 4) | ((binaryData[binaryDataIndex + 1] & 0xFF) >> 4)
                    ];
            // The low 4 bits of the second byte fill the top of the third group, and its lower 2
            // bits are zero.
            encodedData[encodedDataIndex] = encodeTable[(int) (binaryData[binaryDataIndex + 1] << 2) & 0x3F];
            encodedData[++encodedDataIndex] = '=';
        }
        return new String(encodedData);
    }
}
