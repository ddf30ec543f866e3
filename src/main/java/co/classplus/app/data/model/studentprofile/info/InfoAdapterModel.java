/*
 * Pairs a server-described section with a screen-only expanded flag that the view flips through
 * setExpended. The section carries an id, two names, an editable flag, its items and a footer.
 */
package co.classplus.app.data.model.studentprofile.info;

import java.util.ArrayList;

/** A section of the info tab (basic info, parents, ...) and its items; expanded on the screen or not. */
public class InfoAdapterModel {
    private int sectionId;
    private String sectionName;
    private String sectionNameToShow;
    private int isValueEditable;
    /**
     * No initializer, so this list and the footer stay null when never set.
     */
    private ArrayList<InfoItemModel> subSections;
    private SectionFooterData sectionFooter;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier skip it.
     * Each new instance starts false, and only setExpended changes it.
     */
    private transient boolean isExpended;

    public int getSectionId() { return sectionId; }

    public String getSectionName() { return sectionName; }

    public String getSectionNameToShow() { return sectionNameToShow; }

    public int getIsValueEditable() { return isValueEditable; }

    public ArrayList<InfoItemModel> getSubSections() { return subSections; }

    public SectionFooterData getSectionFooter() { return sectionFooter; }

    public boolean isExpended() { return isExpended; }

    public void setExpended(boolean expended) { isExpended = expended; }
}
