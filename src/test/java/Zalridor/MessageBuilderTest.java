/*
 * Tests check the exact bytes each listed builder returns, that each build hands out a new array,
 * that is tells the top-level kinds apart by first byte, and that equals accepts only the complete
 * message. Builders and expectations are paired by list position, so both lists must keep the same
 * order.
 */
package Zalridor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import Zalridor.MessageBuilder.Controller;
import Zalridor.MessageBuilder.EXE;
import Zalridor.MessageBuilder.GUI;

class MessageBuilderTest {

    @Test
    void buildGivesEachMessageItsBytesInAFreshArray() {
        List<Supplier<byte[]>> builds = List.of(EXE::build, EXE.FileTransfer::build,
                EXE.EndOfSegment::build, GUI::build, GUI.Request.NumberOfControllers::build,
                GUI.Request.NumberOfProjects::build, GUI.Request.ChangeControllerID::build,
                GUI.Exception::build, Controller::build);
        // Nested messages start with their parent's byte, for example
        // GUI.Request.ChangeControllerID is 0x62 0x61 0x63: GUI's 0x62, then the 0x61 that the
        // other Request messages also carry second.
        byte[][] expected = { { 0x61 }, { 0x61, 0x61 }, { 0x61, 0x62 }, { 0x62 },
                { 0x62, 0x61, 0x61 }, { 0x62, 0x61, 0x62 }, { 0x62, 0x61, 0x63 }, { 0x62, 0x62 },
                { 0x63 } };
        for (int i = 0; i < expected.length; i++) {
            byte[] msg = builds.get(i).get();
            assertArrayEquals(expected[i], msg);
            // Zeroing the returned array and building again proves no array is shared between
            // calls, since a shared one would come back as zeros.
            Arrays.fill(msg, (byte)0);
            assertArrayEquals(expected[i], builds.get(i).get());
        }
    }

    @Test
    void isTellsTheTopLevelKindFromTheFirstByte() {
        assertTrue(EXE.is((byte)0x61));
        // A nested message's first byte still counts as its parent kind.
        assertTrue(EXE.is(EXE.EndOfSegment.build()[0]));
        assertFalse(EXE.is((byte)0x62) || EXE.is((byte)0x63));
        assertTrue(GUI.is((byte)0x62));
        assertTrue(GUI.is(GUI.Request.ChangeControllerID.build()[0]));
        assertFalse(GUI.is((byte)0x61) || GUI.is((byte)0x63));
        assertTrue(Controller.is((byte)0x63));
        assertFalse(Controller.is((byte)0x61) || Controller.is((byte)0x62));
    }

    @Test
    void equalsMatchesOnlyTheWholeMessage() {
        List<Supplier<byte[]>> builds = List.of(EXE.FileTransfer::build, EXE.EndOfSegment::build,
                GUI.Request.NumberOfControllers::build, GUI.Request.NumberOfProjects::build,
                GUI.Request.ChangeControllerID::build, GUI.Exception::build, Controller::build);
        List<Predicate<byte[]>> equals = List.of(EXE.FileTransfer::equals,
                EXE.EndOfSegment::equals, GUI.Request.NumberOfControllers::equals,
                GUI.Request.NumberOfProjects::equals, GUI.Request.ChangeControllerID::equals,
                GUI.Exception::equals, Controller::equals);
        for (int i = 0; i < equals.size(); i++) {
            byte[] msg = builds.get(i).get();
            assertTrue(equals.get(i).test(msg));
            assertFalse(equals.get(i).test(null));
            // The copy is one byte longer with a trailing zero, so a matching prefix alone must
            // not satisfy equals.
            assertFalse(equals.get(i).test(Arrays.copyOf(msg, msg.length + 1)));
        }
        // Same length as GUI.Exception, 0x62 0x62, but with EXE.EndOfSegment's bytes, so the
        // content must match too.
        assertFalse(GUI.Exception.equals(new byte[] { 0x61, 0x62 }));
        byte[] controllerAndMore = { 0x63, 0x01 };
        // Extra bytes after Controller's 0x63 fail equals, yet is still classifies the array as
        // Controller by its first byte.
        assertFalse(Controller.equals(controllerAndMore));
        assertTrue(Controller.is(controllerAndMore[0]));
    }
}
