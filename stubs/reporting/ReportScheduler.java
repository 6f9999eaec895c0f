// Stands in for DivKit's report scheduler (renamed object-graph type).
package reporting;

public class ReportScheduler {
}
