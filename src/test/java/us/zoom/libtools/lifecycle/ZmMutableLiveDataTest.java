/*
 * Checks the observer rules of ZmMutableLiveData and ZmSingleLiveDataEvent, with a resumed
 * FragmentActivity as the lifecycle owner. Observers added through newobserve and
 * newobserveForever see only values set after they join, unless the data is sticky. A sticky value
 * goes to the first newcomer only, and clearChache discards a value held for a stopped owner. An
 * event reaches one observer, once, and picture-in-picture mode holds values back until it ends.
 * The controller is built and set up in a field initializer, so each test gets its own resumed
 * activity.
 */
package us.zoom.libtools.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZmMutableLiveDataTest {

    private final ActivityController<FragmentActivity> controller =
            Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity owner = controller.get();
    private final List<String> first = new ArrayList<>();
    private final List<String> second = new ArrayList<>();

    @Test
    public void newObserversSkipTheValueAlreadyHeld() {
        ZmMutableLiveData<String> data = new ZmMutableLiveData<>();
        data.setValue("stale");
        // Unlike plain LiveData, which hands its current value to a new active observer, nothing
        // arrives here on joining.
        ZmObserver<String> observer = data.newobserve(owner, first::add);
        data.newobserveForever(second::add);
        assertTrue(first.isEmpty() && second.isEmpty());

        data.setValue("fresh");
        assertEquals(Collections.singletonList("fresh"), first);
        assertEquals(Collections.singletonList("fresh"), second);

        // Removal through newremoveObserver stops the owner-bound observer, while the forever
        // observer keeps receiving.
        data.newremoveObserver(observer);
        data.setValue("late");
        assertEquals(Collections.singletonList("fresh"), first);
        assertEquals(Arrays.asList("fresh", "late"), second);
    }

    @Test
    public void aStickyValueReachesOneNewcomerAndAClearedOneNobody() {
        ZmMutableLiveData<String> data = new ZmMutableLiveData<>();
        data.setNeedSticky(true);
        // The value is set before anyone observes; the first newobserve receives it and the second
        // does not.
        data.setValue("sticky");
        data.newobserve(owner, first::add);
        data.newobserve(owner, second::add);
        assertEquals(Collections.singletonList("sticky"), first);
        assertTrue(second.isEmpty());

        // Set while the owner is stopped, then cleared: the owner's return does not bring it.
        ZmMutableLiveData<String> cleared = new ZmMutableLiveData<>();
        List<String> third = new ArrayList<>();
        cleared.newobserve(owner, third::add);
        // While the owner is stopped, the value is held instead of delivered, and clearChache
        // drops it before start.
        controller.pause().stop();
        cleared.setValue("while away");
        cleared.clearChache();
        controller.start();
        assertTrue(third.isEmpty());
        cleared.setValue("back");
        assertEquals(Collections.singletonList("back"), third);
    }

    @Test
    public void anEventReachesOneObserverOnce() {
        ZmSingleLiveDataEvent<String> event = new ZmSingleLiveDataEvent<>();
        // With two observers on one event, only first, registered first, receives "go".
        event.newobserve(owner, first::add);
        event.newobserve(owner, second::add);

        event.setValue("go");
        assertEquals(Collections.singletonList("go"), first);
        assertTrue(second.isEmpty());
        // A consumed event does not reach a later observer.
        List<String> third = new ArrayList<>();
        event.newobserve(owner, third::add);
        assertTrue(third.isEmpty());
    }

    @Test
    public void pictureInPictureHoldsValuesBackUntilItEnds() {
        ZmMutableLiveData<String> data = new ZmMutableLiveData<>(true, false);
        data.newobserve(owner, first::add);
        ZmSingleLiveDataEvent<String> event = new ZmSingleLiveDataEvent<>(true, true);
        event.newobserve(owner, second::add);

        // Only data is told that picture-in-picture has started, yet the event holds its value
        // back as well.
        data.onPictureInPictureModeChanged(true);
        data.setValue("value");
        event.setValue("event");
        assertTrue(first.isEmpty() && second.isEmpty());

        // Ending picture-in-picture delivers each held value once to its observer.
        data.onPictureInPictureModeChanged(false);
        event.onPictureInPictureModeChanged(false);
        assertEquals(Collections.singletonList("value"), first);
        assertEquals(Collections.singletonList("event"), second);
    }
}
