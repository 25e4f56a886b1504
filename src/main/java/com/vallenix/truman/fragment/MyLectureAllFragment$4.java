package com.vallenix.truman.fragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;

import java.util.List;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.PageLoadTask;
import unnamed.ToastUtil;

final class MyLectureAllFragment$4 extends PageLoadTask
{
    MyLectureAllFragment$4(MyLectureAllFragment fragment, int type, int method, int data,
            int page)
    {
        super(33, method, data);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected final void onSuccess(Object data)
    {
        boolean z = true;
        List<Lecture> result = (List<Lecture>) data;
        if (!fragment.destroyed)
        {
            // Tells finishLoading whether the page came back empty.
            fragment.finishLoading(result.size() == 0);
            MyLectureAllFragment myLectureAllFragment = fragment;
            // Page 0 replaces the list and any later page appends. For example, success on page 2
            // appends and sets nextPage to 3.
            if (page <= 0)
            {
                z = false;
            }
            MyLectureAllFragment.access$1700(myLectureAllFragment, result, z);
            fragment.nextPage = page + 1;
        }
    }

    @Override
    protected final void onError(ApiException exception)
    {
        // Error handling runs even after destruction. The UI updates below happen only while the
        // fragment is alive.
        AppUtils.handleError(this, exception);
        if (!fragment.destroyed)
        {
            fragment.stopLoading();
            ToastUtil.showToast((FbActivity) fragment.getActivity(), R.string.tip_load_failed_server_error);
            // If nothing is shown yet, the failure tip fills the blank list. Otherwise existing
            // items stay and only the toast appears.
            if (fragment.adapter.getDataCount() == 0)
            {
                fragment.listView.hideFooter();
                fragment.showEmptyTip(fragment.getString(R.string.empty_tip_failed));
                fragment.showingEmptyTip = true;
            }
        }
    }

    private MyLectureAllFragment fragment;
    private int page;
}
