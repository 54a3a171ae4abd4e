package unnamed;

/** The record of one standard load of a position that AdLoadController2 hands EventReporter2.reportRecord. */
public class LogRecord {
    private String positionKey;
    private String sessionKey;

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
