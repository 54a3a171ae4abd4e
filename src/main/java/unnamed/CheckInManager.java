/*
 * Decides whether a check-in reward can be claimed, using four values read through PrefsManager: a
 * day index, a day count, a start date and a JSON list of CheckInRecord entries. checkIn picks the
 * record that matches the device's OAID, works out how many days have passed since the start date,
 * and can update and commit the stored index and count. It then passes the record's two codes,
 * with the index and count, to canClaimReward. A missing value, a failed lookup or an exception
 * gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CheckInManager {
    public static final String storeKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When updateCount is false, storage is only read, so the decision uses the last saved index
     * and count against today's record.
     */
    public static boolean checkIn(boolean updateCount) {
        PrefsManager prefs = PrefsManager.getInstance(AppUtils2.getApplication());
        // A value of -1 is the default meaning nothing was stored. It is checked along with the
        // empty-string defaults before any parsing happens.
        int dayIndex = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int dayCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String startDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String recordsJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(dayIndex);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(dayCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(startDate);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb2.append(recordsJson);
        // All four values must be present. If any one is missing, the method skips straight to the
        // final return false without changing storage.
        if (!TextUtils.isEmpty(startDate) && dayIndex != -1 && dayCount != -1 && !TextUtils.isEmpty(recordsJson)) {
            try {
                List<CheckInRecord> parseArray = JSON.parseArray(recordsJson, CheckInRecord.class);
                // A null list is treated as no data. A parse exception is not handled here; it
                // goes to the catch below, which also returns false.
                if (parseArray == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // Without a device id no record can be matched, so the check-in is refused.
                String oaidCompat = DeviceInfoHelper.getOaidCompat(AppUtils2.getApplication());
                if (TextUtils.isEmpty(oaidCompat)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                Integer rewardAmount = null;
                // The record is picked by the last character of the device id
                String substring = oaidCompat.substring(oaidCompat.length() - 1);
                // Only the first record whose dayKey equals that one-character String is used, and
                // later duplicates are ignored. For example, an id ending in "7" matches a record
                // with dayKey "7".
                Iterator<CheckInRecord> it = parseArray.iterator();
                Integer streakTarget = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CheckInRecord next = it.next();
                    if (substring.equals(next.dayKey)) {
                        Integer matchedTarget = next.streakTarget;
                        Integer matchedReward = next.rewardAmount;
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb3.append(next.dayKey);
                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb3.append(matchedTarget);
                        sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb3.append(matchedReward);
                        streakTarget = matchedTarget;
                        rewardAmount = matchedReward;
                        break;
                    }
                }
                // A matched record with a null streakTarget or rewardAmount is treated like no
                // match and returns false.
                if (streakTarget != null && rewardAmount != null) {
                    String formatAsDate = DateUtils5.formatAsDate(new Date());
                    int daysBetweenStrings = DateUtils5.daysBetweenStrings(formatAsDate, startDate);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb4.append(formatAsDate);
                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb4.append(startDate);
                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb4.append(daysBetweenStrings);
                    // A result of -1 from daysBetweenStrings is treated as a date failure, and
                    // storage is left unchanged.
                    if (daysBetweenStrings == -1) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    // The stored dayIndex counts from one, as elapsed days plus one. Example: if
                    // daysBetweenStrings returns 2, this is day 3. If dayIndex is already 3, the
                    // count goes from 1 to 2. Otherwise the index becomes 3 and the count resets
                    // to 1.
                    if (updateCount) {
                        // Same day as the stored index: count up; a new day restarts the count at 1
                        if (dayIndex == (daysBetweenStrings = daysBetweenStrings + 1)) {
                            dayCount++;
                        } else {
                            // Only the index is written in this branch, because the count is
                            // written after both branches.
                            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), daysBetweenStrings);
                            dayIndex = daysBetweenStrings;
                            dayCount = 1;
                        }
                        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayCount);
                        // Both ints are saved before canClaimReward runs, so an increment is kept
                        // even when the reward is refused.
                        prefs.commit2();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb5.append(dayCount);
                        sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb5.append(dayIndex);
                    }
                    // Uses the index and count just updated when updateCount is true, and the raw
                    // stored values otherwise.
                    boolean canClaimReward = canClaimReward(streakTarget.intValue(), rewardAmount.intValue(), dayIndex, dayCount);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb6.append(canClaimReward);
                    return canClaimReward;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    // Each rule: 0 = value must be above 1, 1 = value must be exactly 1, 2 = any value
    public static boolean canClaimReward(int streakTarget, int rewardAmount, int dayIndex, int dayCount) {
        // streakTarget limits dayIndex and rewardAmount limits dayCount, and both limits must
        // hold. Example: codes (1, 0) with dayIndex 1 and dayCount 3 give true, but with dayCount
        // 1 they give false.
        boolean result = false;
        if (streakTarget == 0 && rewardAmount == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1 && dayCount > 1;
        } else if (streakTarget == 0 && rewardAmount == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1 && dayCount == 1;
        } else if (streakTarget == 0 && rewardAmount == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1;
        } else if (streakTarget == 1 && rewardAmount == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex == 1 && dayCount > 1;
        } else if (streakTarget == 1 && rewardAmount == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex == 1 && dayCount == 1;
        } else if (streakTarget == 1 && rewardAmount == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Codes (1, 2) check only that the index is exactly 1 and ignore the count.
            if (dayIndex == 1) {
                result = true;
            }
            return result;
        } else if (streakTarget == 2 && rewardAmount == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayCount > 1;
        } else if (streakTarget == 2 && rewardAmount == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Codes (2, 1) ignore the index and need the count to be exactly 1.
            if (dayCount == 1) {
                result = true;
            }
            return result;
        } else if (streakTarget != 2 || rewardAmount != 2) {
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Codes (2, 2) grant the reward regardless of index or count.
            return true;
        }
    }
}
