/*
 * Describes one glyph of a font as Lottie shape groups plus its advance width, style and family;
 * its hash depends only on the character, family and style.
 */
package app.animation.model;

import hashing.HashCombiner;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public class FontCharacter {
    public final char character;
    public final String fontFamily;
    public final List<ShapeGroup> shapes;
    public final String style;
    public final double width;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * Static so a lookup key can be built without an instance. For 'A' (65), HashCombiner.combine
     * gets the seed 65 * 31 = 2015, and style.hashCode() is added to its result, so style must be
     * non-null.
     */
    public static int hashOf(char character, String fontFamily, String style) {
        return style.hashCode() + HashCombiner.combine(fontFamily, character * 31, 31);
    }

    @Override
    public int hashCode() {
        return hashOf(this.character, this.fontFamily, this.style);
    }
}
