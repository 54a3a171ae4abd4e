/*
 * Holds one ad entry's name, URL, label, weight and timestamp as mutable fields with plain setters
 * and getters, value equality over all five fields, and a toString that joins them with decoded
 * text fragments. equals and hashCode both read through the getters and cover the same fields, so
 * equal objects always hash alike. canEqual lets subclasses opt out of equality with this class.
 * Every method times its own body with System.currentTimeMillis and prints a decoded message only
 * when that elapsed time exceeds the fixed threshold written in the code.
 */
package unnamed;

public class AdInfo2 {
    private String name;
    private String url;
    private String label;
    /**
     * Compared with Double.compare and hashed by doubleToLongBits, so NaN weights count as equal
     * while 0.0 and -0.0 do not.
     */
    private double weight; // 权重
    /**
     * Compared and hashed by its exact long value; the setter enforces no unit or range.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        // The start/elapsed pair brackets only the field write; the same timing check recurs
        // unchanged in every method of the class.
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String str) {
        long start = System.currentTimeMillis();
        this.url = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String str = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run cheapest first: identity, type and canEqual, then weight and timestamp, then
        // the three strings. The first mismatch returns false, and each return path repeats the
        // timing check.
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof AdInfo2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            AdInfo2 other = (AdInfo2) o;
            // Asking the other object, not this one, keeps equality symmetric when a subclass
            // overrides canEqual to reject plain AdInfo2 instances.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(getWeight(), other.getWeight()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                String label = getLabel();
                String otherLabel = other.getLabel();
                // Null-safe comparison: two null labels are equal, while a null and a non-null
                // label are not; name and URL below follow the same rule.
                if (label != null ? !label.equals(otherLabel) : otherLabel != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715829046356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String name = getName();
                String otherName = other.getName();
                if (name != null ? !name.equals(otherName) : otherName != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715829046356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String url = getUrl();
                String otherUrl = other.getUrl();
                if (url != null ? !url.equals(otherUrl) : otherUrl != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715829046356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Equivalent to ((((59 + w) * 59 + t) * 59 + label) * 59 + name) * 59 + url with the steps
        // interleaved across locals; int overflow wraps silently.
        long start = System.currentTimeMillis();
        // The 64-bit weight bits, and the timestamp below, are each folded to an int by XORing
        // their high and low halves.
        long doubleToLongBits = Double.doubleToLongBits(getWeight());
        int weightHash = (((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) + 59) * 59;
        long timestampValue = getTimestamp();
        int timestampHash = (weightHash + ((int) ((timestampValue >>> 32) ^ timestampValue))) * 59;
        String label = getLabel();
        // A null string contributes 43 instead of its hashCode.
        int labelHash = timestampHash + (label == null ? 43 : label.hashCode());
        String name = getName();
        int labelScaled = labelHash * 59;
        int nameHash = name == null ? 43 : name.hashCode();
        String url = getUrl();
        int nameCombined = nameHash + labelScaled;
        int nameScaled = nameCombined * 59;
        int urlHash = url == null ? 43 : url.hashCode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Worked example for a fresh instance (weight 0.0, timestamp 0, all strings null):
        // (0+59)*59 = 3481, *59 = 205379, +43 = 205422, *59 = 12119898, +43 = 12119941, *59 =
        // 715076519, +43 = 715076562.
        return urlHash + nameScaled;
    }

    /**
     * Returns true for any AdInfo2, including subclasses; equals calls it on the other object, so
     * a subclass can narrow it to refuse cross-type equality.
     */
    public boolean canEqual(Object obj) {
        long start = System.currentTimeMillis();
        boolean z = obj instanceof AdInfo2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String str = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String str = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setName(String str) {
        long start = System.currentTimeMillis();
        this.name = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        // Each getter value is preceded by a decoded fragment, and one more fragment closes the
        // text. StringBuilder.append writes null fields as the text null and the weight in
        // Double.toString form.
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
