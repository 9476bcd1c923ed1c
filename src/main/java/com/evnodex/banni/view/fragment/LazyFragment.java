package com.evnodex.banni.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that builds its real content only when it is first shown to the user.
 * <p>
 * onCreateView returns an empty frame. If the fragment is visible at that time (its user-visible
 * hint is true, which is the default outside a pager and the case of a pager's current page),
 * {@link #onCreateViewLazy} runs at once; otherwise it runs when a pager later sets the hint to
 * true. Subclasses put their content in with {@link #setContentView}. Once the content exists,
 * {@link #onFragmentStartLazy}/{@link #onResumeLazy} run when the fragment is started/resumed and
 * visible, and {@link #onPauseLazy}/{@link #onFragmentStopLazy} when it is paused/stopped or
 * hidden by the pager; {@link #onDestroyViewLazy} runs when the view goes away.
 */
public class LazyFragment extends Fragment {

    private FrameLayout rootLayout;
    private View contentView;
    private Bundle savedState;

    /** True once onCreateViewLazy has run for the current view. */
    private boolean isInit;
    private boolean isFragmentStarted;
    private boolean isFragmentResumed;
    private boolean isLazyStarted;
    private boolean isLazyResumed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getUserVisibleHint()) {
            createLazyView();
        }
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && rootLayout != null) {
            createLazyView();
        } else {
            syncLazyState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragmentStarted = true;
        syncLazyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentResumed = true;
        if (!isInit && rootLayout != null && getUserVisibleHint()) {
            createLazyView();
        } else {
            syncLazyState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResumed = false;
        syncLazyState();
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentStarted = false;
        syncLazyState();
    }

    @Override
    public void onDestroyView() {
        isFragmentResumed = false;
        isFragmentStarted = false;
        syncLazyState();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        rootLayout = null;
        contentView = null;
        super.onDestroyView();
    }

    private void createLazyView() {
        isInit = true;
        onCreateViewLazy(savedState);
        syncLazyState();
    }

    /**
     * Calls the lazy start/resume/pause/stop callbacks so that they follow the fragment's own
     * state while its content exists and it is visible to the user.
     */
    private void syncLazyState() {
        boolean visible = isInit && getUserVisibleHint();
        boolean wantStarted = visible && isFragmentStarted;
        boolean wantResumed = visible && isFragmentResumed;
        if (wantStarted && !isLazyStarted) {
            isLazyStarted = true;
            onFragmentStartLazy();
        }
        if (wantResumed && !isLazyResumed) {
            isLazyResumed = true;
            onResumeLazy();
        }
        if (!wantResumed && isLazyResumed) {
            isLazyResumed = false;
            onPauseLazy();
        }
        if (!wantStarted && isLazyStarted) {
            isLazyStarted = false;
            onFragmentStopLazy();
        }
    }

    /** Builds the content; called once per view, when the fragment is first visible. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** The fragment is started and visible, with its content built. */
    protected void onFragmentStartLazy() {
    }

    /** The fragment is resumed and visible, with its content built. */
    protected void onResumeLazy() {
    }

    /** The fragment was paused or hidden after {@link #onResumeLazy}. */
    protected void onPauseLazy() {
    }

    /** The fragment was stopped or hidden after {@link #onFragmentStartLazy}. */
    protected void onFragmentStopLazy() {
    }

    /** The view built by {@link #onCreateViewLazy} is going away. */
    protected void onDestroyViewLazy() {
    }

    /** Shows a view as this fragment's content (filling the fragment unless it has its own params). */
    public void setContentView(View view) {
        if (rootLayout == null) {
            return;
        }
        rootLayout.removeAllViews();
        contentView = view;
        if (view.getLayoutParams() == null) {
            rootLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            rootLayout.addView(view);
        }
    }

    /** Looks a view up in the content; null before the content is built. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (contentView != null) {
            return (T) contentView.findViewById(id);
        }
        return rootLayout == null ? null : (T) rootLayout.findViewById(id);
    }

    /** The application context, or null while the fragment is not attached. */
    public Context getApplicationContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }
}
