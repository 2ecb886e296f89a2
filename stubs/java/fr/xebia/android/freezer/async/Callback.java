// Stand-in for Freezer's async Callback interface.
package fr.xebia.android.freezer.async;

public interface Callback<T> {
    void onSuccess(T data);
}
