package com.vallenix.android.retrofit.data;

/**
 * A reply of the question bank (ti) APIs; it has the same envelope as {@link BaseRsp}.
 */
public class TiRsp<T> extends BaseRsp<T> {
}
