package com.vallenix.android.downloader;

/**
 * The description of a file to download (see unnamed.DownloadEntry); its callers read no detail of it.
 */
public class FileMeta {
}
