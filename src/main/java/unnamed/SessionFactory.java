/*
 * Returns a fresh ConfigParser on each call, an AdResultFilter constructed with null. It times the
 * creation against a fixed limit before returning.
 */
package unnamed;

/**
 * 会话工厂类
 */
public class SessionFactory {

    public ConfigParser newSession() {
        final long startTime = System.currentTimeMillis();
        
        ConfigParser ConfigParser = new AdResultFilter(null);
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829045933L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

        return ConfigParser;
    }
}
