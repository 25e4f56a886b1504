/*
 * Wraps a request whose raw response string is parsed in one step into ApiResult, a holder with a
 * single code string; the protected constructor passes null for both BaseApi arguments.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;

import unnamed.BaseApi;
import unnamed.GsonProvider;

public final class LecturePcCodeApi extends BaseApi {

    @Override
    public Object parse(String response) {
        return GsonProvider.gson().fromJson(response, ApiResult.class);
    }

    protected LecturePcCodeApi(){
        super(null, null);
    }

    public static class ApiResult extends BaseData {
        String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    };
}
