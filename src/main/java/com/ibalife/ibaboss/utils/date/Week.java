package com.ibalife.ibaboss.utils.date;

/** The days of the week, as DateUtils5.getWeekOf gives them. */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
