// Stand-in for the Pangrowth content SDK's feed page (the fragment its draw widget hands out). No video is
// decoded: the page loads the served videos (request start/success), "plays" one by reporting it to the
// app's listener with its map, pauses/continues on a tap and with the page's lifecycle, and moves on with
// setCurrentPage. The refresh finishes once the loaded videos are handed over; a page change is reported
// after the new page's quiz is bound. With quizMode 1 a video that carries options gets the app's quiz view and its data; the
// app's answer is reported back and kept. finishVideo() is the end of the current video; the move to the next one is
// left to the app (setCurrentPage).
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawFragment extends Fragment {
    private List<Map<String, Object>> videos;
    private final DPWidgetDrawParams params;
    private final Map<Integer, Integer> lastAnswers = new HashMap<>();
    private int current;
    private boolean playing;
    private boolean started;
    private boolean loaded;
    private boolean released;
    private FrameLayout root;
    private TextView titleView;
    private View quizView;

    public DPDrawFragment() {
        this(new ArrayList<>(), DPWidgetDrawParams.obtain());
    }

    DPDrawFragment(List<Map<String, Object>> videos, DPWidgetDrawParams params) {
        this.videos = videos;
        this.params = params;
    }

    private IDPDrawListener listener() {
        return params == null ? null : params.listener;
    }

    private Map<String, Object> map() {
        if (videos.isEmpty()) return new HashMap<>();
        return new HashMap<>(videos.get(current));
    }

    public boolean isPlaying() {
        return playing;
    }

    private void load() {
        IDPDrawListener l = listener();
        if (l != null) l.onDPRequestStart(new HashMap<>());
        loaded = true;
        if (l == null) return;
        if (videos.isEmpty()) {
            l.onDPRequestFail(-1, "no video", new HashMap<>());
        } else {
            l.onDPRequestSuccess(new ArrayList<>(videos));
            l.onDPRefreshFinish();
        }
    }

    @SuppressWarnings("unchecked")
    private void bindQuiz() {
        IDPDrawListener l = listener();
        if (root == null || l == null || params.quizMode != 1) return;
        if (quizView != null) {
            root.removeView(quizView);
            quizView = null;
        }
        Map<String, Object> map = map();
        Object options = map.get("options");
        if (!(options instanceof List)) return;
        quizView = l.onCreateQuizView(root);
        if (quizView == null) return;
        if (quizView.getParent() == null) {
            root.addView(quizView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        Object answer = map.get("answer");
        final int page = current;
        Integer last = lastAnswers.get(page);
        l.onQuizBindData(quizView, new ArrayList<>((List<String>) options),
                answer instanceof Number ? ((Number) answer).intValue() : -1,
                last == null ? -1 : last,
                answerIndex -> {
                    lastAnswers.put(page, answerIndex);
                    IDPDrawListener listener = listener();
                    if (listener != null) {
                        listener.onDPReportResult(true);
                        listener.onDPReportResult(true, map);
                    }
                }, map);
    }

    void playAt(int page) {
        if (released || videos.isEmpty()) return;
        int position = Math.max(0, Math.min(page, videos.size() - 1));
        if (position != current) {
            pause();
            current = position;
            started = false;
            bindQuiz();
            IDPDrawListener l = listener();
            if (l != null) {
                l.onDPPageChange(position);
                l.onDPPageChange(position, map());
            }
        }
        play();
    }

    void play() {
        if (released || videos.isEmpty() || playing) return;
        playing = true;
        if (titleView != null) titleView.setText(String.valueOf(map().get("title")));
        IDPDrawListener l = listener();
        if (l == null) return;
        if (started) {
            l.onDPVideoContinue(map());
        } else {
            started = true;
            l.onDPVideoPlay(map());
        }
    }

    void pause() {
        if (!playing) return;
        playing = false;
        IDPDrawListener l = listener();
        if (l != null) l.onDPVideoPause(map());
    }

    /** The current video played to its end: reported; the app moves on. */
    public void finishVideo() {
        if (!playing) return;
        playing = false;
        started = false;
        IDPDrawListener l = listener();
        if (l != null) {
            l.onDPVideoCompletion(map());
            l.onDPVideoOver(map());
        }
    }

    void refresh() {
        pause();
        videos = DPSdk.videos();
        current = 0;
        started = false;
        load();
        bindQuiz();
        if (isResumed()) play();
    }

    void release() {
        playing = false;
        released = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> {
            if (playing) pause();
            else play();
        });
        titleView = new TextView(inflater.getContext());
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!loaded) load();
        bindQuiz();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IDPDrawListener l = listener();
        if (l != null) l.onDPPageStateChanged(DPPageState.ON_RESUME);
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
        IDPDrawListener l = listener();
        if (l != null) l.onDPPageStateChanged(DPPageState.ON_PAUSE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
