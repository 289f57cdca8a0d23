// Stand-in for the Pangrowth drama SDK's data service interface (com.bytedance.sdk.djx.IDJXService).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    interface IDJXDramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<DJXDrama> dataList, Map<String, Object> info);
    }

    void requestAllDrama(int page, int count, boolean isAsc, IDJXDramaCallback callback);

    void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, IDJXDramaCallback callback);

    void searchDrama(String keyword, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);
}
