package app.camerax.effects;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class CameraEffectsTest {

    @Test
    public void catalogueStartsWithNormalAndEndsWithXproii() {
        Context context = RuntimeEnvironment.getApplication();
        List<CameraEffect> effects = CameraEffects.getEffects(context);

        assertEquals(18, effects.size());
        assertEquals(CameraEffectType.NORMAL, effects.get(0).getType());
        assertEquals(context.getString(R.string.nc_camerax_effect_normal), effects.get(0).getName());
        assertEquals(CameraEffectType.I_XPROII, effects.get(17).getType());
    }

    @Test
    public void effectSurvivesParcel() {
        CameraEffect effect = CameraEffects.getEffects(RuntimeEnvironment.getApplication()).get(3);
        Parcel parcel = Parcel.obtain();
        effect.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CameraEffect copy = CameraEffect.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(effect.getName(), copy.getName());
        assertEquals(effect.getSampleResourceId(), copy.getSampleResourceId());
        assertEquals(CameraEffectType.I_BRANNAN, copy.getType());
    }
}
