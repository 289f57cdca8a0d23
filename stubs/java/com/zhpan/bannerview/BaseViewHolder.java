// Stand-in for BannerViewPager's page holder (com.zhpan, not served): finds the page's views.
package com.zhpan.bannerview;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
