package player;

/** Work a player component scheduled to run later. */
public interface ScheduledAction {
    void execute();
}
