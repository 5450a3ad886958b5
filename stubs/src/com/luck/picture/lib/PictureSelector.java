// Stand-in for PictureSelector (com.luck.picture.lib): picks an image through the system picker or camera and turns the result into local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored and only images are offered, unlike PictureSelector, which also picks
     * video or audio for its other types.
     */
    public Model openGallery(int mimeType) {
        return new Model(false);
    }

    public Model openCamera(int mimeType) {
        return new Model(true);
    }

    /** Turns a picker or camera result into local files in the app's cache folder. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
                    list.add(new LocalMedia(uri.getPath()));
                } else {
                    File out = cacheFile();
                    InputStream in = appContext.getContentResolver().openInputStream(uri);
                    OutputStream os = new FileOutputStream(out);
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                    os.close();
                    if (in != null) {
                        in.close();
                    }
                    list.add(new LocalMedia(out.getAbsolutePath()));
                }
            }
            Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumb instanceof Bitmap) {
                File out = cacheFile();
                OutputStream os = new FileOutputStream(out);
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.close();
                list.add(new LocalMedia(out.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static File cacheFile() {
        return new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
    }

    /** Chainable options; only the picker kind matters here. */
    public class Model {
        private final boolean camera;
        private int maxSelectNum = 1;
        private int selectionMode = 1;

        Model(boolean camera) {
            this.camera = camera;
        }

        public Model selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        public Model maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        /**
         * This option and those below it are ignored here, so no camera tile, compression or crop
         * screen appears, unlike PictureSelector, which honours them.
         */
        public Model isCamera(boolean b) {
            return this;
        }

        public Model compressMode(int mode) {
            return this;
        }

        public Model compress(boolean b) {
            return this;
        }

        public Model compressGrade(int grade) {
            return this;
        }

        public Model enableCrop(boolean b) {
            return this;
        }

        public Model rotateEnabled(boolean b) {
            return this;
        }

        public Model withAspectRatio(int x, int y) {
            return this;
        }

        public Model circleDimmedLayer(boolean b) {
            return this;
        }

        public Model showCropGrid(boolean b) {
            return this;
        }

        public Model showCropFrame(boolean b) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != 1 && maxSelectNum > 1);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
