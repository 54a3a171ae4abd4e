package unnamed;

/** One check-in rule from the server's JSON: the device group it is for, the streak and its reward. */
public class CheckInRecord {
    public String dayKey;
    public Integer streakTarget;
    public Integer rewardAmount;
}
