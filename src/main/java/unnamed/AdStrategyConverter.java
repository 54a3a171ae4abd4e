/*
 * Converts ad auto-strategy protobuf responses into a Document tree and renders a short text
 * summary of it. parseResponse maps each strategy to a Section, each strategy table to a Group
 * through convertTables, and each table detail to a Measure through convertDetails. The legacy
 * strategy list becomes the document's drafts and the V2 list becomes its sections. The
 * file-response overload copies both lists into a plain response and delegates, so both entry
 * points share one mapping, and serialize later reads the finished Document back to list section
 * titles.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * Returns null, not an empty list, when details is null or empty, so a Group's measures can be
     * null. High gap, low gap, ordinate and probability go to size, count, offset and weight in
     * that order; the two gaps are cast to int, dropping any fraction.
     */
    private static ArrayList<Document.Measure> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<Document.Measure> measures = null;
        if (details != null && details.size() > 0) {
            measures = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Document.Measure measure = new Document.Measure();
                measure.setSize((int) detail.getEcpmGapHigh());
                measure.setCount((int) detail.getEcpmGapLow());
                measure.setOffset(detail.getOrdinate());
                measure.setWeight(detail.getProbability());
                measures.add(measure);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046144L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return measures;
    }

    /**
     * Builds a plain strategy response holding both lists from the file response, so the overload
     * below does all of the mapping.
     */
    public static Document parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        return parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAllAutoStrategies(response.getAutoStrategiesList())
                .addAllAutoV2Strategies(response.getAutoV2StrategiesList()).build());
    }

    public static Document parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        Document document = new Document();
        // Protobuf list getters return an empty list for an absent repeated field, so drafts is
        // then set to an empty list rather than left null.
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<Document.Section> list = new ArrayList<>();
            document.setDrafts(list);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                // Builds each Section inline with the same three steps that convertStrategy
                // performs.
                Document.Section section = new Document.Section();
                section.setTitle(strategy.getAutoStrategyId());
                section.setLevel(strategy.getAdPositionType());
                section.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));

                list.add(section);
            }
        }
        // The V2 list goes to sections instead of drafts, each entry converted by convertStrategy.
        strategies = response.getAutoV2StrategiesList();
        if (strategies != null) {
            ArrayList<Document.Section> list = new ArrayList<>();
            document.setSections(list);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                list.add(convertStrategy(strategy));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046144L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * The text consists of a heading, the combined count, and then the titles, each followed by a
     * separator, written only when the count is positive. Precondition: when drafts is null or
     * empty, sections must be non-null, because addAll on a null list throws NullPointerException.
     */
    public static String serialize(Document document) {
        long startTime = System.currentTimeMillis();
        ArrayList<Document.Section> drafts = document.getDrafts();
        ArrayList<Document.Section> sections = document.getSections();
        StringBuilder builder = new StringBuilder();
        List<Document.Section> all = new ArrayList<>();
        int deepSize = 0;
        if (drafts != null) {
            deepSize = drafts.size();
        }
        // Lists the drafts when there are any, otherwise the sections; the count covers both
        String sketches = "";
        if (deepSize > 0) {
            sketches = StringDecoder.decode(new byte[]{}, new byte[]{});
            all.addAll(drafts);
        }
        // For example, with 2 drafts and 3 sections flatSize is 5, while only the 2 draft titles
        // are appended below.
        int flatSize = deepSize + (sections != null ? sections.size() : 0);
        // Falls back to the sections heading and list when the drafts branch above did not set a
        // heading.
        if (TextUtils.isEmpty(sketches)) {
            sketches = StringDecoder.decode(new byte[]{}, new byte[]{});
            all.addAll(sections);
        }
        builder.append(sketches);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(flatSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no drafts and no sections the output ends right after the count and its separator.
        if (flatSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Document.Section section : all) {
                builder.append(section.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046144L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The strategy id becomes the title, the ad position type becomes the level, and the tables
     * become groups; groups is null when the strategy has no tables.
     */
    public static Document.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        Document.Section
                section = new Document.Section();
        section.setTitle(strategy.getAutoStrategyId());
        section.setLevel(strategy.getAdPositionType());
        section.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046144L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return section;
    }

    /**
     * Returns null for a null or empty table list. The abscissa becomes the index, the high and
     * low bid prices become rank and total (each cast to int), and the ad platform list becomes
     * the labels. The details are converted to measures, which may be null.
     */
    private static ArrayList<Document.Group> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable>
                                                                        tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<Document.Group> groups = null;
        if (tables != null && tables.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Document.Group group = new Document.Group();
                group.setIndex(table.getAbscissa());
                group.setRank((int) table.getBidPriceHigh());
                group.setTotal((int) table.getBidPriceLow());
                group.setMeasures(convertDetails(table.getAutoStrategyDetailsList()));
                group.setLabels(table.getAdPlatformsList());

                groups.add(group);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715829046144L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

}
