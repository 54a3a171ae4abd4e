/*
 * Holds named string values, each produced by passing two byte arrays to StringDecoder.decode,
 * grouped into nested interfaces so callers reach them by path, such as
 * StringTable.GroupOne.GroupOneInner.text1. Every field is implicitly public, static and final.
 * Because each initializer is a method call, no field is a compile-time constant, so reads go
 * through the declaring interface instead of being inlined into callers. Each interface, outer or
 * nested, initializes separately the first time one of its fields is read, running decode for that
 * interface's fields in declaration order.
 */
package unnamed;

/**
 * Reading any of the three fields below runs their decode calls but initializes none of the nested
 * groups. If decode throws, the first access fails with ExceptionInInitializerError and later
 * accesses fail with NoClassDefFoundError.
 */
public interface StringTable {
    /**
     * Each initializer builds its own new arrays, so no array instance is shared between fields or
     * between decode calls.
     */
    String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Nested interfaces are separate types, so reading GroupOne.text1 leaves GroupOneInner
     * uninitialized, and the reverse also holds.
     */
    interface GroupOne {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * The first read of either field here runs both decode calls, text1 before text2.
         */
        interface GroupOneInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * The layout matches the other groups: one field on the outer interface and the rest on its
     * inner interface, each level initialized on its own.
     */
    interface GroupTwo {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        interface GroupTwoInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * These values cannot be used as switch case labels or as annotation element values, because
     * both require compile-time constants.
     */
    interface GroupThree {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * Values are not inlined into callers, so changing the bytes here takes effect after
         * recompiling only this file. Renaming a field still breaks every caller that names it.
         */
        interface GroupThreeInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    interface GroupFour {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * Any single read here runs all eight decode calls, in order text1 through text8.
         */
        interface GroupFourInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    interface GroupFive {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * This interface has a single field, so its initialization costs exactly one decode call.
         */
        interface GroupFiveInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    interface GroupSix {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * This interface holds fifty-four fields, the most of any interface here. The first read
         * of any one of them runs all fifty-four decode calls at once, and if any call throws,
         * every field of this interface becomes unreachable.
         */
        interface GroupSixInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text17 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text18 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text19 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text20 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text21 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text22 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text23 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text24 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text25 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text26 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text27 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text28 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text29 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text30 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text31 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text32 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text33 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text34 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text35 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text36 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text37 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text38 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text39 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text40 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text41 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text42 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text43 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text44 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text45 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text46 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text47 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text48 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text49 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text50 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text51 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text52 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text53 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text54 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    interface GroupSeven {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * The four fields initialize together, text1 through text4, on the first read of any one
         * of them.
         */
        interface GroupSevenInner {
            String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
            String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Unlike the other groups, this one has no nested interface, so its three fields sit directly
     * on it and initialize together on first access.
     */
    interface GroupEight {
        String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    }
}
