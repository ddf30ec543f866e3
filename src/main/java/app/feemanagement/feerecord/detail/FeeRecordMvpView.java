/*
 * Callbacks a fee record presenter can make on its screen: creation notice, showing a
 * FeeRecordDto, list refresh, reset and closing.
 */
package app.feemanagement.feerecord.detail;

import app.ui.feemanagement.feerecord.dto.FeeRecordDto;
import app.ui.login.MvpView;

public interface FeeRecordMvpView extends MvpView {

    void onRecordCreated();

    void showFeeRecordInfo(FeeRecordDto dto);

    void showFeeRecordDetails();

    void refreshFeeRecordList();

    void resetViewState();

    void finishScreen();

}
