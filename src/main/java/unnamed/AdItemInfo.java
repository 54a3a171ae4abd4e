/*
 * Holds one item's data as public mutable fields added to ConfigInfo: an int code, text and link
 * strings, a tag list, boolean flags, and a boxed timestamp that stays null until set.
 */
package unnamed;

import java.util.List;

public class AdItemInfo extends ConfigInfo{
    public int code;

    public String title;
    public String summary;
    public String content;
    public String imageUrl;
    public String author;
    public String source;
    public Long timestamp;
    public boolean clickable;
    public List<String> tags2;
    public String category;
    public String url;
    public boolean hidden;
    public boolean enabled3;
    public boolean visible;

}
