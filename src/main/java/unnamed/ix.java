package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A live value: the view models post their results into it (p) and the pages observe it (i);
 * JamMemberReportBanner.loadMemberInfo hands the member info it loaded to one (m).
 */
public class ix<T> extends MutableLiveData<T> {
    public void m(T t) {
        setValue(t);
    }

    public void p(T t) {
        postValue(t);
    }

    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
