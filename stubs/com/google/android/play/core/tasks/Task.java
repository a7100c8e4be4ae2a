// Stand-in for Play Core's tasks.Task: the outcome of a Play Core call, whether it succeeded and
// its result; listeners are told once it has completed.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
