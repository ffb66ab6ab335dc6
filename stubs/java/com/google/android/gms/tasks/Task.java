// Stand-in for Play services' Task (not served here): an already finished task.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final Exception exception;

    Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Calls back at once on the caller's thread; Play services posts the callback to the main
        // thread.
        listener.onComplete(this);
        return this;
    }
}
