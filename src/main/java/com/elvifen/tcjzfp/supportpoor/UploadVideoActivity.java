/*
 * Reuses the picture upload screen for a single video, which the system content picker supplies in
 * place of the gallery. The result comes back in onActivityResult. There the picked Uri becomes a
 * file path that replaces paths, so submitting works as for pictures, with file_type "2".
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 上传视频：同 UploadPicActivity，视频由系统的内容选择器选取，file_type 为 "2"。
 */
public class UploadVideoActivity extends UploadPicActivity {

    @Override
    protected String fileType() {
        return "2";
    }

    @Override
    protected void pickFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Kept as the path when the Uri is not a content one, or the media query finds no row.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            // A content Uri is turned into a file path through the media store's DATA column,
            // since the uploader takes a path.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        paths.clear();
        paths.add(path);
        showFiles();
    }
}
