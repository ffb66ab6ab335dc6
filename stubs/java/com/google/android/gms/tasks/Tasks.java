// Stand-in for Play services' Tasks (not served here): makes finished tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        // The result is dropped here, unlike Play services.
        return new Task<>(null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(e);
    }
}
