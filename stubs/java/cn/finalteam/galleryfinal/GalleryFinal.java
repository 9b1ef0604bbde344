// Stand-in for GalleryFinal 1.4 (not served by any registry): hands over the newest pictures of the device's Pictures folder.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config.mutiSelectMaxSize, callback);
    }

    /** Picks the newest jpg/jpeg/png files, at most max of them. */
    private static void open(int requestCode, int max, OnHanlderResultCallback callback) {
        // GalleryFinal opens a screen where the user chooses pictures and reports the choice
        // later. This stub shows no screen and calls the callback before open returns.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png)"));
        List<PhotoInfo> photos = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (int i = 0; i < files.length && i < max; i++) photos.add(new PhotoInfo(files[i].getPath()));
        }
        if (photos.isEmpty()) callback.onHanlderFailure(requestCode, "没有图片");
        else callback.onHanlderSuccess(requestCode, photos);
    }
}
