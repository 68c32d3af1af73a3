package com.brarefen.basecore.view;

import android.content.Context;
import android.view.View;

/**
 * The skip control that may be laid over a splash ad.
 */
public class SplashSkipButton extends View {
    /**
     * Only the Context constructor exists, so it can be built in code but not inflated from XML.
     */
    public SplashSkipButton(Context context) {
        super(context);
    }
}
