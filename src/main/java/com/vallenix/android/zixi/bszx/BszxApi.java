/*
 * A Retrofit interface whose single GET call fetches recitation material for one material id,
 * wrapped in BaseRsp.
 */
package com.vallenix.android.zixi.bszx;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.bszx.data.ReciteMaterial;

import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.ApiCall;

public interface BszxApi {
    /**
     * The materialId argument fills the {materialId} path segment.
     */
    @GET("/recite/android/recite_subjects/{materialId}/material")
    ApiCall<BaseRsp<ReciteMaterial>> getReciteMaterial(@Path("materialId") long materialId);
}
