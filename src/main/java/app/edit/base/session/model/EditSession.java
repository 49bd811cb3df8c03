package app.edit.base.session.model;

/**
 * The session a face-effect result is handed on with (to ResultEffectProvider.saveAndShare):
 * the effect's key, its paid-tier tag, the cached result, the session id and the result mode.
 */
public class EditSession extends app.billing.flow.purchase.model.EditSession {
    public String fusionKey;
    public String vipEnabled;
    public String cachedResult;
    public String sessionId;
    public int mode;
    /** Cleared when the session is handed on (the face pages set it false). */
    public boolean edited;
    /** The template the template panel selects while none has been chosen (TemplateSelectFragment). */
    public String fallbackId;
}
