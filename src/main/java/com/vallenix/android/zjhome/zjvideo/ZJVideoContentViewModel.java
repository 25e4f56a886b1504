/*
 * Holds one LiveData per video-home request and fills it from VideoApi. Each load method posts a
 * loading resource when its request is subscribed. It then posts either the response's data as a
 * success or an error with an empty message. The methods share no state, so calls to different
 * methods run independently. A repeated call to one method writes into the same LiveData as the
 * earlier call.
 */
package com.vallenix.android.zjhome.zjvideo;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.module.zhaojiao.video.column.bean.ColumnItemBean;
import com.vallenix.android.module.zhaojiao.video.data.EpisodeInfo;
import com.vallenix.android.module.zhaojiao.video.data.MaterialInfoBean;
import com.vallenix.android.module.zhaojiao.video.data.RemindBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.gson.JsonElement;

import java.util.List;

import unnamed.eye;
import unnamed.MainScheduler;
import unnamed.VideoApi;
import unnamed.BaseViewModel;
import unnamed.Resource;

public class ZJVideoContentViewModel extends BaseViewModel {
    public MutableLiveData<Resource<List<ColumnItemBean>>> columnsData=new MutableLiveData<>();

    public MutableLiveData<Resource<RemindBean>> remindData=new MutableLiveData<>();
    public MutableLiveData<Resource<EpisodeInfo>> episodeData=new MutableLiveData<>();
    public MutableLiveData<Resource<MaterialInfoBean>> materialData=new MutableLiveData<>();
    public MutableLiveData<Resource<JsonElement>> jsonData=new MutableLiveData<>();

    public void loadMaterial(int episodeId){
        VideoApi.get()
                .getMaterialInfo(episodeId)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> {
                    // postValue hands the value to the main thread. If a later value is posted
                    // before that runs, observers see only the later one.
                    materialData.postValue(Resource.loading());
                })
                .subscribe(new ApiObserverCommon<BaseRsp<MaterialInfoBean>>(0) {
                    @Override
                    public void onFailure(Throwable e) {
                        // The base observer's failure handling runs before the error is posted.
                        super.onFailure(e);

                        // The message is empty, so observers learn only that the request failed,
                        // not why.
                        materialData.postValue(Resource.error(""));

                    }

                    @Override
                    public void onSuccess(BaseRsp<MaterialInfoBean> o) {
                        materialData.postValue(Resource.success(o.getData()));
                    }
                });
    }

    /**
     * The section id is passed straight to the episode-info request.
     */
    public void loadEpisode(long sectionId){
        VideoApi.get()
                .getEpisodeInfo(sectionId)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> {
                    episodeData.postValue(Resource.loading());
                })
                .subscribe(new ApiObserverCommon<BaseRsp<EpisodeInfo>>(0) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        episodeData.postValue(Resource.error(""));

                    }

                    @Override
                    public void onSuccess(BaseRsp<EpisodeInfo> o) {
                        episodeData.postValue(Resource.success(o.getData()));
                    }
                });
    }

    /**
     * The parameters arrive as homePage, user_col_id, episodeId, but getColumns takes episodeId
     * first. Callers must follow this method's order, not the request's.
     */
    public void loadColumns(int homePage,long user_col_id,long episodeId){
        VideoApi.get()
                .getColumns(episodeId,homePage,user_col_id)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> {
                    columnsData.postValue(Resource.loading());
                })
                .subscribe(new ApiObserverCommon<BaseRsp<List<ColumnItemBean>>>(0) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Only the columns and remind loads also print the stack trace.
                        e.printStackTrace();
                        columnsData.postValue(Resource.error(""));

                    }

                    @Override
                    public void onSuccess(BaseRsp<List<ColumnItemBean>> o) {
                        columnsData.postValue(Resource.success(o.getData()));
                    }
                });
    }

    /**
     * Remind data is fetched for one column within an episode, both ids passed in that order.
     */
    public void loadRemind(long episodeId,long columnId){
        VideoApi.get()
                .getRemind(episodeId,columnId)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> {
                    remindData.postValue(Resource.loading());
                })
                .subscribe(new ApiObserverCommon<BaseRsp<RemindBean>>(0) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        e.printStackTrace();
                        remindData.postValue(Resource.error(""));

                    }

                    @Override
                    public void onSuccess(BaseRsp<RemindBean> o) {
                        remindData.postValue(Resource.success(o.getData()));
                    }
                });
    }

    /**
     * The result is kept as raw JSON, so parsing is left to whoever observes jsonData.
     */
    public void loadExtraData(String name,int homePage,String branchCode){
        VideoApi.get()
                .getExtraData(name,homePage,branchCode)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> {
                    jsonData.postValue(Resource.loading());
                })
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(0) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);

                        jsonData.postValue(Resource.error(""));

                    }

                    @Override
                    public void onSuccess(BaseRsp<JsonElement> o) {
                        jsonData.postValue(Resource.success(o.getData()));
                    }
                });
    }

}
