package unnamed;

/**
 * 根据输入字符串生成新的字符串
 */
public interface StringGenerator {
    String generate(String rawUA);
}
