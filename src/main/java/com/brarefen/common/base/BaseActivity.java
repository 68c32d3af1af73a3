/*
 * Generic base for the screens. A subclass calls setDataBindingLayout with its layout, which
 * installs the binding and then runs initView and bindEvent in that order. The base also keeps the
 * activity as mContext, an optional presenter set through createPresenter, and a loading dialog
 * that hideLoadingDialog closes. It forwards permission results to PermissionUtils.
 */
package com.brarefen.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.utils.PermissionUtils;

/**
 * Base of the app's screens: builds the data binding for the layout that a subclass sets, then
 * lets it fill its views and bind its events.
 */
public abstract class BaseActivity<V extends ViewDataBinding, P extends BasePresenter> extends Activity {
    protected V binding;
    protected P presenter;
    protected Activity mContext;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // binding stays null until this line runs; initView and bindEvent come after it, so both
        // can use it.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    public void skipAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void hideLoadingDialog() {
        // loadingDialog is not set in this class; until a subclass assigns it, the null check
        // makes this call do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, a PermissionUtils.request started from this screen would never
        // reach its callback.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }
}
