// Stand-in for JiaoZiVideoPlayer 6 (not served by any registry): a tap plays the url in an android.widget.VideoView.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JZVideoPlayer extends FrameLayout {
    private static JZVideoPlayer current;
    public String url;
    private VideoView videoView;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> play());
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
    }

    private void play() {
        releaseAllVideos();
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setVideoPath(url);
        videoView.start();
        current = this;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current.removeView(current.videoView);
            current = null;
        }
    }

    /** The player never goes full screen here, so there is none to leave: back is not consumed. */
    public static boolean backPress() {
        return false;
    }
}
