package unnamed;

/**
 * What the solution menu offers to browse again: the questions that still match the list (still
 * collected, still noted, ...) or, when none does, all of them.
 */
public enum SolutionListType {
    MATCHING,
    ALL
}
