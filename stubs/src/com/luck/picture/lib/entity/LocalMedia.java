// Stand-in for PictureSelector (com.luck.picture.lib): one picked media file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The picked file as a readable local path (no compression is done). */
    public String getCompressPath() {
        return path;
    }
}
