/*
 * Wraps the list of fee structures under the JSON key structures. getStructures returns null if
 * that key is absent.
 */
package co.classplus.app.data.model.payments.structure;

import java.util.ArrayList;

public class FeeStructureModel {
    private ArrayList<FeeStructure> structures;

    public ArrayList<FeeStructure> getStructures() { return structures; }
}
