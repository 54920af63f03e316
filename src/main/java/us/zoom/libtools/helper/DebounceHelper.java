/*
 * Throttles calls on the main thread. request keeps only the latest data, and a runnable posted
 * once per interval passes the held data to the handler. It stops rescheduling after an interval
 * with no new request.
 */
package us.zoom.libtools.helper;

import android.os.Handler;
import android.os.Looper;

public class DebounceHelper<T> {

    /**
     * 节流事件
     */
    public interface IRequestHandler<T> {
        void handler(T data);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final DebounceHelper.IRequestHandler<T> requestHandler;
    private T buffer;

    private boolean running = false;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A null buffer means nothing arrived since the last delivery, so the loop ends and
            // the next request restarts it.
            if (buffer != null) {
                requestHandler.handler(buffer);
                buffer = null;

                handler.postDelayed(this, interval);
            } else {
                running = false;
            }
        }
    };

    public DebounceHelper(long interval, final IRequestHandler<T> requestHandler) {
        this.interval = interval;
        this.requestHandler = requestHandler;
    }

    /**
     *  请求 request, 多个 requests 会保留最后一次的调用
     * @param data 需要提供的数据
     */
    public void request(T data) {
        buffer = data;

        // Only a request made while idle schedules the runnable; later ones replace the buffer.
        // With interval 100 and requests at 0, 20 and 50 ms, the handler gets the 50 ms data at
        // 100 ms.
        if (! running) {
            running = true;
            handler.postDelayed(runnable, interval);
        }
    }

    /**
     * 取消本次请求
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
        running = false;
    }
}
