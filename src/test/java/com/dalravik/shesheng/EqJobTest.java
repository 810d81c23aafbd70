package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.database.AppDatabase;
import com.dalravik.shesheng.database.entity.EqInfoEntity;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.EqSettingsActivity;
import com.dalravik.shesheng.viewmodel.EqViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5, EQ: the EQ screen of the current (JL) earbuds lists the eight presets; a custom curve
 * saved from it is stored for that device in the eq_info table.
 */
@RunWith(RobolectricTestRunner.class)
public class EqJobTest {

    @Test
    public void presetsListedAndCustomCurveSaved() throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setMac("12:34:56:78:9A:C0");
        info.setProductId(Product.TIAN_QIN.getProductId());
        DeviceManager.getInstance().addDevice(info);
        DeviceManager.getInstance().setCurrentMac(info.getMac());

        EqSettingsActivity screen = Robolectric.buildActivity(EqSettingsActivity.class).setup().get();
        Screens.idle(200);
        RecyclerView presets = screen.findViewById(R.id.rv_eq_preset);
        assertEquals(8, presets.getAdapter().getItemCount());

        float[] gains = {1, 2, 3, 4, 5, -1, -2, -3, -4, -5};
        new ViewModelProvider(screen).get(EqViewModel.class).saveEqData(6, gains);
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database")
                .allowMainThreadQueries().build();
        EqInfoEntity[] saved = new EqInfoEntity[1];
        Screens.until(() -> (saved[0] = db.eqInfoDao().getEqInfo(info.getMac(), 6)) != null);
        assertNotNull("custom EQ not saved", saved[0]);
        assertEquals(10, saved[0].getGain().size());
        assertEquals(5f, saved[0].getGain().get(4), 0f);
        db.close();
    }
}
