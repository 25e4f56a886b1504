package unnamed;

/** The posts found by a search. */
public class SearchPostsListAdapter extends PostsListAdapter {
    public SearchPostsListAdapter(ListContext.Item listContext, PostCallback postCallback) {
        super(listContext, postCallback);
    }
}
