/*
 * Holds a font's family, name and style strings as final fields set once at construction.
 */
package app.animation.model;

public class FontInfo {
    public final String family;
    public final String name;
    public final String style;

    public FontInfo(String family, String name, String style, float metric) {
        this.family = family;
        this.name = name;
        this.style = style;
    }
}
