// The hidden strings are not restored: each value is "" (house rule: no decoding, no plain text).
package com.zaltavik.analysis.strings;

class ErrorStrings extends HiddenStrings {
}
