// Stands in for Firebase transport's client health metrics store (not served here): keeps the
// dropped-event records it is given.
package upload;

import java.util.ArrayList;
import java.util.List;

import telemetry.DroppedEvent;

public class EventStore {
    public final List<DroppedEvent> droppedEvents = new ArrayList<>();

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String logSource) {
        droppedEvents.add(new DroppedEvent(count, reason, logSource));
    }
}
