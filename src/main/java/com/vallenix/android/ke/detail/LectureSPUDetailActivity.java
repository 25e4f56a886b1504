/*
 * Requests the SPU named by kePrefix and lectureSPUId in onCreate, keeps the returned lecture, and
 * fills the title and price from it. The buy button reads the same field, so it acts only after a
 * non-null lecture has arrived.
 */
package com.vallenix.android.ke.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.KeApi;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.ke.data.Lecture;

import unnamed.Router;
import unnamed.eye;
import unnamed.jse;

/** A lecture SPU: the lecture it sells, its title and price, and a buy button that opens its pay page. */
public class LectureSPUDetailActivity extends BaseActivity {
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureSPUId;
    public Lecture lecture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A click before the response, or after one with no data, does nothing. The pay path uses
        // the lecture id, not the SPU id: prefix abc and lecture 42 open /abc/lecture/pay/42.
        findViewById(R.id.buy).setOnClickListener(v -> {
            if (lecture != null) {
                Router.getInstance().open(this, "/" + kePrefix + "/lecture/pay/" + lecture.getId());
            }
        });
        KeApi.create().getLectureSPU(kePrefix, lectureSPUId).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<Lecture>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Lecture> rsp) {
                        // Assigned even when null, so a response without data also leaves the buy
                        // button doing nothing.
                        lecture = rsp.getData();
                        if (lecture != null) {
                            ((TextView) findViewById(R.id.title)).setText(lecture.getTitle());
                            ((TextView) findViewById(R.id.price)).setText(getString(R.string.ke_price, lecture.getPrice()));
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke_lecture_spu_detail_activity;
    }
}
