package unnamed;

/** The reminder screen's state: the schedule every control edits. */
public final class ReminderViewModel {
    public ReminderSchedule schedule;
}
