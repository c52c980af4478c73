/*
 * Records in one list when a ConstraintTracker starts and stops tracking and what each listener is
 * told. This checks how the tracker keeps its listeners and when it detects a change of state.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.work.impl.constraints.ConstraintListener;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    final List<String> events = new ArrayList<>();

    class Tracker extends ConstraintTracker {
        Tracker() {
            // Runnable::run serves as the executor and runs each task inline, so listeners are
            // notified before the call returns.
            super(RuntimeEnvironment.getApplication(), () -> Runnable::run);
        }

        @Override
        public Object readState() {
            return "initial";
        }

        @Override
        public void startTracking() {
            events.add("start");
        }

        @Override
        public void stopTracking() {
            events.add("stop");
        }
    }

    ConstraintListener listener(String name) {
        return state -> events.add(name + "=" + state);
    }

    @Test
    public void tracksFromTheFirstListenerToTheLast() {
        Tracker tracker = new Tracker();
        ConstraintListener a = listener("a");
        ConstraintListener b = listener("b");
        tracker.addListener(a);
        tracker.addListener(b);
        // Adding a twice and removing b twice add no events. Tracking starts with the first
        // listener, which reads the state, and stops when the last listener leaves.
        tracker.addListener(a);
        tracker.removeListener(a);
        tracker.removeListener(b);
        tracker.removeListener(b);
        assertEquals(Arrays.asList("start", "a=initial", "b=initial", "stop"), events);
    }

    @Test
    public void notifiesEveryListenerOfAChangedStateOnly() {
        Tracker tracker = new Tracker();
        tracker.addListener(listener("a"));
        tracker.addListener(listener("b"));
        events.clear();
        // An equal but distinct "initial" notifies no one, so states are compared with equals, not
        // identity. Null is notified once, and the second null is ignored like any other repeat.
        tracker.setState(new String("initial"));
        tracker.setState("on");
        tracker.setState(new String("on"));
        tracker.setState(null);
        tracker.setState(null);
        assertEquals(Arrays.asList("a=on", "b=on", "a=null", "b=null"), events);
    }
}
