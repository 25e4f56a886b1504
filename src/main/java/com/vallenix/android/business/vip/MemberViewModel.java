package com.vallenix.android.business.vip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.MemberApi;
import unnamed.eye;
import unnamed.jse;

/** Whether the user is a member of a course, asked for again when it may have changed (a purchase). */
public class MemberViewModel extends ViewModel {
    public final MutableLiveData<Boolean> member = new MutableLiveData<>();

    public void refresh(String tiCourse) {
        MemberApi.getInstance().isMember(tiCourse).C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<Boolean>(0) {
            @Override
            public void onSuccess(Boolean isMember) {
                member.setValue(isMember);
            }
        });
    }
}
