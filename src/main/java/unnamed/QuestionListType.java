package unnamed;

/**
 * The lists of a user's questions in the function menu.
 */
public enum QuestionListType {
    History, Error, Collect, Note
}
