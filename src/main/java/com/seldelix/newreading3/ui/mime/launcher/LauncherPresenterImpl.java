package com.seldelix.newreading3.ui.mime.launcher;

/**
 * Nothing holds the launch back once the user has agreed: it goes straight on to the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    /**
     * This must be non-null, because checkLaunch calls it without a check.
     */
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void checkLaunch() {
        view.toMain();
    }
}
