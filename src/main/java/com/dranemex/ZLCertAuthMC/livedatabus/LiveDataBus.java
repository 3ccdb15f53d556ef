package com.dranemex.ZLCertAuthMC.livedatabus;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字区分的事件通道，例如 DESTORY_ACTIVITY_PWD：一处 postValue，所有观察该通道的界面收到
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, LiveEvent<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> LiveEvent<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new LiveEvent<Object>() {
            });
        }
        return (LiveEvent<T>) bus.get(key);
    }

    public LiveEvent<Object> with(String key) {
        return with(key, Object.class);
    }
}
