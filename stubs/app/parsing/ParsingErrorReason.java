// Stand-in for a parser library's error reasons.
package app.parsing;

public enum ParsingErrorReason {
    MISSING_VALUE,
    INVALID_VALUE
}
