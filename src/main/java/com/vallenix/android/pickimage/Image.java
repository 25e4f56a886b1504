package com.vallenix.android.pickimage;

import java.io.Serializable;

/**
 * A picked image, by its path or URL.
 */
public class Image implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
