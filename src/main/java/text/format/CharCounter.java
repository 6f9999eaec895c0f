/*
 * Pairs a char with a count that starts at one.
 */
package text.format;

public class CharCounter
{
    public int count;
    public final char symbol;
    
    public CharCounter(final char symbol) {
        this.symbol = symbol;
        this.count = 1;
    }
}
