package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.database.AppDatabase;
import com.dalravik.shesheng.database.entity.EqInfoEntity;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.selviro.ai.ShadowKey;
import com.dalravik.shesheng.ui.EqSettingsActivity;
import com.dalravik.shesheng.viewmodel.EqViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 5, EQ: the settings screen's EQ row opens the EQ screen of the linked earbuds; it lists the
 * eight presets; a custom curve
 * saved from it is stored for that device in the eq_info table. JL earbuds (TianQin) take a custom
 * EQ tapped on the EQ screen and report it back: the control screen names it, and the EQ screen
 * opened again shows it with its curve.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class EqJobTest {

    @Test
    public void presetsListedAndCustomCurveSaved() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.XIAO_MENG_PRO, "12:34:56:78:9A:C0");
        settings.findViewById(R.id.llEqSetting).performClick();
        EqSettingsActivity screen = Screens.next(settings);
        Screens.idle(200);
        RecyclerView presets = screen.findViewById(R.id.rv_eq_preset);
        assertEquals(8, presets.getAdapter().getItemCount());

        float[] gains = {1, 2, 3, 4, 5, -1, -2, -3, -4, -5};
        new ViewModelProvider(screen).get(EqViewModel.class).saveEqData(6, gains);
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database")
                .allowMainThreadQueries().build();
        EqInfoEntity[] saved = new EqInfoEntity[1];
        Screens.until(() -> (saved[0] = db.eqInfoDao().getEqInfo("12:34:56:78:9A:C0", 6)) != null);
        assertNotNull("custom EQ not saved", saved[0]);
        assertEquals(10, saved[0].getGain().size());
        assertEquals(5f, saved[0].getGain().get(4), 0f);
        db.close();
    }

    @Test
    public void jlEarbudsTakeTappedEqAndReportIt() throws Exception {
        DeviceSettingsActivity settings = DeviceControlJobTest.settings(Product.TIAN_QIN, "12:34:56:78:9A:D2");
        settings.findViewById(R.id.llEqSetting).performClick();
        EqSettingsActivity screen = Screens.next(settings);
        Screens.idle(200);
        EqViewModel eq = new ViewModelProvider(screen).get(EqViewModel.class);
        assertEquals(EqPreset.EQ_0.getIndex(), eq.getEqInfoLiveData().getValue().getIndex());
        eq.saveEqData(EqPreset.CUSTOM_1.getIndex(), new float[]{1, 2, 3, 4, 5, -1, -2, -3, -4, -5});
        RecyclerView presets = screen.findViewById(R.id.rv_eq_preset);
        // the sliders above leave the grid no height on Robolectric's small screen: lay it out on its own
        presets.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 900, 900);
        presets.getChildAt(EqPreset.CUSTOM_1.getIndex()).findViewById(R.id.btnEqName).performClick();
        Screens.until(() -> eq.getEqInfoLiveData().getValue().getIndex() == EqPreset.CUSTOM_1.getIndex());
        assertEquals("EQ not taken by the earbuds", EqPreset.CUSTOM_1.getIndex(), eq.getEqInfoLiveData().getValue().getIndex());
        assertEquals(settings.getString(R.string.custom_1), ((TextView) settings.findViewById(R.id.tvEqName)).getText().toString());
        settings.findViewById(R.id.llEqSetting).performClick();
        EqSettingsActivity again = Screens.next(settings);
        Screens.idle(200);
        assertEquals(EqPreset.CUSTOM_1.getIndex(), new ViewModelProvider(again).get(EqViewModel.class).getEqInfoLiveData().getValue().getIndex());
        assertEquals(70, ((SeekBar) again.findViewById(R.id.sb_eq_5)).getProgress()); // +5 dB
    }
}
