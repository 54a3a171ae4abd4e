/*
 * Holds read-only String constants, each set by one call to StringDecoder.decode with two byte
 * arrays, grouped into ten nested interfaces. It also holds one top-level string and a set of
 * seven integer state codes. Every String field has a method-call initializer, so its value is
 * computed when its declaring interface is initialized, not at compile time. Each nested interface
 * initializes on its own, on the first read of one of its fields, and then runs all of its decode
 * calls in source order. The integer codes are compile-time constants and need no initialization.
 */
package unnamed;

/**
 * Acts as a namespace of constants. Interface fields are implicitly public, static and final, and
 * member interfaces are implicitly static, so the explicit modifiers on the nested declarations
 * change nothing. A class that implements this interface does not initialize it, because it
 * declares no default methods. The top-level decode call therefore runs only when a field declared
 * here is first read.
 */
public interface ResourceStrings {
	/**
	 * The initializer is a method call, so this is not a compile-time constant, and readers
	 * compile to a field read rather than an inlined value. If decode throws, the first read fails
	 * with ExceptionInInitializerError. Every later read of any field of this interface fails with
	 * NoClassDefFoundError, because the JVM does not retry a failed initialization. A class
	 * implementing both this interface and a group that also declares text1 must qualify the name.
	 * Otherwise the simple name text1 is ambiguous and the reference does not compile.
	 */
	final String text1 = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * Seven distinct int codes covering 0 through 6, declared out of numeric order; declaration
	 * order has no effect. These are compile-time constants, so the compiler copies their values
	 * into every class that uses them, and reading them initializes nothing. After a value
	 * changes, every user must be recompiled or it keeps the old number. As constant expressions
	 * they can be switch case labels, where two codes with equal values would fail to compile as
	 * duplicate labels.
	 */
	public interface StateCodes {
		public static final int STATE_6 = 6;

		public static final int STATE_1 = 1;

		public static final int STATE_3 = 3;

		/**
		 * STATE_0 is the only code equal to the default value of an int field or array element. A
		 * state variable that was never assigned therefore reads as STATE_0 rather than as an
		 * invalid number.
		 */
		public static final int STATE_0 = 0;

		public static final int STATE_5 = 5;

		public static final int STATE_2 = 2;

		/**
		 * With this code the values form the unbroken run 0 to 6, for example STATE_3 + 1 ==
		 * STATE_4. A new code must use a value not already taken here, or the two codes become
		 * indistinguishable wherever codes are compared by value.
		 */
		public static final int STATE_4 = 4;
	}

