package unnamed;

/**
 * Posted on the EventBus when the combo ranking's "go challenge" is tapped: the combo home starts a
 * round.
 */
public class ChallengeEvent {
}
