package text.format;

import java.text.DateFormatSymbols;

public class LengthPatternBuilder
{
    public DateFormatSymbols symbols;
    
    public LengthPatternBuilder() {
        this.symbols = DateFormatSymbols.getInstance();
    }
    
    // Builds a pattern matching any text from the shortest to the longest non-empty entry length.
    public final String buildLengthPattern(final String[] words) {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (final String word : words) {
            final int wordLength = word.length();
            // Empty entries are skipped so they can't pull the minimum down to 0.
            if (wordLength != 0) {
                min = Math.min(min, wordLength);
                max = Math.max(max, wordLength);
            }
        }
        // For example, {"Mon", "", "Tues"} gives ".{3,4}". With no non-empty entries, min stays
        // Integer.MAX_VALUE and max stays 0.
        return ".{" + min + "," + max + "}";
    }
}
