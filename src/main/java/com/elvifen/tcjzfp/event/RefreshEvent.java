package com.elvifen.tcjzfp.event;

/** Posted on the EventBus after an upload, so the open record lists reload. */
public class RefreshEvent {
    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
