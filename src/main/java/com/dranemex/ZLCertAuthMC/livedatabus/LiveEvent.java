/*
 * Delivers values to observers bound to a LifecycleOwner, calling onChanged only while the owner
 * is at least getActiveStateMinimum and dropping the observer once the owner is destroyed.
 * setValue raises version, stores data and runs dispatch; considerNotify compares each wrapper's
 * lastVersion with version, so one value reaches an observer at most once. observe seeds a new
 * wrapper's lastVersion with the current version, so a late observer sees only values set after it
 * registered. postValue hands a PostValueTask to MainThreadExecutor, whose run calls setValue; the
 * counters and flags are kept without locks, and setValue and removeObserver throw off the main
 * thread.
 */
package com.dranemex.ZLCertAuthMC.livedatabus;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;

@SuppressLint("RestrictedApi")
public abstract class LiveEvent<T> {
    /**
     * Marker held in data before any setValue; it is never handed to an observer, because version
     * and every lastVersion start at -1 and -1 >= -1 blocks delivery.
     */
    private static final Object NOT_SET = new Object();
    private boolean dispatchInvalidated;
    private boolean dispatching;
    private final Object dataLock = new Object();

    /**
     * save all observeres to a map
     * 保存注册的观察者们
     */
    @SuppressLint("RestrictedApi")
    private ObserverMap<Observer<T>, ObserverWrapper> observers;

    /**
     * 被激活状态的观察者数量
     */
    private int activeCount;

    /**
     * volatile 不会出现工作拷贝（working copy）
     */
    private volatile Object data;

    private volatile Object pendingData;
    /**
     * 数据版本号，当数据被修改的时候会自增1，通知时比较版本号
     */
    private int version;

    {
        observers = new ObserverMap<>();
        activeCount = 0;
        pendingData = data = NOT_SET;
        // Starts at -1 so the first setValue makes it 0, just above the -1 each wrapper starts
        // with.
        version = -1;
    }
    /**
     * 生命周期改变回调
     */
    class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner lifecycle;

        LifecycleBoundObserver(LifecycleOwner lifecycle, Observer<T> observer) {
            super(observer);
            this.lifecycle = lifecycle;
        }

        /**
         * Called by the owner's Lifecycle on each event. On DESTROYED the wrapper removes itself
         * through removeObserver, which also unregisters it from the lifecycle; any other event
         * turns the current state into active or inactive.
         */
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            //生命周期已销毁时移除观察者
            if (lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        /**
         * isAtLeast follows the state order, so with the CREATED minimum the states CREATED,
         * STARTED and RESUMED count as active and INITIALIZED and DESTROYED do not.
         */
        @Override
        boolean shouldBeActive() {
            return lifecycle.getLifecycle().getCurrentState().isAtLeast(getActiveStateMinimum());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return lifecycle == owner;
        }

        @Override
        void detachObserver() {
            lifecycle.getLifecycle().removeObserver(this);
        }
    }

    /**
     * 观察者包装类
     */
    private abstract class ObserverWrapper {
        final Observer<T> observer;
        boolean active;

        //记录上一次更新的版本，如果版本一致，表示数据无更新
        int lastVersion = -1;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        /**
         * 判断该Observer是否是Active的，由子类实现
         */
        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachObserver() {
        }

