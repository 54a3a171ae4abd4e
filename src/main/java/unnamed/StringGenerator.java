/*
 * Adds a string-to-string generate method to the image loader's file-name generator contract.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * 根据输入字符串生成新的字符串
 */
public interface StringGenerator extends FileNameGenerator {
    String generate(String rawUA);
}
