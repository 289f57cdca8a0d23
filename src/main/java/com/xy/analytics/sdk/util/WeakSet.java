package com.xy.analytics.sdk.util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 弱引用集合: 元素不再被别处引用时自动移出
 */
public class WeakSet<T> {
    private final Set<T> set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public boolean add(T t) {
        return set.add(t);
    }

    public boolean contains(T t) {
        return set.contains(t);
    }
}
