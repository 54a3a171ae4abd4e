/*
 * Checks UserGroupTestManager's membership test against a device property set through
 * AppBootstrap. With group name 8, it matches only after AppPrefs marks the privacy flag. Another
 * name does not match, and empty or null names never match. ConfigHolder loads the last group name
 * set once it is refreshed.
 */
package com.syvetor.hongbao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppBootstrap;
import unnamed.AppPrefs;
import unnamed.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class AppUserGroupTest {

    @Test
    public void userIsInTheGroupThatListsTheirDeviceDigit() {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        AppBootstrap.setProperty("0f3a7");
        groups.setGroupName("8");
        // before privacy is agreed the device id is not read, so no group matches
        assertFalse(groups.isInTestGroup());

        // From here on the device id can be read, so the group test can match.
        AppPrefs.getInstance().markAsTrue();
        assertTrue(groups.isInTestGroup());
        groups.setGroupName("2");
        assertFalse(groups.isInTestGroup());
        assertFalse(groups.matchesGroup(""));
        assertFalse(groups.matchesGroup(null));

        ConfigHolder.refresh();
        assertEquals("2", ConfigHolder.loadUserGroup());
    }
}
