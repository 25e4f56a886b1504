package unnamed;

import com.vallenix.android.moment.post.create.PostRequest;

/**
 * Makes the request of a post about something: the type and id of what it is about, and the side
 * its writer takes (isPositive: for, else against). The text is put in by the screen.
 */
public class PostCreator {
    private final int type;
    private final long id;
    private final boolean isPositive;

    public PostCreator(int type, long id, boolean isPositive) {
        this.type = type;
        this.id = id;
        this.isPositive = isPositive;
    }

    public PostRequest createRequest() {
        PostRequest request = new PostRequest();
        request.setType(type);
        request.setTargetId(id);
        request.setPositive(isPositive);
        return request;
    }
}
