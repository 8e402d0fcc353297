/*
 * Callbacks for loading points records as HttpResultPointsRecord, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.points.HttpResultPointsRecord;

public interface PointsView extends BaseView {
    void getPointsRecordSuccess(HttpResultPointsRecord result);

    void getDataFail(String error);
}
