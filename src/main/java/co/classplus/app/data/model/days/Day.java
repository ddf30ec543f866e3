package co.classplus.app.data.model.days;

import java.util.List;

/** A day of the week on a batch form: its number (0 is Sunday), whether it is picked, and its class's times ("HH:mm"). */
public class Day {
    private int dayNumber;
    private boolean isSelected;
    private String dayStartTime;
    private String dayEndTime;

    public int getDayNumber() { return dayNumber; }

    public void setDayNumber(int dayNumber) { this.dayNumber = dayNumber; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }

    public String getDayStartTime() { return dayStartTime; }

    public void setDayStartTime(String dayStartTime) { this.dayStartTime = dayStartTime; }

    public String getDayEndTime() { return dayEndTime; }

    public void setDayEndTime(String dayEndTime) { this.dayEndTime = dayEndTime; }

    public static int getSelectedDaysCount(List<Day> days) {
        int count = 0;
        if (days != null) {
            for (Day day : days) {
                if (day.isSelected()) count++;
            }
        }
        return count;
    }
}
