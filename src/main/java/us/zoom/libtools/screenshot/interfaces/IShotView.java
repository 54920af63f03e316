/*
 * Implemented by a view that hosts an IShotInst, which receives and drops the instance and gives
 * it a context, a size and a full draw onto a canvas.
 */
package us.zoom.libtools.screenshot.interfaces;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IShotView {
    public void setShotInst(@NonNull IShotInst shotInst);

    void releaseInst();

    @Nullable
    Context getNullableContext();

    int getWrapperWidth();

    int getWrapperHeight();

    void drawShot(@NonNull Canvas canvas);
}
