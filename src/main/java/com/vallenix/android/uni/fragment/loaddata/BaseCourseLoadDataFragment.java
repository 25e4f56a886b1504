package com.vallenix.android.uni.fragment.loaddata;

import com.vallenix.android.uni.logic.CourseManager;

import unnamed.AbstractApi;
import unnamed.ApiException;
import unnamed.DataLoader;

/**
 * A data card of the current course. A subclass either works as a LoadDataFragment, or names its
 * item (initTagId), the request that fetches it (createRequest, run by the loader of id
 * getRequestType) and shows it (bindData; onDataEmpty for no data), with loadCachedData for data
 * known before the request.
 */
public abstract class BaseCourseLoadDataFragment extends LoadDataFragment {

    protected int getCourseId() {
        return CourseManager.getInstance().getCourseId();
    }

    protected int initTagId() {
        return 0;
    }

    protected AbstractApi<?> createRequest() {
        return null;
    }

    protected void bindData(Object data) {
    }

    protected void onDataEmpty(Object data) {
    }

    protected Object loadCachedData() {
        return null;
    }

    protected int getRequestType() {
        return 0;
    }

    @Override
    protected int parseArguments() {
        return initTagId();
    }

    @Override
    protected Object loadFromCache() {
        return loadCachedData();
    }

    @Override
    protected void saveToCache(Object result) {
    }

    @Override
    protected void renderData(Object result) {
        if (result == null) {
            onDataEmpty(null);
        } else {
            bindData(result);
        }
    }

    @Override
    protected int getTrafficModule() {
        return getRequestType();
    }

    @Override
    protected DataLoader<?> createLoader() {
        final AbstractApi<?> request = createRequest();
        return new DataLoader<Object>() {
            @Override
            protected Object load() throws ApiException {
                return request.syncCall(getActivity(), false);
            }
        };
    }
}
