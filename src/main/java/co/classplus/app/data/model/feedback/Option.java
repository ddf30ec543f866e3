package co.classplus.app.data.model.feedback;

/** A choice shown as a chip: its name and whether it is chosen. */
public class Option {
    private String name;
    private boolean isSelected;

    public String getName() { return name; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }
}
