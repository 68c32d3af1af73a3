/*
 * Runs the launch screen. onCreate binds the layout, creates a LauncherPresenterImpl and checks
 * whether the user agreement was accepted, showing the agreement dialog if not. Once it is
 * accepted, presenter.checkLaunch runs. The LauncherView callback toMain initialises
 * LaunchManager, and its completion shows the splash in binding.container and then opens
 * MainActivity. initView seeds the local database from bundled JSON assets, guarded by a flag kept
 * through SPutils.
 */
package com.seldelix.newreading3.ui.mime.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.common.App;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.databinding.ActivityLauncherBinding;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.seldelix.newreading3.entitys.JinJuBean;
import com.seldelix.newreading3.entitys.LiZhiBean;
import com.seldelix.newreading3.entitys.MingRenBean;
import com.seldelix.newreading3.ui.mime.main.MainActivity;
import com.seldelix.newreading3.utils.SPutils;
import com.brarefen.basecore.LaunchManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.AgreementUtils;
import com.brarefen.common.widget.dialog.PermissionsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    /**
     * Reads an asset as UTF-8 and joins its lines without line breaks, which is harmless for JSON
     * because newlines there are only whitespace. On IOException it prints the trace and returns
     * whatever was read so far, an empty string if opening failed.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder sBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (InputStreamReader inputReader = new InputStreamReader(assetManager.open(fileName), "utf-8");
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                sBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sBuilder.toString();
    }

    private void permissionsCheck() {
        // When the agreement is already stored, the dialog is skipped and the presenter's launch
        // check runs directly.
        if (AgreementUtils.isAgreed(this)) {
            presenter.checkLaunch();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this,
                new PermissionsDialog.OnActionListener() {
                    @Override
                    public void onUserAgreement() {
                        //用户协议
                        Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        // Both document buttons open UserPrivacyOrAgreementActivity. The type
                        // extra picks agreement or privacy by enum name, and the two replay extras
                        // carry fixed display names.
                        intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                        intent.putExtra("replayCompanyName","示范软件工作室");
                        intent.putExtra("replayAppName","猫番阅读");
                        startActivity(intent);
                    }

                    @Override
                    public void onDisagree() {
                        // Declining exits the whole application, not just this screen.
                        VTBApplication.getInstance().exitApp();
                    }

                    @Override
                    public void onPrivacyPolicy() {
                        Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                        // The privacy page also receives the channel and the privacy URL from App.
                        intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                        intent.putExtra("replayCompanyName","示范软件工作室");
                        intent.putExtra("replayAppName","猫番阅读");
                        intent.putExtra("channelType", App.channel);
                        intent.putExtra("app_privacy", App.privacyUrl);
                        startActivity(intent);
                    }

                    @Override
                    public void onAgree() {
                        // initAfterAgreement runs before checkLaunch, and the agreement is
                        // recorded only after both. permissionsCheck then skips this dialog on
                        // later launches.
                        VTBApplication.getInstance().initAfterAgreement();
                        presenter.checkLaunch();
                        AgreementUtils.setAgreed(LauncherActivity.this, true);
                    }
                });
        // A dialog on a finishing activity has no usable window, so it is shown only while this
        // screen is alive.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        LaunchManager
                .getInstance()
                .showSplash(this, binding.container, new LaunchManager.SplashCallback() {
                    @Override
                    public void onFinish() {
                        // finish() after startActivity removes the launcher from the back stack,
                        // so Back from MainActivity does not return to the splash.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }
    @Override
    public void bindEvent() {

        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //开屏展示时拦截触摸
                if (LaunchManager.getInstance().isSplashShowing()) {
                    // Returning true consumes the touch, so nothing under the masker reacts while
                    // the splash is showing. Returning false lets touches through once it is gone.
                    return true;
                }
                return false;
            }
        });
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        SPutils.init(this,"sp");
        if (!SPutils.getBoolean("if",false)){
        //数据库预存数据
        Gson gson=new Gson();
        //金句
        String jsonData= getJSONFile(mContext,"riji.json");
        // TypeToken keeps the generic List<JinJuBean> type, so Gson builds JinJuBean objects
        // instead of maps.
        List<JinJuBean> jinJuBeanList=gson.fromJson(jsonData,new TypeToken<List<JinJuBean>>(){}.getType());
        DataBaseManager.getLearningDatabase(mContext).getJinJuDao().insertAll(jinJuBeanList);

            //好文
            String jsonData2= getJSONFile(mContext,"qinggan.json");
            List<HaoWenBean> haoWenBeanList=gson.fromJson(jsonData2, new TypeToken<List<HaoWenBean>>(){}.getType());
            DataBaseManager.getLearningDatabase(mContext).getHaoWenDao().insertAll(haoWenBeanList);

            String jsonData3= getJSONFile(mContext,"article_classic.json");
            List<LiZhiBean> liZhiBeanList=gson.fromJson(jsonData3,new TypeToken<List<LiZhiBean>>(){}.getType());
            DataBaseManager.getLearningDatabase(mContext).getLiZhiDao().insertAll(liZhiBeanList);
            //名人
            String jsonData4= getJSONFile(mContext,"duanwen.json");
            List<MingRenBean> mingRenBeanList=gson.fromJson(jsonData4,new TypeToken<List<MingRenBean>>(){}.getType());
            DataBaseManager.getLearningDatabase(mContext).getMingRenDao().insertAll(mingRenBeanList);

            // The flag is written only after all four inserts. If parsing or inserting throws, it
            // stays false and the whole seeding runs again next time.
            SPutils.putBoolean("if",true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which may call presenter.checkLaunch
        // at once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void toMain() {
        // LaunchManager is initialised with App.channel, and only its completion callback starts
        // the splash.
        LaunchManager
                .getInstance()
                .init(this, App.channel, new LaunchManager.InitCallback() {
                    @Override
                    public void onComplete() {
                        start();
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
