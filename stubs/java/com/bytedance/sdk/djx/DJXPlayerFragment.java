// Stand-in for the Pangrowth drama SDK's player page (the fragment its widgets hand out). No video is
// decoded: "playing" an episode reports it to the app's listener with the SDK's map keys. A tap on the
// page pauses or continues; the page plays when resumed and pauses when paused. In the detail player an
// episode past the free ones, not unlocked yet, goes through the app's unlock listener first (start, the
// app's own ad, reward verified => that many episodes unlocked and played). In the feed, a tap on the
// drama title hands the drama to the app's enter delegate. finishEpisode() is the end of an episode.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DJXPlayerFragment extends Fragment {
    private List<DJXDrama> dramas;
    private DJXDramaDetailConfig detailConfig;
    private DJXWidgetDrawParams drawParams;
    private final Set<Integer> unlocked = new HashSet<>();
    /** Detail: the episode (1-based). Feed: the drama's position (0-based). */
    private int current;
    private boolean playing;
    private boolean started;
    private boolean released;
    private TextView titleView;

    static DJXPlayerFragment detail(List<DJXDrama> dramas, DJXWidgetDramaDetailParams params) {
        DJXPlayerFragment f = new DJXPlayerFragment();
        f.dramas = dramas;
        f.detailConfig = params.config;
        f.current = Math.max(1, params.index);
        return f;
    }

    static DJXPlayerFragment draw(List<DJXDrama> dramas, DJXWidgetDrawParams params) {
        DJXPlayerFragment f = new DJXPlayerFragment();
        f.dramas = dramas;
        f.drawParams = params;
        return f;
    }

    private boolean isDetail() {
        return detailConfig != null;
    }

    private IDJXListener listener() {
        if (isDetail()) return detailConfig.listener;
        return drawParams == null ? null : drawParams.listener;
    }

    private DJXDrama drama() {
        if (dramas == null || dramas.isEmpty()) return null;
        return isDetail() ? dramas.get(0) : dramas.get(Math.min(current, dramas.size() - 1));
    }

    int currentIndex() {
        return current;
    }

    public boolean isPlaying() {
        return playing;
    }

    private Map<String, Object> map() {
        Map<String, Object> map = new HashMap<>();
        DJXDrama d = drama();
        if (d == null) return map;
        map.put("drama_id", d.id);
        map.put("title", d.title);
        map.put("cover_image", d.coverImage);
        map.put("type", d.type);
        map.put("status", d.status);
        map.put("total", d.total);
        map.put("index", isDetail() ? current : d.index);
        map.put("desc", d.desc);
        map.put("script_name", d.scriptName);
        map.put("script_author", d.scriptAuthor);
        return map;
    }

    private boolean locked(int index) {
        if (!isDetail() || detailConfig.unlockListener == null) return false;
        return index > detailConfig.freeSet && !unlocked.contains(index);
    }

    private void showTitle() {
        DJXDrama d = drama();
        if (titleView != null) {
            titleView.setText(d == null ? "" : d.title + (isDetail() ? " 第" + current + "集" : ""));
        }
    }

    /** Plays the given episode (detail) or drama position (feed). */
    void playAt(int index) {
        if (released || drama() == null) return;
        if (!isDetail()) {
            int position = Math.max(0, Math.min(index, dramas.size() - 1));
            if (position != current) {
                current = position;
                IDJXListener l = listener();
                if (l != null) l.onDJXPageChange(position, map());
            }
            play();
            return;
        }
        DJXDrama d = drama();
        int episode = Math.max(1, Math.min(index, Math.max(d.total, 1)));
        if (episode != current) {
            current = episode;
            IDJXListener l = listener();
            if (l != null) l.onDJXPageChange(episode - 1, map());
        }
        if (locked(episode)) {
            startUnlock(d, episode);
        } else {
            play();
        }
    }

    private void startUnlock(DJXDrama d, int episode) {
        if (playing) pause();
        final IDJXDramaUnlockListener unlock = detailConfig.unlockListener;
        d.index = episode;
        unlock.unlockFlowStart(d, info -> onUnlockConfirmed(d, episode, info), map());
    }

    private void onUnlockConfirmed(DJXDrama d, int episode, DJXDramaUnlockInfo info) {
        final IDJXDramaUnlockListener unlock = detailConfig.unlockListener;
        if (info == null || info.cancelUnlock) {
            unlock.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_CANCEL, map());
            return;
        }
        unlock.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String price) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                if (result != null && result.isRewardValid()) {
                    for (int i = 0; i < Math.max(1, info.lockSet); i++) unlocked.add(episode + i);
                    unlock.unlockFlowEnd(d, null, map());
                    if (current == episode) play();
                } else {
                    unlock.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_AD_NOT_SHOWN, map());
                }
            }
        });
    }

    private void play() {
        if (released || drama() == null || playing) return;
        playing = true;
        showTitle();
        IDJXListener l = listener();
        if (l == null) return;
        if (started) {
            l.onDJXVideoContinue(map());
        } else {
            started = true;
            l.onDJXVideoPlay(map());
        }
    }

    private void pause() {
        if (!playing) return;
        playing = false;
        IDJXListener l = listener();
        if (l != null) l.onDJXVideoPause(map());
    }

    /** The current episode (or feed video) played to its end: reported, then the next one starts. */
    public void finishEpisode() {
        if (!playing) return;
        playing = false;
        started = false;
        IDJXListener l = listener();
        if (l != null) {
            l.onDJXVideoCompletion(map());
            l.onDJXVideoOver(map());
        }
        DJXDrama d = drama();
        if (isDetail()) {
            if (d != null && current < d.total && detailConfig.infiniteScrollEnabled) playAt(current + 1);
        } else if (current < dramas.size() - 1) {
            playAt(current + 1);
        }
    }

    void refresh() {
        if (isDetail()) return;
        dramas = DJXSdk.dramas();
        current = 0;
        playing = false;
        started = false;
        IDJXListener l = listener();
        if (l instanceof IDJXDrawListener) ((IDJXDrawListener) l).onDJXRefreshFinish();
        if (isResumed()) play();
    }

    void release() {
        playing = false;
        released = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> {
            if (playing) pause();
            else playAt(current);
        });
        titleView = new TextView(inflater.getContext());
        if (!isDetail() && drawParams != null && drawParams.enterDelegate != null && !drawParams.hideDramaEnter) {
            titleView.setOnClickListener(v -> {
                DJXDrama d = drama();
                if (d != null) drawParams.enterDelegate.onEnter(v.getContext(), d, v.getHeight());
            });
        }
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showTitle();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drama() == null) {
            IDJXListener l = listener();
            if (l != null) l.onDJXRequestFail(-1, "no drama", new HashMap<>());
            return;
        }
        playAt(current);
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
