/*
 * Serializable callback that receives an activity when it is created.
 */
package app.lifecycle;

import android.app.Activity;

import java.io.Serializable;

public interface ActivityCallback extends Serializable {
    void onActivityCreated(Activity activity);
}
