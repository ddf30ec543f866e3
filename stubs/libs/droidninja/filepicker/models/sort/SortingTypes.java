// Part of the droidninja FilePicker stand-in (see FilePickerBuilder).
package droidninja.filepicker.models.sort;

public enum SortingTypes { NAME, NONE }
