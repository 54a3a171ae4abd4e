/*
 * Data model that fastjson fills from JSON, mapping each key in a JSONField annotation onto the
 * field below it. copyOf makes a field-by-field copy that resets the progress counter, and
 * toString joins decoded labels with the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Starts as STATE_INACTIVE (0), so a parsed object without a "status" key stays inactive.
     */
    @JSONField(name = "status")
    public int status = STATE_INACTIVE;

    @JSONField(name = "total")
    public int total;

    /**
     * Starts at 1, so a parsed object without a "current" key begins at the first item.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Kept as a plain Object, so fastjson leaves it in whatever form the parser produces.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    /**
     * A null argument throws NullPointerException on the first read; references, including
     * csjDrama, are shared with the source rather than duplicated.
     */
    public static DramaInfo copyOf(DramaInfo other) {
        DramaInfo copy = new DramaInfo();
        copy.id = other.id;
        copy.title = other.title;
        copy.coverImage = other.coverImage;
        copy.status = other.status;
        copy.total = other.total;
        // Unlike the other fields, current is not copied: it is set to STATE_ACTIVE (1), so a
        // source with current 5 gives a copy with current 1.
        copy.current = STATE_ACTIVE;
        copy.type = other.type;
        copy.description = other.description;
        copy.scriptName = other.scriptName;
        copy.scriptAuthor = other.scriptAuthor;
        copy.csjDrama = other.csjDrama;
        return copy;
    }

    @Override
    public String toString() {
        // Each field value follows a decoded label, and string fields are closed with a quote;
        // csjDrama is left out of the output.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
