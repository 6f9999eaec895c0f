// Stands in for DivKit's ParsingEnvironment (renamed; also named vi.c_2).
package parsing;

public interface ParseContext {
}
