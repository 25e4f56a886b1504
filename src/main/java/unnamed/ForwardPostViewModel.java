/*
 * Forwards a post over HTTP and reports progress through one observable state field. A
 * LoadState(0) is published before the request starts, then LiveDataObserver writes the outcome of
 * the call into that same field.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;

public class ForwardPostViewModel extends BaseViewModel {

    public MutableLiveData<LoadState> forwardState = new MutableLiveData<>();

    public void forwardPost(ForwardPostRequest request) {
        forwardState.postValue(new LoadState(0));
        // The request body is the request serialized to JSON, and the response is parsed as a
        // Post.
        HttpRequests.fromCallable(() -> (Post) HttpRequests.post(MomentUrls.url("/post/forward"), JsonParser.toJson(request), Post.class))
                .subscribe(new LiveDataObserver<>(forwardState));
    }

    public LiveData<LoadState> getForwardState() {
        return forwardState;
    }
}
