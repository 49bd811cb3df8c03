/*
 * Mutable set of image adjustment values with public fields. copy makes a new instance with the
 * same values, and copyFrom overwrites this one from another, falling back to reset when given
 * null. fromJson overwrites only the fields whose keys hold numbers; exposure is not read, so it
 * keeps its current value.
 */
package photo.editor.model;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Neutral values: brightness, contrast, exposure, saturation, sharpen and hue rest at 1.0,
 * highlights, shadows and temperature at 0.0. reset() restores exactly these.
 */
public class AdjustItem {
    public float brightness = 1.0f;
    public float contrast = 1.0f;
    public float exposure = 1.0f;
    public float saturation = 1.0f;
    public float sharpen = 1.0f;
    public float hue = 1.0f;
    public float highlights = 0.0f;
    public float shadows = 0.0f;
    public float temperature = 0.0f;


    @NonNull
    @Override
    public String toString() {
        // Gives Object's default class-and-hash form, with no field values.
        return super.toString();
    }
    
    public void copyFrom(AdjustItem adjustItem){

        // A null source restores the neutral values instead of leaving stale ones.
        if(adjustItem == null){
            reset();
            return;
        }

        brightness = adjustItem.brightness;
        contrast = adjustItem.contrast;
        exposure = adjustItem.exposure;
        saturation = adjustItem.saturation;
        sharpen = adjustItem.sharpen;
        hue = adjustItem.hue;
        highlights = adjustItem.highlights;
        shadows = adjustItem.shadows;
        temperature = adjustItem.temperature;
    }

    public void reset() {
        brightness = 1.0f;
        contrast = 1.0f;
        exposure = 1.0f;
        saturation = 1.0f;
        sharpen = 1.0f;
        hue = 1.0f;
        highlights = 0.0f;
        shadows = 0.0f;
        temperature = 0.0f;
    }

    public AdjustItem copy() {
        // The fields are primitives, so the new instance is fully independent of this one.
        AdjustItem adjustItem = new AdjustItem();
        adjustItem.brightness = brightness;
        adjustItem.contrast = contrast;
        adjustItem.exposure = exposure;
        adjustItem.saturation = saturation;
        adjustItem.sharpen = sharpen;
        adjustItem.hue = hue;
        adjustItem.highlights = highlights;
        adjustItem.shadows = shadows;
        adjustItem.temperature = temperature;
        return adjustItem;
    }

    public void fromJson(JSONObject itemJson) {

        // A null object leaves every field unchanged.
        if(itemJson == null){
            return;
        }

        // optDouble returns NaN for a missing or non-numeric key, so that field keeps its value;
        // {"contrast":1.2} changes contrast only.
        double value = itemJson.optDouble("brightness");
        if(!Double.isNaN(value)){
            brightness = (float)value;
        }

        value = itemJson.optDouble("contrast");
        if(!Double.isNaN(value)){
            contrast = (float)value;
        }

        value = itemJson.optDouble("saturation");
        if(!Double.isNaN(value)){
            saturation = (float)value;
        }

        value = itemJson.optDouble("temperature");
        if(!Double.isNaN(value)){
            temperature = (float)value;
        }

        value = itemJson.optDouble("sharpen");
        if(!Double.isNaN(value)){
            sharpen = (float)value;
        }

        value = itemJson.optDouble("shadows");
        if(!Double.isNaN(value)){
            shadows = (float)value;
        }

        value = itemJson.optDouble("hue");
        if(!Double.isNaN(value)){
            hue = (float)value;
        }

        value = itemJson.optDouble("highlights");
        if(!Double.isNaN(value)){
            highlights = (float)value;
        }
    }
}
