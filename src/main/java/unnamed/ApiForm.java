package unnamed;

import okhttp3.HttpUrl;

/**
 * The parameters of a lecture API request, sent in its query; DEFAULT sends none.
 */
public class ApiForm {
    public static final ApiForm DEFAULT = new ApiForm();

    public void addTo(HttpUrl.Builder url) {
    }

    /**
     * One page of a typed list: "type", "index" and "count".
     */
    public static class PageForm extends ApiForm {
        private final int type;
        private final long index;
        private final int count;

        public PageForm(int type, long index, int count) {
            this.type = type;
            this.index = index;
            this.count = count;
        }

        @Override
        public void addTo(HttpUrl.Builder url) {
            url.addQueryParameter("type", String.valueOf(type))
                    .addQueryParameter("index", String.valueOf(index))
                    .addQueryParameter("count", String.valueOf(count));
        }
    }
}
