package com.syvetor.main.debug;

// Debug information editor: values a tester typed in to stand for live ones (none until the editor sets them).
public final class InformationEdit {
    /** A reward price typed in the debug editor (RewardAdController reports it instead of loading an ad). */
    static String editedPrice;

    private InformationEdit() {
    }

    public static String getEditedPrice() {
        return editedPrice;
    }
}
