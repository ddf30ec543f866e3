/*
 * One instalment as Gson reads it. The JSON key instalmentAmount fills discountedAmount, and the
 * other fields keep their own names.
 */
package co.classplus.app.data.model.payments.feerecord;

import com.google.gson.annotations.SerializedName;

/** One instalment of a fee record: its amount, due date and whether it is paid (AppConstants.YesNo values). */
public class FeeRecordInstalment {
    private int id;
    @SerializedName("instalmentAmount")
    private double discountedAmount;
    private String remarks;
    private String dueDate;
    /**
     * Starts at 1, unlike ezEMIActive and isPaid, which start at 0. JSON without isActive
     * therefore leaves it at 1.
     */
    private int isActive = 1;
    private int ezEMIActive;
    /**
     * The only flag with a setter; isActive and ezEMIActive are read-only here.
     */
    private int isPaid;

    public int getId() { return id; }

    public double getDiscountedAmount() { return discountedAmount; }

    public void setDiscountedAmount(double discountedAmount) { this.discountedAmount = discountedAmount; }

    public String getRemarks() { return remarks; }

    public String getDueDate() { return dueDate; }

    public void setDueDate(String dueDate) { this.dueDate = dueDate; }

    public int getIsActive() { return isActive; }

    public int getEzEMIActive() { return ezEMIActive; }

    public int getIsPaid() { return isPaid; }

    public void setIsPaid(int isPaid) { this.isPaid = isPaid; }
}