        /**
         * Keeps activeCount equal to the number of active wrappers. Example: two active wrappers
         * give 2; one going inactive gives 1 with no callback; the second going inactive gives 0
         * and onInactive runs. A wrapper turning active dispatches to itself alone, so it gets the
         * current value only if its lastVersion is older.
         */
        void activeStateChanged(boolean newActive) {
            //如果改变后的状态和之前状态都一致，则没有改变
            if (newActive == active) {
                return;
            }
            // immediately set active state, so we'd never dispatch anything to inactive
            // owner
            //记录是否是激活状态
            active = newActive;
            boolean wasInactive = activeCount == 0;
            //记录激活状态数量
            //当有一个变成激活状态就自增1, 当有一个变成非激活状态就自减1
            activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                //当从0变成1
                onActive();
            }
            if (activeCount == 0 && !active) {
                //当组件处于非激活状态，并且所有的Observer都处于非激活状态
                onInactive();
            }
            //当前被激活，通知数据更新
            if (active) {
                dispatch(this);
            }
        }
    }

    /**
     * 这个方法由子类覆写，用以被在设置成激活状态时被调用
     */
    protected void onActive() {
    }

    /**
     * 这个方法由子类覆写，在没有激活的观察者时被调用
     */
    protected void onInactive() {
    }

    /**
     * 被激活最小状态为CREATED
     */
    protected Lifecycle.State getActiveStateMinimum() {
        return Lifecycle.State.CREATED;
    }

    /**
     * 组件中的数据被修改，分发给所有的Observer
     */
    private void dispatch(ObserverWrapper initiator) {
        // A dispatch started from inside onChanged, for example by a setValue call there, only
        // sets dispatchInvalidated and returns, so dispatch never recurses and the running loop
        // picks up the newer version.
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        // Example with observers A then B when A's onChanged calls setValue: the check after A
        // breaks out, the do-while sees the flag and starts over with initiator null, so A and B
        // both get the newer version and B never gets the older one.
        do {
            dispatchInvalidated = false;
            if (initiator == null) {
                //检测需要被通知的Observer
                for (Iterator<Map.Entry<Observer<T>, ObserverWrapper>> iterator = observers
                        .snapshotIterator();
                        iterator.hasNext(); ) {
                    considerNotify(iterator.next()
                            .getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            } else {
                considerNotify(initiator);
                initiator = null;
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    /**
     * 检测该Observer是否需要被通知
     */
    private void considerNotify(ObserverWrapper observer) {
        //组件被置成非激活状态，没有必要通知
        if (!observer.active) {
            return;
        }
        //保存的Observer状态为非激活状态，并且Observer的状态还是非激活状态，没有必要通知
        if (!observer.shouldBeActive()) {
            // The owner's state can fall below the minimum before its lifecycle event arrives;
            // this marks the wrapper inactive at once instead of delivering.
            observer.activeStateChanged(false);
            return;
        }
        //如果lastVersion(Observer记录的老版本) >= 最新的版本，没有必要通知
        if (observer.lastVersion >= version) {
            // Already holds this version or newer: a wrapper registered by observe at version 3
            // sees 3 >= 3 and is skipped until setValue makes it 4.
            return;
        }
        //记录最新的version
        observer.lastVersion = version;
        //调用回调
        observer.observer.onChanged((T) data);
    }


    /**
     * 主线程检测
     */
    private static void assertMainThread(String methodName) {
        if (!com.dranemex.ZLCertAuthMC.livedatabus.MainThreadExecutor.getInstance()
                .isMainThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }

    /**
     * 注册Observer
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        //Activity destroy直接return
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        //LifecycleBoundObserver监听当前组件的Active状态变化
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        //当新观察者到来的时候，设置为最新状态的version
        wrapper.lastVersion = getVersion();
        //wrapper放进observers
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // A non-null existing means this observer object was already registered; reusing it with a
        // different owner throws, while the same owner returns without adding the newly built
        // wrapper.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        //添加到owner的生命周期
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * 移除Observer
     */
    public void removeObserver(final Observer<T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        // Detaches from the lifecycle first so no later event reactivates the removed wrapper,
        // then deactivates it to keep activeCount and onInactive correct.
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    /**
     * 子线程调用，内部会切换到UI线程再setValue
     */
    public void postValue(T value) {
        // Each call posts its own task holding its own value, so quick successive posts are not
        // merged; each task calls setValue with its value when run.
        com.dranemex.ZLCertAuthMC.livedatabus.MainThreadExecutor.getInstance()
                .post(new PostValueTask(value));
    }

    /**
     * Each call bumps version even when the value equals the previous one, so active observers are
     * notified again.
     */
    public void setValue(T value) {
        assertMainThread("setValue");
        //version自增
        version++;
        data = value;
        dispatch(null);
    }

    private class PostValueTask implements Runnable {
        private Object value;

        public PostValueTask(Object value) {
            this.value = value;
        }

        @Override
        public void run() {
            // 在主线程执行setValue
            setValue((T) value);
        }
    }

    int getVersion() {
        return version;
    }
}
