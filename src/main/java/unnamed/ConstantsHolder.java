/*
 * Groups the program's named constants into one top-level interface and many nested interfaces, so
 * callers reference values such as IntCodesD.nine or StringsC.textA by qualified name. The int
 * fields are compile-time constants, which javac copies into each class that reads them, so
 * editing a value here reaches other classes only after they are recompiled. The String fields are
 * computed by StringDecoder.decode from two byte arrays when their enclosing interface is first
 * initialized, and fileSeparator is copied from File.separator at that time. Each nested interface
 * initializes separately, so reading one group of strings does not run another group's decode
 * calls.
 */
package unnamed;

import java.io.File;

/**
 * Every member here is implicitly public, static and final, so there is no instance state. A class
 * implementing ConstantsHolder can name the nested groups directly but must still qualify their
 * fields, for example IntCodesA.two.
 */
public interface ConstantsHolder {

    /**
     * This textA is a separate field from the textA in PathStrings, NameStrings and the String
     * groups below. Inside a nested interface's body, an unqualified textA resolves to that
     * interface's own field, which shadows this one.
     */
    public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If decode throws while any of these initializers runs, initialization of the enclosing
     * interface fails with ExceptionInInitializerError. Every later read of that interface's
     * non-constant fields then fails with NoClassDefFoundError, so decode must succeed for every
     * argument pair listed here.
     */
    public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * File.separator is the platform's name-separator string, "/" on Unix-like systems and "\" on
     * Windows. Because it is not a compile-time constant, it is read once when ConstantsHolder
     * initializes rather than being inlined into callers the way the int fields are.
     */
    public static final String fileSeparator = File.separator;

    /**
     * Both strings are decoded together the first time either one is read, in declaration order,
     * textA before textB.
     */
    public interface PathStrings {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reuses the names textA and textB from PathStrings. A class that implements both interfaces
     * cannot write textA unqualified, because the compiler rejects the reference as ambiguous.
     */
    public interface NameStrings {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading IntCodesA.two does not initialize IntCodesA. A constant variable's value is fixed at
     * compile time and copied into the reading class.
     */
    public interface IntCodesA {

        public static final int two = 2;

        public static final int one = 1;
    }

    /**
     * Declaration order (two, one, three) differs from numeric order. Each value is a literal, so
     * reordering, inserting or removing members never shifts another member's value the way enum
     * ordinals would.
     */
    public interface IntCodesB {

        public static final int two = 2;

        public static final int one = 1;

        public static final int three = 3;
    }

    /**
     * IntCodeC, IntCodeQ and IntCodeR each hold a single member, one = 1.
     */
    public interface IntCodeC {

        public static final int one = 1;
    }

    public interface IntCodesC {

        public static final int two = 2;

        public static final int one = 1;

        public static final int three = 3;
    }

    /**
     * Names 1 to 6 and 9; 7 and 8 have no name. Code that maps an int back to a member of this
     * group must handle values that match none.
     */
    public interface IntCodesD {

        public static final int nine = 9;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    /**
     * The values 1, 2, 3, 4, 8 and 12 are not contiguous, so a range check such as 1 to 12 would
     * accept unnamed values like 5.
     */
    public interface IntCodesE {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int twelve = 12;

        public static final int three = 3;

        public static final int eight = 8;
    }

    public interface IntCodesF {

        public static final int twelve = 12;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    /**
     * Names 1, 2, 3, 4, 8, 9 and 10; 5, 6 and 7 are absent.
     */
    public interface IntCodesG {

        public static final int eight = 8;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int ten = 10;

        public static final int three = 3;

        public static final int nine = 9;
    }

    public interface IntCodesH {

        public static final int two = 2;

        public static final int one = 1;

        public static final int four = 4;
    }

    public interface IntCodesI {

        public static final int two = 2;

        public static final int eight = 8;

        public static final int one = 1;

        public static final int twelve = 12;

        public static final int four = 4;

        public static final int nine = 9;
    }

    /**
     * The members share nothing with the identically named fields of other groups. IntCodesJ.one
     * and IntCodesA.one are distinct fields that happen to hold the same int.
     */
    public interface IntCodesJ {

        @Deprecated
        public static final int minusOne = -1;

        public static final int two = 2;

        public static final int one = 1;

        public static final int five = 5;
    }

    public interface IntCodesK {

        public static final int twelve = 12;

        public static final int two = 2;

        public static final int five = 5;

        public static final int one = 1;

        public static final int nine = 9;

        public static final int four = 4;

        public static final int eight = 8;
    }

    public interface IntCodesL {

        public static final int six = 6;

        public static final int one = 1;

        public static final int eight = 8;
    }

    public interface IntCodesM {

        public static final int two = 2;

        public static final int one = 1;

        public static final int four = 4;
    }

    public interface IntCodesN {

        public static final int seven = 7;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    /**
     * StringsA through StringsF follow the same pattern: each field calls decode, and the calls
     * run in declaration order when the group's interface first initializes.
     */
    public interface StringsA {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textC = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StringsB {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface IntCodesO {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;
    }

    /**
     * zero is the only member equal to 0 across all the int groups.
     */
    public interface IntCodesP {

        public static final int one = 1;

        public static final int zero = 0;
    }

    public interface IntCodeQ {

        public static final int one = 1;
    }

    public interface IntCodeR {

        public static final int one = 1;
    }

