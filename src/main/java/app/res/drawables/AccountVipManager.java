/*
 * Reads and resets the signed-in account and VIP state, which is held in preference entries and
 * RecordStore lookups made through application-wide contexts, and shares one instance as INSTANCE.
 * isPrivilegeActive decides whether paid privileges apply from a start-time window, a process-wide
 * flag and a stored VIP end time and status. loadRecord fetches the account through RecordStore,
 * starts a refresh, wipes the stored VIP state and then reports success to the caller's listener.
 * The getters wrap RecordStore in try/catch and turn failures into null, false or 0.
 */
package app.res.drawables;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.common.util.PartnerAppHelper;
import app.ad.config.NativeClickConfig;
import app.account.data.AccountRecord;
import app.login.session.LoginListener;
import app.account.store.RecordStore;
import net.jalvovia.client.callback.HttpCallListener;

import app.context.core.AppContextHolder;

public final class AccountVipManager {

    public static final AccountVipManager INSTANCE = new AccountVipManager();

    /**
     * Once set true, isPrivilegeActive returns true for the rest of the process, whatever the
     * stored VIP data says.
     */
    public static boolean privilegeChecked = false;

    // Three days after the privilege start time
    private static final long PRIVILEGE_PROTECT_MS = 259200000L;

    public boolean isPrivilegeActive() {
        // With no stored start time, the default 0 makes the difference equal to the current epoch
        // time, far above the window, so the check falls through.
        long launchTime = CommonSharedPrefs.getLong(SP_PRIVILEGE, AppContextHolder.getContext(), KEY_PRIVILEGE_HISTORY, 0L);
        if (System.currentTimeMillis() - launchTime < PRIVILEGE_PROTECT_MS) {
            return true;
        }
        if (privilegeChecked) {
            return true;
        }
        // Reads the same preference file as SP_VIP_STATUS. An end time of 0, as written by
        // clearAccount, counts as expired. Status 1 only counts while now is before the end time:
        // with end 1,000, now 999 goes on to check the status, and now 1,000 returns false.
        long endTime = CommonSharedPrefs.getLong("vip_status_sp", AppContextHolder.getContext(), KEY_VIP_END_TIME, 0L);
        if (System.currentTimeMillis() >= endTime) {
            return false;
        }
        int vipStatus = CommonSharedPrefs.getInt("vip_status_sp", AppContextHolder.getContext(), KEY_VIP_STATUS, 0);
        return vipStatus == 1;
    }

    public boolean hasAccountRecord() {
        try {
            AccountRecord record = RecordStore.get(PartnerAppHelper.getContext());
            if (record == null) {
                return false;
            }
            // A record that exists but is marked invalid counts as no account, unlike hasRecord,
            // which only checks for null.
            return !record.isInvalid();
        } catch (Exception | AssertionError ignored) {
        }
        return false;
    }


    private static final String SP_ACCOUNT = "u_i_f_n";
    private static final String KEY_ACCOUNT = "u_i_s_k";
    private static final String SP_VIP_STATUS = "vip_status_sp";
    private static final String KEY_VIP_STATUS = "key_vip_status";

    private static final String SP_PRIVILEGE = "privilege_sp";
    private static final String KEY_PRIVILEGE_HISTORY = "key_privilege_start_time";
    private static final String KEY_VIP_END_TIME = "key_vip_end_time";

    public String getAccountId() {
        android.content.Context ctx = AppContextHolder.getContext();
        if (ctx == null) return null;
        try {
            AccountRecord record = RecordStore.get(AppContextHolder.getContext());
            if (record == null) {
                // A missing record starts a refresh with no listener, but this call still returns
                // null; a caller only gets an id on a later call, once the store holds a record.
                RecordStore.refresh(AppContextHolder.getContext(), null);
                return null;
            }
            return record.uid;
        } catch (Exception ignored) {
            return null;
        }
    }


