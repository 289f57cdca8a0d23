// Stand-in for the Pangrowth content SDK's widget interface (com.bytedance.sdk.dp.IDPWidget).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();

    void refresh();

    void setCurrentPage(int page);

    void pauseForWatchTogether();

    void resumeForWatchTogether();

    void destroy();
}
