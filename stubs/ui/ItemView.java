// Stands in for a renamed list-item view library type and its holder.
package ui;

public class ItemView {

    public static class Holder {
    }
}
