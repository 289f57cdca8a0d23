// Stand-in for the Pangrowth drama SDK's data service: answers from the dramas handed to DJXSdk.setDramas,
// paged (pages count from 1), by id, by category (the drama's type) and by title (fuzzy: contains).
// A request before a successful start fails as the SDK does.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DJXService implements IDJXService {
    static final int ERROR_NOT_STARTED = -1;

    private static List<DJXDrama> page(List<DJXDrama> all, int page, int count) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * count);
        if (count <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private static boolean failIfNotStarted(IDJXDramaCallback callback) {
        if (DJXSdk.isStartSuccess()) return false;
        if (callback != null) callback.onError(ERROR_NOT_STARTED, "DJXSdk not started");
        return true;
    }

    private static void answer(IDJXDramaCallback callback, List<DJXDrama> list, int total) {
        if (callback == null) return;
        Map<String, Object> info = new HashMap<>();
        info.put("total", total);
        callback.onSuccess(list, info);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean isAsc, IDJXDramaCallback callback) {
        if (failIfNotStarted(callback)) return;
        List<DJXDrama> all = DJXSdk.dramas();
        if (!isAsc) java.util.Collections.reverse(all);
        answer(callback, page(all, page, count), all.size());
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback) {
        if (failIfNotStarted(callback)) return;
        List<DJXDrama> found = new ArrayList<>();
        if (dramaIds != null) {
            for (DJXDrama drama : DJXSdk.dramas()) {
                if (dramaIds.contains(drama.id)) found.add(drama);
            }
        }
        answer(callback, found, found.size());
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXDramaCallback callback) {
        if (failIfNotStarted(callback)) return;
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama drama : DJXSdk.dramas()) {
            if (category == null || category.equals(drama.type)) found.add(drama);
        }
        answer(callback, page(found, page, count), found.size());
    }

    @Override
    public void searchDrama(String keyword, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        if (failIfNotStarted(callback)) return;
        List<DJXDrama> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword;
        for (DJXDrama drama : DJXSdk.dramas()) {
            String title = drama.title == null ? "" : drama.title;
            if (isFuzzy ? title.contains(key) : title.equals(key)) found.add(drama);
        }
        answer(callback, page(found, page, count), found.size());
    }
}
