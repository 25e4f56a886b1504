package unnamed;

/**
 * What a live class sells in its room; no file of this version gives it members.
 */
public class Commodity {
}
