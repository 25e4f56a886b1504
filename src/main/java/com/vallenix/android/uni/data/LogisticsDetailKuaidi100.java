package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A parcel's tracking as the courier's query page answers it: its number, carrier, state and the
 * steps it went through, newest first.
 */
public class LogisticsDetailKuaidi100 extends BaseData {
    private String nu;
    private String com;
    private String state;
    private List<Step> data;

    public List<Step> getData() {
        return data;
    }

    public static class Step extends BaseData {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
