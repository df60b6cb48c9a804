package app.task;

/**
 * One element of the queue a QueueTask handles.
 */
public class QueueItem {
}
