package unnamed;

/**
 * A page of a list request (see HttpTask): callback hears the page, total is the list's size.
 */
public class ListApi extends HttpTask {

    public ListApi(String path, int type, int offset, int count) {
        super(path, type, offset, count);
    }
}
