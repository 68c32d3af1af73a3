/*
 * Declares toMain, which LauncherActivity implements to begin the splash sequence.
 */
package com.seldelix.newreading3.ui.mime.launcher;

import com.brarefen.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();//进入首页

}
