// Stands in for Firebase transport's Uploader (not served here): the store it reports dropped
// events to. Nothing is uploaded.
package upload;

public class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
