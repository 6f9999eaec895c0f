// Stands in for DivKit's custom view creator (renamed object-graph type).
package modules;

public class CustomViewCreator {
}
