package com.elvifen.tcjzfp.request;

public interface FollowCallback {
    /** "关注成功" / "取消关注成功" on success, else the server's message */
    void onResult(String message);
}
