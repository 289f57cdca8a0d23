// Stand-in for BannerViewPager's page adapter (com.zhpan, not served): inflates each page from
// getLayoutId() and binds it with bindData(); with looping on, the pages repeat endlessly.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_PAGES = 500;
    protected final List<T> mList = new ArrayList<>();
    boolean canLoop;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mList.size();
    }

    int realPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = realPosition(position);
        bindData(holder, mList.get(real), real, mList.size());
    }

    @Override
    public int getItemCount() {
        return canLoop && mList.size() > 1 ? mList.size() * LOOP_PAGES : mList.size();
    }
}
