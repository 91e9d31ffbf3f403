/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zaltavik.analysis.utils.preferences;

public class PreferencesStub {
}
