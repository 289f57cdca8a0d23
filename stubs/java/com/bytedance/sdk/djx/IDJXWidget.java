// Stand-in for the Pangrowth drama SDK's widget interface (com.bytedance.sdk.djx.IDJXWidget).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    boolean canBackPress();

    void refresh();

    void destroy();
}
