package unnamed;

/** Hears how many posts a topic's list shows once they are in. */
public interface TopicCallback {
    void onPostsLoaded(int count);
}
