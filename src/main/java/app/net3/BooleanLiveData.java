/*
 * Single shared Boolean LiveData that observers can watch through INSTANCE.
 */
package app.net3;

import androidx.lifecycle.MutableLiveData;

public final class BooleanLiveData extends MutableLiveData<Boolean> {
    public static final BooleanLiveData INSTANCE = new BooleanLiveData();

}
