// Stands in for DivKit's downloader (renamed object-graph type).
package download;

public class Downloader {
}
