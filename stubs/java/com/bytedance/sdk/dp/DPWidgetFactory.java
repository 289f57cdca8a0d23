// Stand-in for the Pangrowth content SDK's widget factory: a feed (draw) widget over the videos the SDK
// serves, shown by DPDrawFragment; notifyUserInfo keeps the user the app signed in.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

final class DPWidgetFactory implements IDPWidgetFactory {
    static DPUser user;

    private static final class Widget implements IDPWidget {
        private final DPDrawFragment fragment;

        Widget(DPDrawFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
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
        public void setCurrentPage(int page) {
            fragment.playAt(page);
        }

        @Override
        public void pauseForWatchTogether() {
            fragment.pause();
        }

        @Override
        public void resumeForWatchTogether() {
            if (fragment.isResumed()) fragment.play();
        }

        @Override
        public void destroy() {
            fragment.release();
        }
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new Widget(new DPDrawFragment(DPSdk.videos(), params));
    }

    @Override
    public void notifyUserInfo(DPUser dpUser) {
        user = dpUser;
    }
}
