package app.callback2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * The checked-change listener an app set on a Material Chip (its private onCheckedChangeListener):
 * ToggleSettingListener's default kind forwards the chip's own check events to it, as the Chip
 * does internally.
 */
public final class ChipListeners {

    private ChipListeners() {
    }

    public static CompoundButton.OnCheckedChangeListener get(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
