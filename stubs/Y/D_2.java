// Stand-in for Media3's ExoPlayer implementation: plain fields, and methods that keep what they are given.
package Y;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public Z.c_2 q;
    public Object M;
    public U.m_2 l = new U.m_2();
    public int D;
    public int E;
    public boolean F;
    public c0_2 Z;
    public int a0;
    public long b0;
    public List o = new ArrayList();
    public R.O_2 n = new R.O_2();
    public boolean playWhenReady;
    public int playWhenReadyChange;
    public int playWhenReadyReason;
    public R.Q_2 timeline = new R.Q_2();
    public Object[] published;

    public boolean z() {
        return playWhenReady;
    }

    public void O(int playerCommand, int reason, boolean playWhenReady) {
        this.playWhenReadyChange = playerCommand;
        this.playWhenReadyReason = reason;
        this.playWhenReady = playWhenReady;
    }

    /**
     * Returns a separate field, not Z's timeline; ExoPlayer returns its playback info's timeline.
     */
    public R.Q_2 v() {
        return timeline;
    }

    /**
     * Only stores the info and some arguments; ExoPlayer's update also notifies its listeners of
     * the changes.
     */
    public void P(c0_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        Z = playbackInfo;
        published = new Object[]{playbackInfo, positionDiscontinuity, discontinuityReason, discontinuityWindowStartPositionUs};
    }
}
