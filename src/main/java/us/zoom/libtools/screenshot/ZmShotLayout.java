/*
 * A FrameLayout that lets an attached IShotInst replay its child drawing. After setShotInst, each
 * dispatchDraw draws the children on screen and then passes the instance a callback that redraws
 * the children onto any Canvas the instance supplies. releaseInst detaches both the instance and
 * the callback. The other IShotView methods give the instance the view's context and size and a
 * full draw onto a canvas.
 */
package us.zoom.libtools.screenshot;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.screenshot.interfaces.IShotInst;
import us.zoom.libtools.screenshot.interfaces.IShotView;

public class ZmShotLayout extends FrameLayout implements IShotView {
    @Nullable
    private IShotInst mShotInst;
    @Nullable
    private IShotInst.IDoDraw mDoDraw;

    public ZmShotLayout(@NonNull Context context) {
        super(context);
    }

    public ZmShotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmShotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZmShotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // The children are drawn on screen first, and only then may the instance run the callback
        // against its own canvas.
        super.dispatchDraw(canvas);
        if (mShotInst != null) {
            mShotInst.doRealDraw(mDoDraw);
        }
    }

    @Override
    public void setShotInst(@NonNull IShotInst shotInst) {
        mShotInst = shotInst;
        mDoDraw = new IShotInst.IDoDraw() {
            @Override
            public void onRealDrawCanvas(@NonNull Canvas c) {
                // This calls FrameLayout's dispatchDraw directly, skipping this class's override,
                // so drawing into the instance's canvas does not call doRealDraw again and
                // recurse.
                ZmShotLayout.super.dispatchDraw(c);
            }
        };
    }

    @Override
    public void releaseInst() {
        mShotInst = null;
        mDoDraw = null;
    }

    @Nullable
    @Override
    public android.content.Context getNullableContext() {
        return getContext();
    }

    @Override
    public int getWrapperWidth() {
        return getWidth();
    }

    @Override
    public int getWrapperHeight() {
        return getHeight();
    }

    @Override
    public void drawShot(@NonNull Canvas canvas) {
        // draw() runs the full View pass, background included, and goes through the overridden
        // dispatchDraw, so an attached instance also gets doRealDraw during this call.
        draw(canvas);
    }
}
