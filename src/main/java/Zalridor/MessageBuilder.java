/*
 * Builds and recognises short byte-array messages whose first byte picks a category (EXE, GUI or
 * Controller) and whose later bytes pick a subtype, one byte per nesting level. Each build method
 * returns a fresh array. Each equals method compares a whole array by content, while each is
 * method tests a single byte. The literal bytes in the nested builders match the enclosing ID
 * fields, so changing an ID means editing those literals too.
 */
package Zalridor;

import java.util.Arrays;

public class MessageBuilder {

    public static class EXE {
        private static final byte ID = (byte)0x61;

        public static byte[] build() {
            return new byte[] { ID };
        }
        
        /**
         * Tests only one byte, so a caller can pass a message's first byte to find its category
         * before matching the full array.
         */
        public static boolean is(byte msg) {
            return (msg == ID);
        }

        public static class FileTransfer {
            private static final byte ID = (byte)0x61;
            
            public static byte[] build() {
                // The first byte equals EXE.ID and the second equals FileTransfer.ID.
                return new byte[] { (byte)0x61, (byte)0x61 };
            }
            
            /**
             * Arrays.equals needs equal length and content, so a longer array that starts with
             * these two bytes gives false, and so does a null msg.
             */
            public static boolean equals (byte[] msg) {
                return Arrays.equals(msg, new byte[] { (byte)0x61, (byte)0x61 });
            }
        }

        public static class EndOfSegment {
            private static final byte ID = (byte)0x62;
            
            public static byte[] build() {
                return new byte[] { (byte)0x61, (byte)0x62 };
            }
            
            public static boolean equals (byte[] msg) {
                return Arrays.equals(msg, new byte[] { (byte)0x61, (byte)0x62 });
            }
		}
    }

    public static class GUI {
        private static final byte ID = (byte)0x62;

		public static byte[] build() {
			return new byte[] { ID };
		}

        public static boolean is(byte msg) {
            return (msg == ID);
		}
		
        /**
         * Request messages take three bytes, for example {0x62, 0x61, 0x63} for GUI, then Request,
         * then ChangeControllerID.
         */
        public static class Request {
            private static final byte ID = (byte)0x61;

            public static class NumberOfControllers {
                private static final byte ID = (byte)0x61;

				public static byte[] build() {
                    return new byte[] { (byte)0x62, (byte)0x61, (byte)0x61 };
				}
				
                public static boolean equals (byte[] msg) {
                    return Arrays.equals(msg, new byte[] { (byte)0x62, (byte)0x61, (byte)0x61 });
                }
            }

            public static class NumberOfProjects {
                private static final byte ID = (byte)0x62;

				public static byte[] build() {
                    return new byte[] { (byte)0x62, (byte)0x61, (byte)0x62 };
				}
				
                public static boolean equals (byte[] msg) {
                    return Arrays.equals(msg, new byte[] { (byte)0x62, (byte)0x61, (byte)0x62 });
                }
            }

            public static class ChangeControllerID {
                private static final byte ID = (byte)0x63;
                
                public static byte[] build() {
                    return new byte[] { (byte)0x62, (byte)0x61, (byte)0x63 };
                }
                
                public static boolean equals (byte[] msg) {
                    return Arrays.equals(msg, new byte[] { (byte)0x62, (byte)0x61, (byte)0x63 });
                }
            }
        }

        /**
         * Inside MessageBuilder, the unqualified name Exception resolves to this nested class
         * rather than java.lang.Exception.
         */
        public static class Exception {
            private static final byte ID = (byte)0x62;

            public static byte[] build() {
                return new byte[] { (byte)0x62, (byte)0x62 };
            }
            
            public static boolean equals (byte[] msg) {
                return Arrays.equals(msg, new byte[] { (byte)0x62, (byte)0x62 });
            }
        }
    }

    public static class Controller {
        private static final byte ID = (byte)0x63;

        public static byte[] build() {
            return new byte[] { ID };
        }

        /**
         * Matches only the one-byte array, so a Controller message followed by more bytes gives
         * false here but true from is on its first byte.
         */
        public static boolean equals (byte[] msg) {
            return Arrays.equals(msg, new byte[] { (byte)0x63 });
        }

        public static boolean is(byte msg) {
            return (msg == ID);
        }
    }
}