    /**
     * Holds the same values 1 to 4 as IntCodesO, IntCodesU and IntCodesW. Because the values are
     * plain ints, nothing in the type system stops a value from one group being passed where
     * another group's value is expected.
     */
    public interface IntCodesS {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;
    }

    public interface IntCodesT {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesU {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;
    }

    /**
     * IntCodesV, IntCodesAa, IntCodesAb and IntCodesAc each name exactly 1 to 6 once, with the
     * same member names.
     */
    public interface IntCodesV {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesW {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;
    }

    /**
     * Ten members cover 1 to 11 with 8 absent.
     */
    public interface IntCodesX {

        public static final int nine = 9;

        public static final int seven = 7;

        public static final int ten = 10;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;

        public static final int eleven = 11;
    }

    public interface IntCodesY {

        public static final int two = 2;

        public static final int one = 1;

        public static final int three = 3;
    }

    public interface IntCodesZ {

        public static final int six = 6;

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int seven = 7;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesAa {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesAb {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesAc {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int six = 6;

        public static final int three = 3;

        public static final int five = 5;
    }

    public interface IntCodesAd {

        public static final int two = 2;

        public static final int one = 1;

        public static final int three = 3;
    }

    public interface IntCodesAe {

        public static final int two = 2;

        public static final int one = 1;
    }

    public interface IntCodesAf {

        public static final int two = 2;

        public static final int four = 4;

        public static final int one = 1;

        public static final int three = 3;

        public static final int five = 5;
    }

    /**
     * Twelve members name each value from 1 to 11, with 5 named twice, as five and fiveB.
     */
    public interface IntCodesAg {

        public static final int ten = 10;

        /**
         * Deprecation here affects only compiler warnings. The constant keeps its value and still
         * compiles into callers.
         */
        @Deprecated
        public static final int seven = 7;

        public static final int six = 6;

        public static final int eight = 8;

        public static final int two = 2;

        public static final int four = 4;

        public static final int eleven = 11;

        public static final int one = 1;

        public static final int five = 5;

        @Deprecated
        public static final int three = 3;

        /**
         * Shares the value 5 with five above. The two cannot both be case labels in one switch,
         * because the compiler rejects duplicate labels, and a value-to-name lookup for 5 finds
         * two names.
         */
        @Deprecated
        public static final int fiveB = 5;

        public static final int nine = 9;
    }

    /**
     * Fourteen members name each value from 2 to 15 exactly once; 1 has no name. seven and nine
     * are deprecated but keep their values.
     */
    public interface IntCodesAh {

        public static final int twelve = 12;

        public static final int eight = 8;

        @Deprecated
        public static final int seven = 7;

        public static final int ten = 10;

        public static final int three = 3;

        public static final int four = 4;

        public static final int fifteen = 15;

        public static final int thirteen = 13;

        public static final int two = 2;

        public static final int six = 6;

        @Deprecated
        public static final int nine = 9;

        public static final int five = 5;

        public static final int fourteen = 14;

        public static final int eleven = 11;
    }

    /**
     * Eighteen members with values between 1 and 27. The values 3, 9, 10, 11, 13, 14, 18, 19 and
     * 24 are absent, so an array indexed by these codes would need 28 slots with nine unused.
     */
    public interface IntCodesAi {

        public static final int sixteen = 16;

        public static final int eight = 8;

        public static final int twentyTwo = 22;

        public static final int twentySix = 26;

        public static final int twentyThree = 23;

        public static final int twelve = 12;

        public static final int two = 2;

        public static final int five = 5;

        public static final int twentyOne = 21;

        public static final int twentySeven = 27;

        public static final int seventeen = 17;

        public static final int one = 1;

        public static final int seven = 7;

        public static final int twentyFive = 25;

        public static final int four = 4;

        public static final int six = 6;

        public static final int twenty = 20;

        public static final int fifteen = 15;
    }

    /**
     * Twelve members, lowest value 3 and highest 23. 1, 2, 4 and 14 through 21 have no name.
     */
    public interface IntCodesAj {

        public static final int thirteen = 13;

        public static final int ten = 10;

        public static final int nine = 9;

        public static final int eleven = 11;

        public static final int five = 5;

        public static final int seven = 7;

        public static final int twentyThree = 23;

        public static final int three = 3;

        public static final int twentyTwo = 22;

        public static final int six = 6;

        public static final int eight = 8;

        public static final int twelve = 12;
    }

    /**
     * The first read of any of these 24 fields runs all 24 decode calls in declaration order. A
     * failure in any one of them leaves the whole group unusable.
     */
    public interface StringsC {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A deprecated field is initialized like any other, so its decode call still runs whenever
         * StringsC initializes.
         */
        @Deprecated
        public static final String textC = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textD = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textF = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textH = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textI = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textJ = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textK = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textL = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textM = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textN = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textO = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textP = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textQ = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textR = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textS = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textT = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textU = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textV = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textW = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textX = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StringsD {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StringsE {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Eighteen decoded strings, initialized together on first access to StringsF.
     */
    public interface StringsF {

        public static final String textA = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textB = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textC = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textD = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textF = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textH = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textI = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textJ = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textK = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textL = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textM = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textN = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textO = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textP = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textQ = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String textR = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Declared without public, yet as a member of an interface it is implicitly public and static,
     * so it is as reachable as the other groups.
     */
    interface Defaults {
        /**
         * Implicitly public static final. Its value comes from decode when Defaults first
         * initializes, separately from ConstantsHolder's own fields.
         */
        String key = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }
}
