// Stand-in for Cocos2d-x's Java engine library (not served): the game's frame, with no GL view or native engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected static Cocos2dxActivity sContext = null;
    protected FrameLayout mFrameLayout = null;
    private boolean hideVirtualButton = false;

    public static Context getContext() {
        return sContext;
    }

    /**
     * Only stored here, never read; Cocos2d-x uses it to hide navigation buttons.
     */
    public void setEnableVirtualButton(boolean value) {
        hideVirtualButton = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
