// Stand-in for libpag's PAGView (libpag renders through native code): a plain view that keeps
// its composition, repeat count, scale mode and progress, and tells its listeners when it
// plays, is cancelled or ends.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);
        void onAnimationEnd(PAGView view);
        void onAnimationCancel(PAGView view);
        void onAnimationRepeat(PAGView view);
        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode;
    private double progress;
    private boolean playing;

    public PAGView(Context context) { super(context); }

    public PAGView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PAGView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setComposition(PAGComposition composition) { this.composition = composition; }

    public PAGComposition getComposition() { return composition; }

    public void setRepeatCount(int count) { repeatCount = count; }

    public void setScaleMode(int mode) { scaleMode = mode; }

    public int getScaleMode() { return scaleMode; }

    public double getProgress() { return progress; }

    public void setProgress(double value) { progress = Math.max(0.0, Math.min(1.0, value)); }

    public boolean isPlaying() { return playing; }

    public void addListener(PAGViewListener listener) { if (listener != null) listeners.add(listener); }

    public void removeListener(PAGViewListener listener) { listeners.remove(listener); }

    public void play() {
        if (composition == null || playing) return;
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        // no frames to render: a finite animation runs to its end at once
        if (repeatCount > 0) {
            playing = false;
            progress = 1.0;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        }
    }

    /** Frees the rendering cache: with nothing cached a playing view stops. */
    public void freeCache() {
        stop();
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}
