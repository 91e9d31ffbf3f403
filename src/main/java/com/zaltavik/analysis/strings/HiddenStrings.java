// The hidden strings are not restored: each method returns "" (house rule: no decoding, no plain text).
package com.zaltavik.analysis.strings;

/**
 * The providers of StringTable's hidden values all answer "" through these inherited methods.
 */
class HiddenStrings {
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
