/*
 * Holds one course prefix and a LiveData of its goods; each load sets goods to the response's
 * data, which is what GoodsFragment's adapter observes.
 */
package com.vallenix.android.ke.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.KeApi;
import com.vallenix.android.ke.data.Lecture;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import unnamed.MainScheduler;
import unnamed.Schedulers;

/** The goods (lectures on sale) of one course prefix, loaded from the ke requests. */
public class GoodsViewModel extends ViewModel {
    public final String prefix;
    public final MutableLiveData<List<Lecture>> goods = new MutableLiveData<>();

    public GoodsViewModel(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Each call makes a new request and overwrites goods with its data, including a null data
     * value.
     */
    public void load() {
        KeApi.create().getGoods(prefix)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe((BaseRsp<List<Lecture>> rsp) -> goods.setValue(rsp.getData()));
    }
}
