/*
 * Screen contract with a single hook for showing fee structures.
 */
package app.feemanagement.feerecord.structure;

import app.ui.login.MvpView;

public interface FeeStructureMvpView extends MvpView {

    void showFeeStructures();
}
