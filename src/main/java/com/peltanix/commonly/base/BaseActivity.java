/*
 * Base screen setup: onCreate lets the window draw under a transparent status bar, inflates the
 * subclass's layout and binds its views with ButterKnife. It then sizes an optional statusBar
 * placeholder and finally calls doWork, so subclass work can rely on bound views. A single loading
 * dialog is built on first use and reused by every later showLoadingDialog call; onDestroy
 * dismisses it and unbinds the views. BaseFragment reuses the status bar sizing and routes its
 * dialog and login calls here.
 */
package com.peltanix.commonly.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltanix.cbemall.App;
import com.peltanix.commonly.R;

/**
 * Base of every screen: sets the layout, binds the views, then calls doWork. The window is drawn
 * under a transparent status bar; a view with id statusBar in the layout takes the bar's height.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The transparent colour only reveals the content because the next flags let the layout
        // extend under the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Layouts without a view of this id return null here and get no placeholder sizing.
        View statusBar = findViewById(R.id.statusBar);
        if (statusBar != null) {
            setStatusBar(statusBar);
        }
        // doWork runs last, after binding and status bar sizing.
        doWork();
    }

    protected abstract int getLayoutId();

    public void doWork() {
    }

    /**
     * Gives the placeholder view the status bar's height.
     */
    public void setStatusBar(View statusBar) {
        setStatusBarHeight(statusBar);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
     * is not found, and the height then becomes 0. The view must already have layout params, so it
     * must come from an inflated layout.
     */
    static void setStatusBarHeight(View statusBar) {
        int id = statusBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = id > 0 ? statusBar.getResources().getDimensionPixelSize(id) : 0;
        statusBar.setLayoutParams(params);
    }

    /**
     * The dialog and its text view are created on the first call only; later calls just change the
     * message. Skipping show while finishing avoids showing on a window that is going away.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setGravity(Gravity.CENTER);
            content.setPadding(48, 32, 48, 32);
            content.setBackgroundColor(Color.WHITE);
            content.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setPadding(24, 0, 0, 0);
            content.addView(loadingText);
            loadingDialog = new Dialog(this);
            // Not cancelable, so only hideLoadingDialog closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(content);
        }
        loadingText.setText(message);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void backToActivity() {
        finish();
    }

    public void toLogin() {
        App.getApplication().toLogin();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the dialog from outliving its window.
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
