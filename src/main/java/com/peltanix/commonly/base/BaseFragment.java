/*
 * Base tab page: onCreateView inflates the subclass layout without attaching it, binds the views,
 * then runs init before doWork with the new view. Status bar sizing uses BaseActivity's helper.
 * Dialog and login calls are forwarded only when the host activity is a BaseActivity; otherwise
 * they do nothing. Views are unbound in onDestroyView.
 */
package com.peltanix.commonly.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages: inflates the layout, binds the views, then calls init and doWork. Loading
 * dialogs and login go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        doWork(view);
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void doWork(View view);

    public void init() {
    }

    public void setStatusBar(View statusBar) {
        BaseActivity.setStatusBarHeight(statusBar);
    }

    public void showToast(String message) {
        // getActivity is null while detached, and the toast is then skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(message);
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void toLogin() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they stop pointing at the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
