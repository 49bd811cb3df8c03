package app.camera.menu;

import kotlin.text.StringsKt;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.List;

import app.context.core.AppContextHolder;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class SearchHistory {
    public static final String PREF_FILE = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode("");
    
    public static final SearchHistory INSTANCE = new SearchHistory();
    
    public static List<String> history = new ArrayList<String>();
    
    public final void save() {
        String textHistory = "";
        for (String item : history) {
            textHistory += StringDecoder.decode("") + item;
        }
        
        CommonSharedPrefs.put(
                PREF_FILE, AppContextHolder.getContext(), PREF_KEY, textHistory
        );
    }
    
    public final void add(String query) {
        Preconditions2.checkNotNullParameter(query, StringDecoder.decode(""));
        history.add(0, query);
        // Keep only the four most recent entries.
        if (history.size() > 4) {
            history.remove(history.size() - 1);
        }
        save();
    }
    
    public final void load() {
        history.clear();
        String textHistory = CommonSharedPrefs.get(
                PREF_FILE, AppContextHolder.getContext(), PREF_KEY, ""
        );
        Preconditions2.checkNotNullExpressionValue(textHistory, StringDecoder.decode(""));
        for (final String item : StringsKt.split(textHistory, new String[] {StringDecoder.decode("")}, false, 0)) {
            if (item.length() > 0) {
                history.add(item);
            }
        }
    }
    
    static {
        INSTANCE.load();
    }
}
