/*
 * Base fragment that ties lifecycle callbacks to three shared facilities: a list of Retrofit calls
 * cancelled on destroy, a handler for posting work, and a visibility hook. onAttach stores the
 * host activity before onCreate runs, and onCreate then uses it to colour the status bar.
 * onFragmentVisible is raised from onActivityCreated or setUserVisibleHint, whichever comes first.
 */
package com.brasator.fontspro.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.brasator.fontspro.R;
import com.brasator.fontspro.utils.HandlerFactory;
import com.brasator.fontspro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseFragment extends AbstractSimpleFragment {

    /**
     * One handler for postExecute, postDelayExecute and removeCallback, so a runnable can only be
     * removed from the same handler it was posted to.
     */
    public Handler mExeHandler = HandlerFactory.getInstance();
    /**
     * Exists only from onCreate until onDestroy, which sets it to null, so addRequest works only
     * between those two callbacks.
     */
    private List<Call> mRequestList;
    public Activity mActivity;
    private long resumeTime;
    /**
     * Stops onActivityCreated from raising onFragmentVisible a second time after a visible hint
     * has already raised it.
     */
    private boolean mIsVisible = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mRequestList = new ArrayList<>();
        super.onCreate(savedInstanceState);
        setStatusBar();

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mIsVisible) {
            mIsVisible = true;
            onFragmentVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before attach is ignored, and onActivityCreated raises the event
        // later. Repeated visible hints raise it each time, since this branch never reads
        // mIsVisible.
        if (isVisibleToUser && getContext() != null) {
            mIsVisible = true;
            onFragmentVisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Milliseconds since the last onResume, kept in a local variable.
        long time = System.currentTimeMillis() - resumeTime;
    }


    @Override
    public void onDestroy() {
        // Calls are cancelled before super.onDestroy, then the list is released.
        cancelRequests(mRequestList);
        mRequestList.clear();
        mRequestList = null;
        super.onDestroy();
    }

    public void cancelRequests(List<Call> requests) {
        if (requests != null && requests.size() > 0) {
            for (Call request : requests) {
                // Only calls already executed and not yet cancelled are cancelled; null entries
                // and calls that never started are skipped.
                if (request != null && request.isExecuted() && !request.isCanceled()) {
                    request.cancel();
                }
            }
        }
    }

    public void addRequest(Call request) {
        mRequestList.add(request);
    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    public void postDelayExecute(Runnable runnable, long delay) {
        mExeHandler.postDelayed(runnable, delay);
    }

    public void postExecute(Runnable runnable) {
        mExeHandler.post(runnable);
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onFragmentVisible() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void removeCallback(Runnable runnable) {
        if (mExeHandler == null) { return; }
        if (runnable == null) { return; }
        mExeHandler.removeCallbacks(runnable);
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.colorPrimary), 0);
    }
}
