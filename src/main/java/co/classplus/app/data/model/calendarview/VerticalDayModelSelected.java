package co.classplus.app.data.model.calendarview;

/** A day of the attendance strip: its date ("yyyy-MM-dd"), its labels, whether it has classes and whether it is chosen. */
public class VerticalDayModelSelected {
    private final String date;
    private final String dayName;
    private final String dayOfMonth;
    private final boolean hasEvents;
    private boolean isSelected;

    public VerticalDayModelSelected(String date, String dayName, String dayOfMonth, boolean hasEvents, boolean isSelected) {
        this.date = date;
        this.dayName = dayName;
        this.dayOfMonth = dayOfMonth;
        this.hasEvents = hasEvents;
        this.isSelected = isSelected;
    }

    public String getDate() { return date; }

    public String getDayName() { return dayName; }

    public String getDayOfMonth() { return dayOfMonth; }

    public boolean isHasEvents() { return hasEvents; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }
}
