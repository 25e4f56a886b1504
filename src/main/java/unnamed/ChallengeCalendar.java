package unnamed;

/**
 * The month view of the check-in challenge: a {@link SignMonthView}.
 */
public interface ChallengeCalendar extends SignMonthView {
}
