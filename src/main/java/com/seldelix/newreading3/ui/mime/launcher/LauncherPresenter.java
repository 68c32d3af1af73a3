/*
 * Declares the single launch-check step the launcher asks its presenter to run.
 */
package com.seldelix.newreading3.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void checkLaunch();
}
