// Stands in for the event that a library's Callbacks.Listener (renamed, not served here) is told of.
package callbacks;

public class Event {
}
