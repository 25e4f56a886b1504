package com.vallenix.android.zhaojiao.common.utils;

/**
 * The state of a load: started, finished with data, or failed.
 */
public enum Status {
    Start, Success, Error
}
