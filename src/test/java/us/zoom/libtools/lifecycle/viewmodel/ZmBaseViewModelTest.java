/*
 * Checks ZmBaseViewModel as a lifecycle observer of its owner, and the bookkeeping of
 * ZmBaseViewModelMgr and ZmBaseModel around it. RecordingViewModel records every callback after
 * calling super, so the list shows each event's own hook and then onAny, in order. It also keeps
 * the last owner that onAny saw. The registry and model tests read private fields by reflection to
 * check what is held after adding, replacing, removing and clearing.
 */
package us.zoom.libtools.lifecycle.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZmBaseViewModelTest {

    public static class RecordingViewModel extends ZmBaseViewModel {
        final List<String> calls = new ArrayList<>();
        /**
         * Last owner passed to onAny; the first test checks it is the activity.
         */
        LifecycleOwner owner;

        @NonNull
        @Override
        protected String getTag() {
            return "RecordingViewModel";
        }

        /**
         * The expected order puts each event's own hook before its onAny entry, for example
         * "start" before "any ON_START".
         */
        @Override
        public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
            super.onAny(owner, event);
            this.owner = owner;
            calls.add("any " + event);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("create");
        }

        @Override
        public void onStart() {
            super.onStart();
            calls.add("start");
        }

        @Override
        public void onResume() {
            super.onResume();
            calls.add("resume");
        }

        @Override
        public void onPause() {
            super.onPause();
            calls.add("pause");
        }

        @Override
        public void onStop() {
            super.onStop();
            calls.add("stop");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            calls.add("destroy");
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            calls.add("cleared");
        }
    }

    /**
     * Looks the field up on the class that declares it, which need not be the runtime class of
     * target, as with the anonymous registry and model subclasses.
     */
    private static Object field(Object target, Class<?> declaring, String name) throws ReflectiveOperationException {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void anOwnerDrivesItsViewModel() {
        // Created but not started: adding the observer now replays ON_CREATE to it, which is why
        // the record begins with create before start.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        // Obtained through ViewModelProvider, so the activity's destroy clears it, which gives the
        // final "cleared".
        RecordingViewModel viewModel = new ViewModelProvider(activity).get(RecordingViewModel.class);

        activity.getLifecycle().addObserver(viewModel);
        controller.start().resume();
        assertEquals(Arrays.asList("create", "any ON_CREATE", "start", "any ON_START", "resume", "any ON_RESUME"),
                viewModel.calls);
        assertSame(activity, viewModel.owner);

        viewModel.calls.clear();
        // Destroy runs the ON_DESTROY hooks first and onCleared last.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "any ON_PAUSE", "stop", "any ON_STOP", "destroy", "any ON_DESTROY",
                "cleared"), viewModel.calls);
    }

    @Test
    public void theRegistryKeepsOneViewModelPerKeyAndAClearedModelLetsGo() throws ReflectiveOperationException {
        ZmBaseViewModelMgr registry = new ZmBaseViewModelMgr() {
            @NonNull
            @Override
            protected String getTag() {
                return "Registry";
            }
        };
        RecordingViewModel replaced = new RecordingViewModel();
        RecordingViewModel kept = new RecordingViewModel();
        // A second add under the same key replaces the first, so the map holds only kept.
        registry.addViewModel("meeting", replaced);
        registry.addViewModel("meeting", kept);
        assertEquals(Collections.singletonMap("meeting", kept), field(registry, ZmBaseViewModelMgr.class, "mViewModels"));
        // Removing a key that was never added changes nothing and does not throw.
        registry.removeViewModel("absent");
        registry.removeViewModel("meeting");
        assertEquals(Collections.emptyMap(), field(registry, ZmBaseViewModelMgr.class, "mViewModels"));

        ZmBaseModel model = new ZmBaseModel(kept) {
            @NonNull
            @Override
            protected String getTag() {
                return "Model";
            }
        };
        // onCleared drops the model's reference to its view model, so the field reads null
        // afterwards.
        model.onCleared();
        assertNull(field(model, ZmBaseModel.class, "mViewModel"));
    }
}
