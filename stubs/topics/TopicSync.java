// Stands in for Firebase Messaging's TopicsSubscriber (not served here): its store of pending
// topic operations, whether a sync runs, and the delayed sync it schedules. Nothing is sent.
package topics;

import java.util.ArrayDeque;
import java.util.Deque;

public class TopicSync {
    public final Store store = new Store();
    public boolean syncRunning;
    public long scheduledDelay = -1;

    public void syncWithDelay(long delay) {
        scheduledDelay = delay;
    }

    public static class Store {
        public final Deque<String> pending = new ArrayDeque<>();

        public String peekPending() {
            return pending.peek();
        }
    }
}
