// Stand-in for the Pangrowth drama SDK's widget factory: a detail widget plays one drama's episodes, a
// feed (draw) widget plays the first episode of each drama the SDK serves; both show DJXPlayerFragment.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DJXWidgetFactory implements IDJXWidgetFactory {

    private static final class Widget implements IDJXWidget {
        private final DJXPlayerFragment fragment;

        Widget(DJXPlayerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public int getCurrentDramaIndex() {
            return fragment.currentIndex();
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            fragment.playAt(index);
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        @Override
        public void refresh() {
            fragment.refresh();
        }

        @Override
        public void destroy() {
            fragment.release();
        }
    }

    private static DJXDrama find(long id) {
        for (DJXDrama drama : DJXSdk.dramas()) {
            if (drama.id == id) return drama;
        }
        return null;
    }

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DJXDrama drama = find(params.dramaId);
        List<DJXDrama> list = drama == null ? Collections.<DJXDrama>emptyList() : Collections.singletonList(drama);
        return new Widget(DJXPlayerFragment.detail(list, params));
    }

    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new Widget(DJXPlayerFragment.draw(new ArrayList<>(DJXSdk.dramas()), params));
    }
}