	/**
	 * Four fields, text1 to text4. The first read of any of them initializes this interface alone:
	 * its four decode calls run from text1 to text4, and neither the outer interface nor any other
	 * group is touched. A decode failure here leaves this group unusable but does not affect the
	 * other groups.
	 */
	public static interface ResourceStringsGroupA {
		/**
		 * The numeric suffix is the only thing that tells fields in a group apart, and each group
		 * restarts at text1. ResourceStringsGroupA.text1 and ResourceStringsGroupB.text1 are
		 * therefore unrelated values. Inside this body the bare name text1 means this field,
		 * hiding the outer ResourceStrings.text1. Renumbering a field renames it, and every reader
		 * must be changed to match.
		 */
		final String text1 = StringDecoder.decode(
				new byte[] {}, new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {}, new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * Eight fields, text1 to text8, initialized together. Reading only text8 still runs all eight
	 * decode calls, with text1 first. An exception from any one of them makes all eight
	 * unreadable.
	 */
	public static interface ResourceStringsGroupB {
		final String text1 = StringDecoder
				.decode(new byte[] {}, new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {}, new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {}, new byte[] {});

		/**
		 * Fields from text5 to text8 are initialized after text1 to text4 in the same pass. An
		 * initializer here may read an earlier field of this group by simple name, but a forward
		 * read of a later field would see null.
		 */
		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text6 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text7 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text8 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Three fields, the smallest group, so its initialization runs three decode calls. It is
	 * independent of the larger groups, so reading it does not pay for their decoding.
	 */
	public static interface ResourceStringsGroupC {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Five fields, text1 to text5. They decode together on the first read of any one of them.
	 */
	public static interface ResourceStringsGroupD {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Four fields, text1 to text4. Like every group, it is initialized at most once per class
	 * loader after a successful initialization. Later reads return the stored references without
	 * calling decode again.
	 */
	public static interface ResourceStringsGroupE {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Four fields, text1 to text4. This group has the same shape as ResourceStringsGroupE but is a
	 * separate interface. Its decode calls run only when one of its own fields is read.
	 */
	public static interface ResourceStringsGroupF {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Sixteen fields, text1 to text16. All sixteen decode calls run on the first read of any one
	 * of them.
	 */
	public static interface ResourceStringsGroupG {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		/**
		 * The JVM holds an initialization lock while this group's initializers run. A thread that
		 * reads a field while another thread is still initializing the group waits, then sees
		 * every field already assigned.
		 */
		final String text6 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text7 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text8 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text9 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text10 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text11 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text12 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text13 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text14 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text15 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text16 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * The largest group, with 140 fields from text1 to text140. The first read of any field runs
	 * all 140 decode calls in order, so that one read pays the whole initialization cost. Later
	 * reads cost only a static field load. Splitting the group into smaller interfaces would
	 * spread that cost, but it also renames every moved field for its readers.
	 */
	public static interface ResourceStringsGroupH {
		/**
		 * Each initializer writes new array literals, so every call receives its own array
		 * instances. No two fields share argument arrays.
		 */
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text6 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text7 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text8 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text9 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text10 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text11 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text12 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text13 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text14 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text15 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text16 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text17 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text18 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text19 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text20 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text21 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text22 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text23 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text24 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text25 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text26 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text27 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text28 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text29 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text30 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text31 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text32 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text33 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text34 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text35 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text36 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text37 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text38 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text39 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text40 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text41 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text42 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text43 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text44 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text45 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text46 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text47 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text48 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text49 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		/**
		 * Fields in this group do not depend on one another. Reordering them changes only the
		 * order of the decode calls during initialization, not the value any field ends up with,
		 * unless decode itself keeps state between calls.
		 */
		final String text50 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text51 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text52 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text53 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text54 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text55 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text56 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text57 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text58 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text59 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text60 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text61 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text62 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text63 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text64 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text65 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text66 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text67 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text68 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text69 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text70 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text71 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text72 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text73 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text74 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text75 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text76 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text77 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text78 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text79 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text80 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text81 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text82 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text83 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text84 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text85 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text86 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text87 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text88 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text89 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text90 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text91 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text92 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text93 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text94 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text95 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text96 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text97 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text98 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text99 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text100 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text101 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text102 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text103 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text104 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text105 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text106 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text107 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text108 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text109 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text110 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text111 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text112 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text113 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text114 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text115 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text116 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text117 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text118 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text119 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text120 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text121 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text122 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text123 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text124 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text125 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text126 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text127 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text128 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text129 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text130 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text131 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text132 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text133 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text134 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text135 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text136 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text137 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text138 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text139 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		/**
		 * This is the last field of the group. Suffixes here run without gaps from text1, so the
		 * highest suffix equals the field count, 140.
		 */
		final String text140 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Twenty-seven fields, text1 to text27, initialized together on the first read of any one of
	 * them. An exception from one decode call makes every field of this group fail to load.
	 */
	public static interface ResourceStringsGroupI {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text6 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text7 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text8 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text9 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text10 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text11 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text12 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text13 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text14 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		/**
		 * A field such as this one belongs only to ResourceStringsGroupI. Readers must name the
		 * group or implement it, because the same textN names exist in other groups with unrelated
		 * values.
		 */
		final String text15 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text16 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text17 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text18 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text19 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text20 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text21 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text22 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text23 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text24 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text25 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text26 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text27 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}

	/**
	 * Twenty-five fields, text1 to text25, forming the last of the ten string groups. Like the
	 * others, this group is initialized independently of the outer interface and its siblings.
	 */
	public static interface ResourceStringsGroupJ {
		final String text1 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text2 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text3 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text4 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text5 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text6 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text7 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text8 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text9 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text10 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text11 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text12 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text13 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text14 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text15 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text16 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text17 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text18 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text19 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text20 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text21 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text22 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text23 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		final String text24 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});

		/**
		 * text25 closes the last group. Appending a string with the next suffix leaves existing
		 * names and values unchanged. Inserting one in the middle would force renumbering, which
		 * silently changes which value every later textN name refers to.
		 */
		final String text25 = StringDecoder
				.decode(new byte[] {},
						new byte[] {});
	}
}
