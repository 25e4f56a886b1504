package unnamed;

/**
 * What a page of a solution screen shows: a question with its solution.
 */
public enum SolutionType {
    SOLUTION
}
