package app.ads.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.core.impl.model.AdBucket;
import app.ads.core.impl.model.AdFieldsBase;
import app.ads.core.impl.model.DeviceModelRule;
import app.ads.core.impl.model.ViewRole;
import app.store.core.impl.ConfigFiles;
import app.adid.helper.PackageUtils;
import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public class RemoteRuleManager extends UnregisteredConfig {
    public static final String CONFIG_FILE;
    public static final String TAG;
    public static volatile RemoteRuleManager instance;
    public static final String keyBrand;
    public static final String keyValue;
    public static final String keyConditions;
    public static final String keyFields;
    public static final String keyModelNames;
    public static final String keyModels;
    public static final String keyName;
    public static final String keyRemoteEnabled;
    public static final String keySlots;
    public static final String keyType;
    public String brandCache;
    public Context context;
    public String cachedModel;
    public int sdkVersion;
    public ArrayList<ViewRole> ruleGroups = new ArrayList<ViewRole>();

    static {
        TAG = StringDecoder.decode("");
        CONFIG_FILE = StringDecoder.decode("");
        StringDecoder.decode("");
        keyRemoteEnabled = StringDecoder.decode("");
        keyName = StringDecoder.decode("");
        keyFields = StringDecoder.decode("");
        keyValue = StringDecoder.decode("");
        keyConditions = StringDecoder.decode("");
        keyModels = StringDecoder.decode("");
        keySlots = StringDecoder.decode("");
        keyBrand = StringDecoder.decode("");
        keyModelNames = StringDecoder.decode("");
        keyType = StringDecoder.decode("");
    }

    public RemoteRuleManager(Context context) {
        super(context, StringDecoder.decode(""));
        this.context = context;
        this.init();
    }

    public static RemoteRuleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteRuleManager.class) {
                if (instance == null) {
                    instance = new RemoteRuleManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void init() {
        this.getBrand();
        this.getModel();
        this.getSdkVersion();
        if (this.isRemoteEnabled()) {
            this.parseRules();
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {

        StringBuilder stringBuilder = new StringBuilder();

        BufferedReader bufferedReader;
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }

        try {
            bufferedReader.close();
        } catch (IOException e) {
        }

        try {
            inputStream.close();
        } catch (IOException e) {
        }
        return stringBuilder.toString();
    }

    public String getConfigText() {
        return this.loadConfig(this.context);
    }

    // Reads the stored config, falling back to the bundled asset when nothing is stored
    public final String loadConfig(Context context) {
        String configText;
        try {
            configText = ConfigFiles.read(context, CONFIG_FILE);
        } catch (IllegalStateException e) {
            Log.v(TAG, StringDecoder.decode(""));
            configText = null;
        }
        if (TextUtils.isEmpty((CharSequence)configText)) {
            try {
                configText = this.readStream(context.getAssets().open(CONFIG_FILE));
            }
            catch (IOException e) {
            }
        }
        return configText;
    }

    public boolean isRemoteEnabled() {
        boolean enabled = true;
        if (this.getInt(keyRemoteEnabled, 0) != 1) {
            enabled = false;
        }
        return enabled;
    }

    public final String getModel() {
        if (TextUtils.isEmpty((CharSequence)this.cachedModel)) {
            this.cachedModel = Build.MODEL;
            if (!TextUtils.isEmpty((CharSequence)this.cachedModel)) {
                this.cachedModel = this.cachedModel.toLowerCase();
            }
        }
        return this.cachedModel;
    }

    // Entries of type 1 include the device, entries of type 2 exclude it
    public final boolean matchesSdkRange(ArrayList<AdFieldsBase> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            boolean matched = false;
            boolean excluded = false;
            for (int index = 0; index < arrayList.size(); ++index) {
                String value = arrayList.get(index).value;
                if (!TextUtils.isEmpty((CharSequence)value)) {
                    if (value.contains(StringDecoder.decode(""))) {
                        String[] bounds = value.split(StringDecoder.decode(""));
                        if (bounds.length != 2) {
                            continue;
                        }
                        try {
                            int lower = Integer.parseInt(bounds[0]);
                            int upper = Integer.parseInt(bounds[1]);
                            if (lower > this.getSdkVersion() || upper < this.getSdkVersion()) {
                                continue;
                            }
                            if (arrayList.get(index).type != 1 && arrayList.get(index).type == 2) {
                                excluded = true;
                            }
                        } catch (Exception exception) {
                            continue;
                        }
                    } else {
                        try {
                            if (Integer.parseInt(value) != this.getSdkVersion()) {
                                continue;
                            }
                            if (arrayList.get(index).type != 1) {
                                if (arrayList.get(index).type == 2) {
                                    excluded = true;
                                }
                                continue;
                            }
                        } catch (Exception exception) {
                            continue;
                        }
                    }
                }
                matched = true;
            }
            return matched && !excluded;
        }
        return true;
    }


    public final int getSdkVersion() {
        if (this.sdkVersion == 0) {
            this.sdkVersion = Build.VERSION.SDK_INT;
        }
        return this.sdkVersion;
    }


    public final boolean matchesConditions(ArrayList<AdBucket> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            boolean matched = false;
            boolean excluded = false;
            for (int index = 0; index < arrayList.size(); ++index) {
                ArrayList<String> packages = arrayList.get(index).values;
                if (arrayList.get(index).type == 1) {
                    if (packages != null && !packages.isEmpty()) {
                        for (int packageIndex = 0; packageIndex < packages.size(); ++packageIndex) {
                            if (PackageUtils.isPackageInstalled(this.context, packages.get(packageIndex))) {
                                matched = true;
                            }
                        }
                    } else {
                        matched = true;
                    }
                }
                if (arrayList.get(index).type == 2) {
                    if (packages != null && !packages.isEmpty()) {
                        for (int packageIndex = 0; packageIndex < packages.size(); ++packageIndex) {
                            if (PackageUtils.isPackageInstalled(this.context, packages.get(packageIndex))) {
                                excluded = true;
                            }
                        }
                    } else {
                        matched = false;
                    }
                }
            }
            return matched && !excluded;
        }
        return true;
    }

    public final boolean matchesBrandModel(ArrayList<DeviceModelRule> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            int index = 0;
            boolean matched = false;
            boolean excluded = false;
            while (index < arrayList.size()) {
                if (!TextUtils.isEmpty((CharSequence)arrayList.get(index).brand)) {
                    if (!TextUtils.equals((CharSequence)this.getBrand(), (CharSequence)arrayList.get(index).brand)) {
                        ++index;
                        continue;
                    }
                    ArrayList<String> models = arrayList.get(index).models;
                    if (models != null && !models.isEmpty()) {
                        if (arrayList.get(index).type == 1) {
                            for (int modelIndex = 0; modelIndex < models.size(); ++modelIndex) {
                                if (TextUtils.equals((CharSequence)models.get(modelIndex), (CharSequence)this.getModel())) {
                                    matched = true;
                                }
                            }
                        }
                        if (arrayList.get(index).type == 2) {
                            for (int modelIndex = 0; modelIndex < models.size(); ++modelIndex) {
                                if (TextUtils.equals((CharSequence)models.get(modelIndex), (CharSequence)this.getModel())) {
                                    excluded = true;
                                }
                            }
                        }
                        ++index;
                        continue;
                    }
                    if (arrayList.get(index).type == 1) {
                        matched = true;
                        break;
                    }
                    if (arrayList.get(index).type != 2) {
                        break;
                    }
                } else {
                    if (arrayList.get(index).type == 1) {
                        matched = true;
                        break;
                    }
                    if (arrayList.get(index).type != 2) {
                        break;
                    }
                }
                // an excluding entry without a model list ends the check
                excluded = true;
                break;
            }
            return matched && !excluded;
        }
        return true;
    }

    public final String getBrand() {
        if (TextUtils.isEmpty((CharSequence)this.brandCache)) {
            this.brandCache = Build.BRAND;
            if (!TextUtils.isEmpty((CharSequence)this.brandCache)) {
                this.brandCache = this.brandCache.toLowerCase();
            }
        }
        return this.brandCache;
    }


    public final ArrayList<ViewRole> parseRules() {
        String configText = this.getConfigText();
        if (TextUtils.isEmpty((CharSequence)configText)) {
            return this.ruleGroups;
        }
        try {
            JSONArray jSONArray = new JSONArray(configText);
            if (jSONArray.length() != 0) {
                for (int ruleIndex = 0; ruleIndex < jSONArray.length(); ++ruleIndex) {
                    ViewRole viewRole = new ViewRole();
                    JSONObject jSONObject = jSONArray.getJSONObject(ruleIndex);
                    String name = "";
                    if (jSONObject.has(keyName)) {
                        name = jSONObject.getString(keyName);
                    }
                    viewRole.name = name;
                    if (jSONObject.has(keyFields)) {
                        JSONArray fieldsArray = jSONObject.getJSONArray(keyFields);
                        ArrayList<AdFieldsBase> fields = new ArrayList<AdFieldsBase>();
                        for (int fieldIndex = 0; fieldIndex < fieldsArray.length(); ++fieldIndex) {
                            JSONObject fieldObject = fieldsArray.getJSONObject(fieldIndex);
                            AdFieldsBase field = new AdFieldsBase();
                            if (fieldObject.has(keyType)) {
                                field.type = fieldObject.getInt(keyType);
                            }
                            if (fieldObject.has(keyValue)) {
                                field.value = fieldObject.getString(keyValue);
                            }
                            fields.add(field);
                        }
                        viewRole.fields.addAll(fields);
                    }
                    if (jSONObject.has(keyConditions)) {
                        JSONArray bucketsArray = jSONObject.getJSONArray(keyConditions);
                        ArrayList<AdBucket> buckets = new ArrayList<AdBucket>();
                        for (int bucketIndex = 0; bucketIndex < bucketsArray.length(); ++bucketIndex) {
                            JSONObject bucketObject = bucketsArray.getJSONObject(bucketIndex);
                            AdBucket bucket = new AdBucket();
                            if (bucketObject.has(keyType)) {
                                bucket.type = bucketObject.getInt(keyType);
                            }
                            if (bucketObject.has(keyModels)) {
                                JSONArray valuesArray = bucketObject.getJSONArray(keyModels);
                                for (int valueIndex = 0; valueIndex < valuesArray.length(); ++valueIndex) {
                                    bucket.values.add(valuesArray.getString(valueIndex));
                                }
                            }
                            buckets.add(bucket);
                        }
                        viewRole.buckets.addAll(buckets);
                    }
                    if (jSONObject.has(keySlots)) {
                        JSONArray slotsArray = jSONObject.getJSONArray(keySlots);
                        ArrayList<DeviceModelRule> slots = new ArrayList<DeviceModelRule>();
                        for (int slotIndex = 0; slotIndex < slotsArray.length(); ++slotIndex) {
                            JSONObject slotObject = slotsArray.getJSONObject(slotIndex);
                            DeviceModelRule slot = new DeviceModelRule();
                            if (slotObject.has(keyType)) {
                                slot.type = slotObject.getInt(keyType);
                            }
                            if (slotObject.has(keyBrand)) {
                                slot.brand = slotObject.getString(keyBrand).toLowerCase();
                            }
                            if (slotObject.has(keyModelNames)) {
                                JSONArray modelsArray = slotObject.getJSONArray(keyModelNames);
                                for (int modelIndex = 0; modelIndex < modelsArray.length(); ++modelIndex) {
                                    slot.models.add(modelsArray.getString(modelIndex).toLowerCase());
                                }
                            }
                            slots.add(slot);
                        }
                        viewRole.slots.addAll(slots);
                    }
                    this.ruleGroups.add(viewRole);
                }
            }
        }
        catch (JSONException e) {
        }
        return this.ruleGroups;
    }

    public boolean isAllowed(String ruleName) {
        boolean allowed = true;
        try {
            if (this.ruleGroups == null || this.ruleGroups.size() <= 0) {
                this.parseRules();
            }
            if (this.ruleGroups != null && this.ruleGroups.size() > 0) {
                for (int index = 0; index < this.ruleGroups.size(); ++index) {
                    ViewRole viewRole = this.ruleGroups.get(index);
                    if (viewRole != null
                            && !TextUtils.isEmpty((CharSequence)viewRole.name)
                            && TextUtils.equals((CharSequence)viewRole.name, (CharSequence)ruleName)
                            && viewRole != null) {
                        return (viewRole.buckets.isEmpty() || this.matchesConditions(viewRole.buckets))
                                && (viewRole.slots.isEmpty() || this.matchesBrandModel(viewRole.slots))
                                && (viewRole.fields.isEmpty() || this.matchesSdkRange(viewRole.fields));
                    }
                }
                return allowed;
            }
        }
        catch (Exception e) {
        }
        return allowed;
    }

}
