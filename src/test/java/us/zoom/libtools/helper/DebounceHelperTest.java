/*
 * Drives DebounceHelper with a 100 ms interval on Robolectric's paused main looper, moving its
 * clock by hand with advance(). The callback records each delivered value and the thread it ran
 * on. The tests show that the latest request in an interval wins, that delivery happens on the
 * main thread even for requests made on another thread, that a quiet interval restarts the wait,
 * and that cancel drops a pending request.
 */
package us.zoom.libtools.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebounceHelperTest {

    private final List<String> delivered = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final DebounceHelper<String> helper = new DebounceHelper<>(100, data -> {
        delivered.add(data);
        threads.add(Thread.currentThread());
    });
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    private void advance(int millis) {
        // idleFor runs the main-thread tasks that fall due within the span, so advancing 99 ms and
        // then 1 ms pins a delivery to exactly 100 ms.
        main.idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void deliversTheLatestRequestOnceAnIntervalOnTheMainThread() throws InterruptedException {
        Thread worker = new Thread(() -> {
            helper.request("a");
            helper.request("b");
        });
        worker.start();
        // join makes both requests happen before the clock moves; "b" replaces "a".
        worker.join();
        advance(99);
        assertTrue(delivered.isEmpty());
        advance(1);
        assertEquals(List.of("b"), delivered);
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
    }

    @Test
    public void requestsWhileRunningWaitForTheNextIntervalAndCancelDropsThePendingOne() {
        helper.request("a");
        advance(100);
        // Requested just after a delivery, b and c fall in the next interval, and only c, the
        // latest, arrives at 200 ms.
        helper.request("b");
        helper.request("c");
        advance(99);
        assertEquals(List.of("a"), delivered);
        advance(1);
        assertEquals(List.of("a", "c"), delivered);

        // A quiet interval ends the cycle; the next request waits a whole interval again.
        advance(100);
        helper.request("d");
        advance(99);
        assertEquals(List.of("a", "c"), delivered);
        advance(1);
        assertEquals(List.of("a", "c", "d"), delivered);

        helper.request("e");
        helper.cancel();
        // Half a second with no delivery shows the pending e was discarded, not merely delayed.
        advance(500);
        assertEquals(List.of("a", "c", "d"), delivered);
    }
}
