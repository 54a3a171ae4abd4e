/*
 * Holds one tube record bound to JSON through fastjson, with each public field mapped to the key
 * named in its JSONField annotation. It also offers a field-by-field copy and a labelled text
 * form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * The JSON key is "isFinished" while the Java field is named finished, so this annotation is
     * what links the two during parsing and writing.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Kept as a plain Object, so whatever the parser produces for this key is stored as it comes.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    public TubeInfo() {
    }

    /**
     * Builds a new instance and assigns every field except tubeDetailParam, which stays null in
     * the result. String fields point to the same String objects as src, and src must be non-null.
     */
    public static TubeInfo copy(TubeInfo src) {
        TubeInfo t = new TubeInfo();
        t.authorId = src.authorId;
        t.authorName = src.authorName;
        t.tubeId = src.tubeId;
        t.tubeName = src.tubeName;
        t.totalEpisodeCount = src.totalEpisodeCount;
        t.playCount = src.playCount;
        t.coverUrl = src.coverUrl;
        t.finished = src.finished;
        t.freeEpisodeCount = src.freeEpisodeCount;
        t.unlockEpisodeCount = src.unlockEpisodeCount;
        return t;
    }

    @Override
    public String toString() {
        // Puts a label fragment from StringDecoder before each field value and quotes the string
        // fields with a trailing apostrophe. It ends with a closing brace, and null fields print
        // as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam + '}';
    }
}