    public void loadRecord(android.content.Context context, AccountLoadListener listener) {
        if (context == null) {
            return;
        }
        RecordStore.load(context.getApplicationContext(), new HttpCallListener<String>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The refresh is only started here. The close type is set to 1 later, when its
                // login succeeds, while clearAccount and the caller's onSuccess run at once.
                RecordStore.refresh(context.getApplicationContext(), new LoginListener() {

                    @Override
                    public void onPreLogin(int tag) {
                    }

                    @Override
                    public void onLoginSuccess(AccountRecord entity) {
                        CloseTypeHolder.getInstance().setCloseType(1);
                    }

                    @Override
                    public void onLoginFailed(int error, String msg) {
                    }

                    @Override
                    public void onPrePrepare(int tag) {
                    }

                    @Override
                    public void onPrepareFinish() {
                    }

                });
                // Every successful load sets the stored VIP status and end time to 0, so
                // isPrivilegeActive then depends only on the start-time window or the
                // privilegeChecked flag until they are written again.
                clearAccount(context);

                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    public AccountRecord getRecord() {
        try {
            return RecordStore.get(PartnerAppHelper.getContext());
        } catch (Exception ignored) {
            return null;
        }
    }

    public void refreshRecord(android.content.Context context) {
        RecordStore.refresh(context, new LoginListener() {

            @Override
            public void onPreLogin(int tag) {
            }

            @Override
            public void onLoginSuccess(AccountRecord record) {
                CloseTypeHolder.getInstance().setCloseType(1);
            }

            @Override
            public void onLoginFailed(int error, String msg) {
            }

            @Override
            public void onPrePrepare(int tag) {
            }

            @Override
            public void onPrepareFinish() {
            }
        });
    }

    public synchronized void clearAccount(android.content.Context context) {
        // Runs under the instance lock so concurrent resets do not interleave. It removes the
        // stored account entry and writes status 0 and end time 0 rather than deleting those keys.
        NativeClickConfig.applyVipFree(true);
        CommonSharedPrefs.removeKey(SP_ACCOUNT, PartnerAppHelper.getContext(), KEY_ACCOUNT);
        CommonSharedPrefs.putInt(SP_VIP_STATUS, AppContextHolder.getContext(), KEY_VIP_STATUS,0);
        CommonSharedPrefs.putLong(SP_VIP_STATUS, AppContextHolder.getContext(), KEY_VIP_END_TIME, 0L);
    }

    public void checkFileName(String fileName) {
    }

    public String getParams(android.content.Context context, String params) {
        return null;
    }

    public SignedInUser fetchFunction() {
        try {
            AccountRecord record = RecordStore.get(PartnerAppHelper.getContext());
            if (record == null) {
                return null;
            }
            String uid = record.uid;
            if (uid == null) return null;
            // A null nickname or avatar becomes an empty string, while a record without a uid
            // yields null instead of a user.
            return new SignedInUser(uid, record.nickname != null ? record.nickname : "", record.avatar != null ? record.avatar : "",
                    false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
        } catch (Exception ignored) {
            return null;
        } catch (AssertionError ignored) {
            return null;
        }
    }

    public boolean hasRecord() {
        try {
            if (AppContextHolder.getContext() == null) return false;
            return RecordStore.get(AppContextHolder.getContext()) != null;
        } catch (Exception ignored) {
            return false;
        } catch (AssertionError ignored) {
            return false;
        }
    }

    public synchronized SignedInUser getFunction() {
        // Differs from fetchFunction only in requiring a valid record first and holding the
        // instance lock, so an invalid record gives null here but a user there.
        if (!hasAccountRecord()) {
            return null;
        }
        try {
            AccountRecord record = RecordStore.get(PartnerAppHelper.getContext());
            if (record == null) {
                return null;
            }
            String uid = record.uid;
            if (uid == null) return null;
            return new SignedInUser(uid, record.nickname != null ? record.nickname : "", record.avatar != null ? record.avatar : "",
                    false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
        } catch (Exception ignored) {
            return null;
        } catch (AssertionError ignored) {
            return null;
        }
    }

    public int getVipStatus() {
        try {
            // Returns 0 both when no status is stored and when the read fails, so 0 alone cannot
            // tell the two cases apart.
            return CommonSharedPrefs.getInt(SP_VIP_STATUS, AppContextHolder.getContext(), KEY_VIP_STATUS, 0);
        } catch (Exception ignored) {
            return 0;
        }
    }
}
