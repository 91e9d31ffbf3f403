package com.zaltavik.analysis.utils.base64;

final class Base64Coder {
    // mapping table from 6-bit nibbles to Base64 characters
    private final static char ENCODE_TABLE[] = new char[Base64Coder.SIX_BIT_LIMIT];

    // mapping table from Base64 characters to 6-bit nibbles
    private final static byte DECODE_TABLE[] = new byte[Base64Coder.ASCII_LIMIT];

    // initialise the translate tables
    static {
        for (int i = 0; i < Base64Coder.ASCII_LIMIT; i++) {
            Base64Coder.DECODE_TABLE[i] = -1;
        }

        for (int i = 'Z'; i >= 'A'; i--) {
            Base64Coder.DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            Base64Coder.DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            Base64Coder.DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        Base64Coder.DECODE_TABLE['+'] = 62;
        Base64Coder.DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            Base64Coder.ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            Base64Coder.ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            Base64Coder.ENCODE_TABLE[i] = (char) ('0' + j);
        }
        Base64Coder.ENCODE_TABLE[62] = '+';
        Base64Coder.ENCODE_TABLE[63] = '/';
    }

    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;

        for (int i = 0; i < len; i++) {
            if (!Base64Coder.isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    protected static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        final int len = data.length * 8;
        if (len == 0) {
            return "";
        }
        final int lenmod3 = len % Base64Coder.BITS_PER_GROUP;
        final int c = len / Base64Coder.BITS_PER_GROUP;
        final int bytes = ((lenmod3 != 0) ? c + 1 : c) * Base64Coder.GROUP_SIZE;
        final char[] out = new char[bytes];
        int i = 0;
        int k = 0;

        byte b0;
        byte b1;
        byte b2;
        byte b3;
        byte b4;
        byte b5;
        byte b6;
        byte b7;

        for (int j = 0; j < c; j++) {

            b0 = data[i++];
            b1 = data[i++];
            b2 = data[i++];

            b3 = (byte) (b1 & (byte) 0x0F);
            b4 = (byte) (b0 & (byte) 0x03);

            b7 = ((b0 & 0x80) == 0) ? (byte) (b0 >> 2) : (byte) ((b0) >> 2 ^ 0xC0);
            b6 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 4) : (byte) ((b1) >> 4 ^ 0xF0);
            b5 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 6) : (byte) ((b2) >> 6 ^ 0xFC);

            out[k++] = Base64Coder.ENCODE_TABLE[b7];
            out[k++] = Base64Coder.ENCODE_TABLE[b4 << 4 | b6];
            out[k++] = Base64Coder.ENCODE_TABLE[b3 << 2 | b5];
            out[k++] = Base64Coder.ENCODE_TABLE[b2 & 0x3F];
        }

        // form integral number of 6-bit groups
        if (lenmod3 == Base64Coder.SINGLE_BYTE_REMAINDER) {
            b0 = data[i];

            b4 = (byte) (b0 & (byte) 0x03);
            b7 = ((b0 & 0x80) == 0) ? (byte) (b0 >> 2) : (byte) ((b0) >> 2 ^ 0xC0);

            out[k++] = Base64Coder.ENCODE_TABLE[b7];
            out[k++] = Base64Coder.ENCODE_TABLE[b4 << 4];
            out[k++] = Base64Coder.PAD_CHAR;
            out[k++] = Base64Coder.PAD_CHAR;
        } else if (lenmod3 == Base64Coder.TWO_BYTE_REMAINDER) {
            b0 = data[i++];
            b1 = data[i++];

            b3 = (byte) (b1 & (byte) 0x0F);
            b4 = (byte) (b0 & (byte) 0x03);

            b7 = ((b0 & 0x80) == 0) ? (byte) (b0 >> 2) : (byte) ((b0) >> 2 ^ 0xC0);
            b6 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 4) : (byte) ((b1) >> 4 ^ 0xF0);

