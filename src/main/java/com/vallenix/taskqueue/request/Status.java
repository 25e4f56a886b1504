package com.vallenix.taskqueue.request;

/**
 * The state of a download task.
 */
public enum Status {
    NONE("下载"), WAITING("等待中"), RUNNING("下载中"), PAUSED("已暂停"), FINISHED("已下载"), FAILED("下载失败");

    public final String label;

    Status(String label) {
        this.label = label;
    }
}
