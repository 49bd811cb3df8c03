/*
 * Declares draft persistence for an editor: loading, saving an edit session under a project id and
 * preset, deleting by preset id, clearing and resetting, plus resume, pause and close hooks.
 */
package feed.model;

import app.edit.main.base.overlay.EditSession;

public interface DraftManager {
    /**
     * 加载草稿
     */
    void loadDraft();

    /**
     * 保存草稿
     */
    void saveSession(String projectId, String preset, EditSession session);

    /**
     * 清除草稿
     */
    void clearDraft();

    /**
     * 删除草稿
     */
    void deleteSession(String presetId);

    /**
     * resume 时调用
     */
    void onResume();

    /**
     * pause 时调用
     */
    void onPause();

    /**
     * 关闭
     */
    void close();

    /**
     * 重置状态
     */
    void reset();
}