            out[k++] = Base64Coder.ENCODE_TABLE[b7];
            out[k++] = Base64Coder.ENCODE_TABLE[b4 << 4 | b6];
            out[k++] = Base64Coder.ENCODE_TABLE[b3 << 2];
            out[k++] = Base64Coder.PAD_CHAR;
        }

        return new String(out);
    }

    private static boolean isValidBase64Char(char c) {
        return c < Base64Coder.ASCII_LIMIT && Base64Coder.DECODE_TABLE[c] != -1;
    }

    protected static byte[] decode(String s) {
        if (s == null) {
            return null;
        }

        char[] in = s.toCharArray();
        int iLen = Base64Coder.removeWhitespace(in);
        if (iLen % Base64Coder.GROUP_SIZE != 0) {
            return null; // length not mod 4
        }

        if (iLen == 0) {
            return new byte[0];
        }

        int oLen = iLen / Base64Coder.GROUP_SIZE * 3;
        byte[] out = new byte[oLen];

        char ch0;
        char ch1;
        char ch2;
        char ch3;

        byte b0;
        byte b1;
        byte b2;
        byte b3;

        int ip = 0, op = 0;

        for (int i = iLen / Base64Coder.GROUP_SIZE; --i != 0; ) {
            ch0 = in[ip++];
            ch1 = in[ip++];
            ch2 = in[ip++];
            ch3 = in[ip++];

            if (!Base64Coder.isValidBase64Char(ch0)) {
                return null;
            }
            if (!Base64Coder.isValidBase64Char(ch1)) {
                return null;
            }
            if (!Base64Coder.isValidBase64Char(ch2)) {
                return null;
            }
            if (!Base64Coder.isValidBase64Char(ch3)) {
                return null;
            }

            b0 = Base64Coder.DECODE_TABLE[ch0];
            b1 = Base64Coder.DECODE_TABLE[ch1];
            b2 = Base64Coder.DECODE_TABLE[ch2];
            b3 = Base64Coder.DECODE_TABLE[ch3];

            // align the 6 bits of b0 to become high 6 bits of first output byte
            b0 <<= 2;
            // align high 2 bits of b1 to become low 2 bits of first output byte
            b0 |= b1 >> 4;

            out[op++] = b0;

            b1 &= 0x0F; // get lower 4 bits
            b1 <<= 4;
            b2 >>= 2;
            b2 &= 0x0F;// get higher 4 bits
            b1 |= b2;
            out[op++] = b1;

            // low 2 bits of the third character followed by the fourth character
            out[op++] = (byte) (Base64Coder.DECODE_TABLE[ch2] << 6 | b3);
        }

        // last 4 characters take care of padding

        ch0 = in[ip++];
        ch1 = in[ip++];
        if (Base64Coder.isValidBase64Char(ch0) && Base64Coder.isValidBase64Char(ch1)) {
            // valid 1st byte
        } else {
            return null;
        }

        b0 = Base64Coder.DECODE_TABLE[ch0];
        b1 = Base64Coder.DECODE_TABLE[ch1];

        ch2 = in[ip++];
        ch3 = in[ip++];

        if (Base64Coder.isValidBase64Char(ch2) && Base64Coder.isValidBase64Char(ch3)) {
            b2 = Base64Coder.DECODE_TABLE[ch2];
            b3 = Base64Coder.DECODE_TABLE[ch3];

            // align the 6 bits of b0 to become high 6 bits of first output byte
            b0 <<= 2;
            // align high 2 bits of b1 to become low 2 bits of first output byte
            b0 |= b1 >> 4;

            out[op++] = b0;

            b1 &= 0x0F; // get lower 4 bits
            b1 <<= 4;
            b2 >>= 2;
            b2 &= 0x0F;// get higher 4 bits
            b1 |= b2;
            out[op++] = b1;

            // low 2 bits of the third character followed by the fourth character
            out[op] = (byte) (Base64Coder.DECODE_TABLE[ch2] << 6 | b3);

        } else if (Base64Coder.isPadChar(ch2) && Base64Coder.isPadChar(ch3)) {
            if ((b1 & 0x0F) != 0) {
                return null; // last 4 bits should be zero
            }

            byte[] tmp = new byte[op + 1];
            System.arraycopy(out, 0, tmp, 0, op);

            // align the 6 bits of b0 to become high 6 bits of first output byte
            b0 <<= 2;
            // align high 2 bits of b1 to become low 2 bits of first output byte
            b0 |= b1 >> 4;

            tmp[op] = b0;

            return tmp;
        } else if (Base64Coder.isValidBase64Char(ch2) && Base64Coder.isPadChar(ch3)) {
            b2 = Base64Coder.DECODE_TABLE[ch2];
            if ((b2 & 0x03) != 0) {
                return null; // last two bits should be zero
            }

            byte[] tmp = new byte[op + 2];
            System.arraycopy(out, 0, tmp, 0, op);

            // align the 6 bits of b0 to become high 6 bits of first output byte
            b0 <<= 2;
            // align high 2 bits of b1 to become low 2 bits of first output byte
            b0 |= b1 >> 4;
            tmp[op++] = b0;

            b1 &= 0x0F; // get lower 4 bits
            b1 <<= 4;
            b2 >>= 2;
            b2 &= 0x0F;// get higher 4 bits
            b1 |= b2;
            tmp[op] = b1;

            return tmp;
        } else {
            return null;
        }

        return out;
    }

    private static final boolean chunked = false;

    private static final int BITS_PER_GROUP = 24;

    private static final int GROUP_SIZE = 4;

    private static final int SIGN = -128;

    private static final int SINGLE_BYTE_REMAINDER = 8;

    private static final int TWO_BYTE_REMAINDER = 16;

    private static final char PAD_CHAR = '=';

    private static final int ASCII_LIMIT = 128;

    private static final int SIX_BIT_LIMIT = 64;

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadChar(char c) {
        return c == Base64Coder.PAD_CHAR;
    }
}
