/*
 * Picks an ad configuration for a slot from the document held by AdPositionCache. A section is
 * found by normalized level when the slot type is 5, and otherwise by a title equal to the slot
 * id. A section with no groups starts a load through the shared AdStrategyManager. Inside the
 * section, chooseAd takes the first group whose labels contain the dispatch label and whose bounds
 * hold the mark, and falls back to ALL_TAG groups. findBidAd then picks a measure from that group,
 * using bounds shifted by the result's weight.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdSelector {
    /**
     * Returned by normalizeType for unaccepted levels, so such a level only matches a section
     * whose level is also -1.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * Filled lazily by getCache under the class lock, and reached only through cacheGroup.
     */
    private static AdStrategyManager cache;

    /**
     * Label for groups that apply to any dispatch; chooseAd also uses it as the label when the
     * dispatch equals a decoded constant.
     */
    private static final String ALL_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Select ad, for details and return value see AdResult
     */
    @NonNull
    public static AdResult selectAd(int slotType, @Nullable String slotId, int level, double mark, String dispatch) {
        
        
        // chooseAd gives null when there is no section or no group matches. The fallback keeps the
        // slot id, dispatch and mark but has a null group, so this method never returns null.
        AdResult rVal = chooseAd(slotType, slotId, level, mark, dispatch);
        if (rVal == null) {
            rVal = buildResult(slotId, dispatch, null, mark);
        }
        
        
        return rVal;
    }

    @Nullable
    private static Document.Section findGroup(int slotType, Document target, @Nullable String slotId, int level) {
        
        
        // Levels other than 1, 2, 3, 4, 5, 6 and 8 become INVALID_TYPE; level 7, for example,
        // becomes -1. Only the type-5 branch uses the result.
        int normalizedLevel = normalizeType(level);
        Document.Section group = null;
        // Type 5 looks the section up by level, all other types by slot id
        if (slotType == 5) {
            if (target != null && target.getSections() != null && target.getSections().size() > 0) {
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The first section with a matching level wins, and later duplicates are ignored.
                for (Document.Section section : target.getSections()) {
                    if (normalizedLevel == section.getLevel()) {
                        group = section;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(slotId) && target != null && target.getSections() != null) {
            // A null or empty slot id skips this search and gives null. Otherwise the first
            // section whose title equals the slot id wins.
            for (Document.Section section : target.getSections()) {
                if (slotId.equals(section.getTitle())) {
                    group = section;
                    break;
                }
            }
        }
        
        
        return group;
    }

    public static AdResult chooseAd(int slotType, @Nullable String slotId, int level, double mark, String dispatch) {
        
        
        AdResult succeed = null;
        Document data = AdPositionCache.getAdCache();
        Document.Section group = findGroup(slotType, data, slotId, level);
        if (group != null) {
            // This runs before the group check, so a section without groups starts loading even
            // though this call then finds nothing for it.
            cacheGroup(group);
        }
        String label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dispatch) ?
                ALL_TAG : dispatch;
        if (hasItems(group)) {
            // Set as soon as any group carries the label, even if its bounds miss the mark. This
            // turns off the ALL_TAG fallback below.
            boolean isLabelCheck = false;
            for (Document.Group detail : group.getGroups()) {
                if (detail.getLabels() == null || detail.getLabels().size() <= 0 || !detail.getLabels().contains(label)) {
                    continue;
                }
                isLabelCheck = true;
                // total and rank may come in either order. With total 0.5, rank 0.2 and mark 0.3,
                // the range is [0.2, 0.5) and the group matches; a mark of 0.5 would not match.
                if (isInRange(mark, detail.getTotal(), detail.getRank())) {
                    succeed = buildResult(group.getTitle(), dispatch, detail, mark);
                    break;
                }
            }
            // No group carries the label: fall back to groups tagged with ALL_TAG
            if (!isLabelCheck) {
                for (Document.Group detail : group.getGroups()) {
                    if (detail.getLabels() != null && detail.getLabels().size() > 0 && detail.getLabels().contains(ALL_TAG)
                            && isInRange(mark, detail.getTotal(), detail.getRank())) {
                        succeed = buildResult(group.getTitle(), dispatch, detail, mark);
                        break;
                    }
                }
            }
        }
        
        
        return succeed;
    }

    @Nullable
    public static Document.Measure findBidAd(double secret, AdResult target) {
        
        
        Document.Measure succeed = null;
        if (target != null) {
            Document.Group group = target.group;
            // A negative secret or a group without measures gives null.
            if (group != null && group.getMeasures() != null && secret >= 0.0) {
                // Measure bounds are shifted by the result's weight
                double mark = target.weight;
                for (Document.Measure cache : target.group.getMeasures()) {
                    // With weight 10, count 0 and size 5, the range is [10, 15). A secret of 12
                    // matches, and 15 does not.
                    if (isInRange(secret, cache.getCount() + mark, cache.getSize() + mark)) {
                        succeed = cache;
                        break;
                    }
                }
            }
        }
        
        
        return succeed;
    }

    /**
     * Synchronized so that concurrent first calls store the AdStrategyManager instance in the
     * static field only once.
     */
    private static synchronized AdStrategyManager getCache() {
        if (cache == null) {
            
            cache = AdStrategyManager.getInstance();
        }
        
        AdStrategyManager rVal = cache;
        
        
        return rVal;
    }

    public static boolean hasAd(int slotType, String slotId, int level) {
        
        
        Document.Section group = findGroup(slotType, AdPositionCache.getAdCache(), slotId, level);
        if (group != null) {
            cacheGroup(group);
        }
        // Gives false for a section without groups, even though cacheGroup has just asked for its
        // load.
        boolean rVal = hasItems(group);
        
        
        return rVal;
    }

    private static void cacheGroup(Document.Section mainGroup) {
        // Only a found section with null or empty groups starts a load, passing its title and
        // summary.
        if (mainGroup != null && (mainGroup.getGroups() == null || mainGroup.getGroups().size() == 0)) {
            DebugLog3.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mainGroup.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().loadFileThenRequest(mainGroup.getTitle(), mainGroup.getSummary());
        }
    }

    /**
     * A half-open range that takes its bounds in either order. Equal bounds match nothing.
     */
    private static boolean isInRange(double target, double min, double max) {
        double lower = Math.min(min, max);
        double upper = Math.max(min, max);
        return target >= lower && target < upper;
    }

    private static int normalizeType(int slotType) {
        
        
        if (slotType != 1 && slotType != 2 && slotType != 3 && slotType != 4 && slotType != 5 && slotType != 6
                && slotType != 8) {
            return INVALID_TYPE;
        }
        
        
        return slotType;
    }

    private static boolean hasItems(Document.Section group) {
        
        
        boolean rVal = group != null && group.getGroups() != null && group.getGroups().size() > 0;
        
        
        return rVal;
    }

    private static AdResult buildResult(String slotId, String dispatch, Document.Group group, double weight) {
        
        
        AdResult rVal = new AdResult();
        rVal.slotId = slotId;
        // sourceTag is the dispatch, except that one decoded value is replaced by another.
        rVal.sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dispatch)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : dispatch;
        rVal.group = group;
        rVal.weight = weight;
        
        
        return rVal;
    }

    public static final class AdResult {
        public String slotId;

        public double weight;
        
        
        public String sourceTag;
        public Document.Group group;
        
        public String extraInfo;
        public double lowerBound;

        public double upperBound;

        public String name;

        /**
         * Builds a result with no group. lowerBound and weight both take shouldUse, upperBound
         * takes count, and name, extraInfo and sourceTag all take tag.
         */
        public static AdResult create(String slotId, double shouldUse, double count, String tag) {
            
            
            AdResult rVal = new AdResult();
            rVal.slotId = slotId;
            rVal.lowerBound = shouldUse;
            rVal.upperBound = count;
            rVal.name = tag;
            rVal.extraInfo = tag;
            rVal.sourceTag = tag;
            rVal.weight = shouldUse;
            
            
            return rVal;
        }

        /**
         * Reads fields of group, so it needs a result whose group is set, such as a match from
         * chooseAd.
         */
        public String describe() {
            
            
            String rVal = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getTotal()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + group;
            
            
            return rVal;
        }
    }
}
