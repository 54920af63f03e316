/*
 * Runs the contact helper from the pre-meeting service through two paths. In the first, a sink is
 * registered, then each subscription, detail, dynamic-request, search and legacy-room call returns
 * 0, and the sink is deregistered last. The second covers refusals: a null reference argument
 * makes each call return 6. A helper built directly on handle 0 reports itself invalid and returns
 * 2 for every call.
 */
package us.zoom.zrcsdk.core.rooms.components.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;

public class ContactHelperTest extends RoomServiceTestBase {

    @Test
    public void contactsAndDirectory() {
        ContactHelper contacts = service.getPreMeetingService().getContactHelper();
        // The sink goes in first and comes out last, so every request in between runs with a sink
        // attached.
        assertEquals(0, contacts.registerSink(new ContactHelperSink() { }));
        assertEquals(0, contacts.subscribe(0, 50, false));
        assertEquals(0, contacts.subscribeByContactID(Collections.singletonList("contact-1"), true));
        assertEquals(0, contacts.requestContactsDetail(Collections.singletonList("contact-1")));
        assertEquals(0, contacts.requestContactsDynamically(0, 50, false, 0L));
        assertEquals(0, contacts.searchContactsDynamically(0, 50, true, "ann", 0L));
        assertEquals(0, contacts.getLegacyRoomList(new ArrayList<>(), true));
        assertEquals(0, contacts.deregisterSink());
    }

    @Test
    public void refusesNullArgumentsAndAZeroHandle() {
        ContactHelper contacts = service.getPreMeetingService().getContactHelper();
        assertEquals(6, contacts.registerSink(null));
        assertEquals(6, contacts.subscribeByContactID(null, false));
        assertEquals(6, contacts.requestContactsDetail(null));
        assertEquals(6, contacts.searchContactsDynamically(0, 50, false, null, 0L));
        assertEquals(6, contacts.getLegacyRoomList(null, false));

        ContactHelper none = new ContactHelper(0);
        assertFalse(none.isValid());
        // A null sink returns 2 here, not the 6 it got on the live helper, so the invalid-handle
        // check runs before the null check.
        assertEquals(2, none.registerSink(null));
        assertEquals(2, none.subscribe(0, 50, false));
        assertEquals(2, none.searchContactsDynamically(0, 50, false, null, 0L));
    }
}
