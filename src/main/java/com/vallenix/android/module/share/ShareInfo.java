package com.vallenix.android.module.share;

/**
 * What is shared to a channel: a title and text, an image (a local path or a URL) and the page it
 * leads to; the app's ShareInfo, under the name the share module's callers import.
 */
public class ShareInfo extends com.vallenix.android.uni.data.ShareInfo {
}
