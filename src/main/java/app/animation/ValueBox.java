/*
 * Mutable holder pairing an int count with a float value.
 */
package app.animation;

public class ValueBox {
    public int count;
    public float value;

}
