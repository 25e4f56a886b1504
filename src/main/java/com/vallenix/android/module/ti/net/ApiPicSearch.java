package com.vallenix.android.module.ti.net;

/**
 * The question search service: searching questions by text or by a photo of one.
 */
public interface ApiPicSearch {

    String baseUrl = "https://search.app.example";
}
