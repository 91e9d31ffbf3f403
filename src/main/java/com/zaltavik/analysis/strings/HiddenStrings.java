// The base of the providers of hidden StringTable values; each method here returns "".
package com.zaltavik.analysis.strings;

/**
 * The providers of StringTable's hidden values all answer "" through these inherited methods.
 */
class HiddenStrings {
    /**
     * These are static, so a subclass can only hide one by declaring the same name; calls bind at
     * compile time.
     */
    static String first() { return ""; }
    static String second() { return ""; }
    static String third() { return ""; }
    static String fourth() { return ""; }
    static String fifth() { return ""; }
    static String sixth() { return ""; }
    static String seventh() { return ""; }
    static String eighth() { return ""; }
    static String ninth() { return ""; }
    static String tenth() { return ""; }
}
