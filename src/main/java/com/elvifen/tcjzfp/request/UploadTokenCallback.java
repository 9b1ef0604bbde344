/*
 * Receives the upload token string that QiniuTokenLoader reads from the reply.
 */
package com.elvifen.tcjzfp.request;

public interface UploadTokenCallback {
    void onToken(String uploadToken);
}
