package unnamed;

/** How often the reminder comes, in the order of the frequency spinner. */
public enum ReminderFrequency {
    EveryDay,
    EveryWeek,
    EveryMonth
}
