package unnamed;

import com.vallenix.android.moment.post.create.PostRequest;

/** Makes a quiet post: one kept out of the public lists (topics, search), seen on its writer's own page. */
public class QuietPostCreator extends PostCreator {

    public QuietPostCreator(int type, long id, boolean isPositive) {
        super(type, id, isPositive);
    }

    @Override
    public PostRequest createRequest() {
        PostRequest request = super.createRequest();
        request.setQuiet(true);
        return request;
    }
}
