// Stands in for DivKit's image preloader (renamed object-graph type).
package core;

public class ImagePreloader {
}
