/*
 * Processes a deque of QueueItem entries for an access token and an event type, returning an int.
 */
package app.queue;

import java.util.Deque;

import app.task.QueueItem;

public interface QueueTask {
    int handle(String accessToken, int eventType, Deque<QueueItem> queue);
}
