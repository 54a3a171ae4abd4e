/*
 * Groups two listener contracts: timer lifecycle events that carry milliseconds, and reading and
 * writing an integer speed.
 */
package unnamed;

public interface Callbacks {
    public interface TimerListener {
        void tick(long millis);

        void end(long millis);

        void reset();

        void start(long millis);
    }

    public interface SpeedListener {
        void setSpeed(int spd);
        int getSpeed();
    }
}
