package co.classplus.app.data.model.payments.structure;

import java.util.ArrayList;

import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;

/** A fee structure: its amount, tax type and instalments, from which fee records are made. */
public class FeeStructure {
    private int id;
    private String name;
    private double amount;
    private int taxType;
    private ArrayList<FeeRecordInstalment> instalments;

    public int getId() { return id; }

    public String getName() { return name; }

    public double getAmount() { return amount; }

    public int getTaxType() { return taxType; }

    public ArrayList<FeeRecordInstalment> getInstalments() { return instalments; }
}
