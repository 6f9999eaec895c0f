// Stand-in for a parser library's exception, carrying its reason.
package app.parsing;

public class ParsingException extends RuntimeException {
    public final ParsingErrorReason reason;

    public ParsingException(ParsingErrorReason reason, String message) {
        super(message);
        this.reason = reason;
    }
}
