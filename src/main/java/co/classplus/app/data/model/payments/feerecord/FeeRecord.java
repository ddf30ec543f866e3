/*
 * Gson fills the record from JSON, with three fields renamed by annotation: gstinType goes into
 * gstType, amount into discountedAmount, and amountPaid into discountedAmountPaid. The other
 * fields keep their own names. Code that makes a new record sets its student choice through the
 * local fields.
 */
package co.classplus.app.data.model.payments.feerecord;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;

/** A student's fee record from a fee structure; the local fields hold the students a new record is made for. */
public class FeeRecord {
    private int id;
    private int structureId;
    private String name;
    private StudentBaseModel student;
    private int handlingFeePayerType;
    @SerializedName("gstinType")
    private int gstType = -1;
    private int taxType;
    private double discount;
    /**
     * Read from the JSON key amount. The getter and setter keep the discountedAmount name, so
     * match on the key, not the field name, when reading raw JSON.
     */
    @SerializedName("amount")
    private double discountedAmount;
    /**
     * Read from the JSON key amountPaid.
     */
    @SerializedName("amountPaid")
    private double discountedAmountPaid;
    private String dateOfJoining;
    /**
     * Starts as an empty list, so a record built in code returns a list from getInstalments, not
     * null. Gson replaces it with the answer's list when one is sent.
     */
    private ArrayList<FeeRecordInstalment> instalments = new ArrayList<>();
    /**
     * Unlike the deselected list, this one starts null, so check it before use.
     */
    private ArrayList<StudentBaseModel> localSelectedStudents;
    /**
     * Starts empty and has no setter, so callers change the list returned by the getter directly.
     */
    private ArrayList<StudentBaseModel> localDeselectedStudents = new ArrayList<>();
    /**
     * A new record holds the text of an empty JSON array here, not null.
     */
    private String localFilterString = "[]";
    /**
     * An int flag that starts at 0 and has no setter in this class.
     */
    private int localIsAllSelected;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getStructureId() { return structureId; }

    public void setStructureId(int structureId) { this.structureId = structureId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public StudentBaseModel getStudent() { return student; }

    public int getHandlingFeePayerType() { return handlingFeePayerType; }

    public int getGstType() { return gstType; }

    public int getTaxType() { return taxType; }

    public void setTaxType(int taxType) { this.taxType = taxType; }

    public double getDiscount() { return discount; }

    public void setDiscount(double discount) { this.discount = discount; }

    public double getDiscountedAmount() { return discountedAmount; }

    public void setDiscountedAmount(double discountedAmount) { this.discountedAmount = discountedAmount; }

    public double getDiscountedAmountPaid() { return discountedAmountPaid; }

    public void setDiscountedAmountPaid(double discountedAmountPaid) { this.discountedAmountPaid = discountedAmountPaid; }

    public String getDateOfJoining() { return dateOfJoining; }

    public void setDateOfJoining(String dateOfJoining) { this.dateOfJoining = dateOfJoining; }

    public ArrayList<FeeRecordInstalment> getInstalments() { return instalments; }

    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) { this.instalments = instalments; }

    public ArrayList<StudentBaseModel> getLocalSelectedStudents() { return localSelectedStudents; }

    public void setLocalSelectedStudents(ArrayList<StudentBaseModel> students) { this.localSelectedStudents = students; }

    public ArrayList<StudentBaseModel> getLocalDeselectedStudents() { return localDeselectedStudents; }

    public String getLocalFilterString() { return localFilterString; }

    public int getLocalIsAllSelected() { return localIsAllSelected; }
}
