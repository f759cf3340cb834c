/*
 * Parses each command-line argument as hex, names its top-level kind from the first byte through
 * the is checks, and looks for a message whose static equals accepts the whole byte array. The
 * predicates sit in an insertion-ordered map, and the scan does not stop at a hit, so if several
 * matched, the last one in that order would be printed. Each argument yields one output line.
 */
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import Zalridor.MessageBuilder;

/**
 * For each message given in hex, prints its top-level kind from the first byte and the message
 * whose static equals matches it whole.
 */
public class Example {

    public static void main(String[] args) {
        Map<String, Predicate<byte[]>> messages = new LinkedHashMap<>();
        messages.put("EXE.FileTransfer", MessageBuilder.EXE.FileTransfer::equals);
        messages.put("EXE.EndOfSegment", MessageBuilder.EXE.EndOfSegment::equals);
        messages.put("GUI.Request.NumberOfControllers", MessageBuilder.GUI.Request.NumberOfControllers::equals);
        messages.put("GUI.Request.NumberOfProjects", MessageBuilder.GUI.Request.NumberOfProjects::equals);
        messages.put("GUI.Request.ChangeControllerID", MessageBuilder.GUI.Request.ChangeControllerID::equals);
        messages.put("GUI.Exception", MessageBuilder.GUI.Exception::equals);
        messages.put("Controller", MessageBuilder.Controller::equals);

        for (String arg : args) {
            // HexFormat.parseHex throws IllegalArgumentException for an odd length or a non-hex
            // character, which ends the run at that argument.
            byte[] msg = HexFormat.of().parseHex(arg);
            // An empty argument parses to a zero-length array, so the guard keeps msg[0] from
            // being read.
            String kind = msg.length == 0 ? "empty message" : kind(msg[0]);
            String name = "no exact match";
            for (Map.Entry<String, Predicate<byte[]>> message : messages.entrySet()) {
                if (message.getValue().test(msg)) {
                    name = message.getKey();
                }
            }
            System.out.println("\"" + arg + "\": " + kind + ", " + name);
        }
    }

    private static String kind(byte first) {
        if (MessageBuilder.EXE.is(first)) {
            return "EXE";
        }
        if (MessageBuilder.GUI.is(first)) {
            return "GUI";
        }
        if (MessageBuilder.Controller.is(first)) {
            return "Controller";
        }
        // A first byte that none of the three is checks accepts falls through to here.
        return "unknown";
    }
}
