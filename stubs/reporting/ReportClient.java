// Stands in for DivKit's report client (renamed object-graph type).
package reporting;

public class ReportClient {
}
