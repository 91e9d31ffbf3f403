// A provider of hidden StringTable values; each value here is "".
package com.zaltavik.analysis.strings;

/**
 * Declares nothing; every call through this class reaches HiddenStrings' methods.
 */
class StringTable1 extends HiddenStrings {
}
