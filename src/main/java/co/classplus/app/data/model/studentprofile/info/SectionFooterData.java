/*
 * Holds a section footer's text behind a single read-only getter.
 */
package co.classplus.app.data.model.studentprofile.info;

public class SectionFooterData {
    private String text;

    public String getText() { return text; }
}
