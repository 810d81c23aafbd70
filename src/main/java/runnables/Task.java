package runnables;

/**
 * A unit of work run when a background result arrives.
 */
public interface Task {
    void run();
}
