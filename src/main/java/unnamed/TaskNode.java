package unnamed;

/**
 * One entry of a LinkedTaskQueue; next links to the entry queued after it.
 */
final class TaskNode {
    TaskNode next;
}
