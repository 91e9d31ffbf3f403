/*
 * Holds fixed integer limits and one boolean flag as public constants. Two are written as
 * products: 16 * 1024 gives 16384 and 48 * 1024 gives 49152.
 */
package com.zaltavik.analysis.limits;

public class BufferLimits {
    public static final int LIMIT_16384 = 16 * 1024;
    public static final int LIMIT_16_A = 16;
    public static final int LIMIT_16_B = 16;
    public static final int LIMIT_200 = 200;
    public static final int LIMIT_3 = 3;
    public static final int LIMIT_4 = 4;
    public static final int LIMIT_49152 = 48 * 1024;
    public static final int LIMIT_6000 = 6000;
    public static final int LIMIT_100 = 100;
    public static final int LIMIT_50 = 50;
    public static final int LIMIT_10 = 10;
    public static final boolean FLAG = false;
}
