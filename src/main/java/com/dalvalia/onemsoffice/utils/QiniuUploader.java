/*
 * Builds one UploadManager per instance, pinned to the API root's host. Each upload's result goes
 * to the callback, and on success the key and server response become a URL through publicUrl.
 */
package com.dalvalia.onemsoffice.utils;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import api2.ApiUrls;

/**
 * Uploads a file with the Qiniu SDK to the backend's upload service (the host of ApiUrls.ROOT).
 * The callback gets the file's public URL, or the SDK's ResponseInfo on failure.
 */
public class QiniuUploader {

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(ResponseInfo info);
    }

    private final UploadManager uploadManager;

    public QiniuUploader() {
        Uri root = Uri.parse(ApiUrls.ROOT);
        // getPort is -1 when the root names no port, so only the host is used; with port 8080 the
        // zone host becomes host:8080.
        String host = root.getPort() > 0 ? root.getHost() + ":" + root.getPort() : root.getHost();
        Configuration configuration = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps("https".equals(root.getScheme()))
                .build();
        uploadManager = new UploadManager(configuration);
    }

    /** Uploads the file under the key with the (decoded) token. */
    public void upload(String filePath, String key, String token, UploadCallback callback) {
        uploadManager.put(filePath, key, token, (uploadedKey, info, response) -> {
            // Without a callback the upload still runs and its result is dropped.
            if (callback == null) {
                return;
            }
            // A null info or a non-OK status counts as failure, so onFailure may receive null.
            if (info != null && info.isOK()) {
                callback.onSuccess(publicUrl(uploadedKey, response));
            } else {
                callback.onFailure(info);
            }
        }, null);
    }

    public void uploadFile(String filePath, String key, String token, UploadCallback callback) {
        upload(filePath, key, token, callback);
    }

    private static String publicUrl(String key, JSONObject response) {
        // optString gives an empty string when url is absent, so a missing field and a null
        // response both fall back to ROOT plus files/ plus the key.
        String url = response == null ? "" : response.optString("url");
        return url.isEmpty() ? ApiUrls.ROOT + "files/" + key : url;
    }
}
