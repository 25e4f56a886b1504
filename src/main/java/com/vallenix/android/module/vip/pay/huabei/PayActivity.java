/*
 * On creation, requests the member state for tiCourse, stores it in memberState and sets the
 * vip_pay_state text to paid or unpaid. The layout comes from getLayoutId.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.MemberApi;
import unnamed.eye;
import unnamed.jse;

/** The member pay page of a course: it shows whether the user is a member; nothing here pays. */
public class PayActivity extends BaseActivity {
    /**
     * Passed unchanged to getMemberState; nothing here checks it for null.
     */
    @RequestParam
    public String tiCourse;
    /**
     * Null until a successful response arrives, and stays null if that response has no data.
     */
    public UserMemberState memberState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback's findViewById depends on the getLayoutId layout being in place when the
        // response is handled.
        MemberApi.getInstance().getMemberState(tiCourse).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<UserMemberState>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<UserMemberState> rsp) {
                        // Null data shows as unpaid instead of throwing; on a failed request the
                        // text is never set, so the layout's own text remains.
                        memberState = rsp.getData();
                        ((TextView) findViewById(R.id.vip_pay_state)).setText(
                                memberState != null && memberState.isMember() ? R.string.ke_paid : R.string.ke_unpaid);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_pay_activity;
    }
}
