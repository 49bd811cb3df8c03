package app.base.core.common.feature.presenter.base;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;

/**
 * What the template-history list asks of its presenter: a record was deleted from the list (after
 * its confirm dialog), or a record was tapped (true: use its template again, false: view the
 * finished work).
 */
public interface MineContract {

    void onTemplateSelected(TemplateUseRecord record);

    void onRecordAction(TemplateUseRecord record, boolean useTemplate);

    /** The interface's default bodies; picking a record does nothing by default. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onTemplateSelected(MineContract contract, TemplateUseRecord record) {
        }
    }
}
