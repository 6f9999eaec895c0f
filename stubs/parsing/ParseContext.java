// Stands in for DivKit's ParsingEnvironment (renamed).
package parsing;

public interface ParseContext {
}
