/*
 * Groups plain int codes into ad-type, source and load-state sets, plus three ungrouped base
 * values. Being interface fields, they are implicitly public, static and final, so any class reads
 * them without an instance.
 */
package unnamed;

public interface AdCodes2 {

    int BASE_51 = 51;

    int BASE_0 = 0;

    int BASE_55 = 55;

    /**
     * Every value in this interface is distinct, across all three groups and the base values, so
     * no code belongs to two sets; keep it that way when adding entries.
     */
    interface AdTypeCodes {
        int TYPE_25 = 25;
        int TYPE_18 = 18;
        int TYPE_17 = 17;
        int TYPE_19 = 19;
        int TYPE_6 = 6;
        int TYPE_8 = 8;
        int TYPE_50 = 50;
        int TYPE_26 = 26;
        /**
         * AdLoadHandlerImpl.loadAd compares getAdType() against this same value, written there as
         * a literal.
         */
        int TYPE_5 = 5;
        int TYPE_16 = 16;
        int TYPE_7 = 7;
        int TYPE_9 = 9;
        int TYPE_33 = 33;
        int TYPE_20 = 20;

    }

    interface SourceCodes {
        int SOURCE_22 = 22;
        int SOURCE_14 = 14;
        int SOURCE_13 = 13;
        int SOURCE_36 = 36;
        int SOURCE_35 = 35;
        int SOURCE_43 = 43;
        int SOURCE_15 = 15;
        int SOURCE_48 = 48;
        int SOURCE_2 = 2;
        int SOURCE_4 = 4;
        int SOURCE_34 = 34;
        int SOURCE_38 = 38;
        int SOURCE_23 = 23;
        int SOURCE_46 = 46;
        int SOURCE_49 = 49;
        int SOURCE_41 = 41;
        int SOURCE_1 = 1;
        int SOURCE_47 = 47;
        int SOURCE_42 = 42;
        int SOURCE_44 = 44;
        int SOURCE_11 = 11;
        int SOURCE_37 = 37;
        int SOURCE_3 = 3;
        int SOURCE_57 = 57;
        int SOURCE_56 = 56;
        int SOURCE_10 = 10;
        int SOURCE_39 = 39;
        int SOURCE_24 = 24;
        int SOURCE_40 = 40;
        int SOURCE_21 = 21;
        int SOURCE_45 = 45;

    }

    interface LoadStateCodes {
        int STATE_53 = 53;
        int STATE_52 = 52;

        int STATE_54 = 54;
    }
}
