// Stand-in for androidx.lifecycle:livedata-core's Observer (an AAR, not served as a jar).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
