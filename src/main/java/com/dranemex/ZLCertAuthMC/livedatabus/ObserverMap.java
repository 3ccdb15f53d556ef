package com.dranemex.ZLCertAuthMC.livedatabus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按注册顺序保存观察者
 */
public class ObserverMap<K, V> {

    private final Map<K, V> map = new LinkedHashMap<>();

    /**
     * 已存在时返回原来的值且不替换
     */
    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    /**
     * 遍历的是当前快照，分发过程中增删观察者不影响本次遍历
     */
    public Iterator<Map.Entry<K, V>> snapshotIterator() {
        return new ArrayList<>(map.entrySet()).iterator();
    }
}
