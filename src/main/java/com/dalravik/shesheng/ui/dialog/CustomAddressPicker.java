package com.dalravik.shesheng.ui.dialog;

import java.util.ArrayList;

/** The address picker: keeps the province/city list once it has been loaded from the assets. */
public class CustomAddressPicker {
    public final ArrayList addresses = new ArrayList();

    public void onAddressReceived(ArrayList list) {
        addresses.clear();
        if (list != null) {
            addresses.addAll(list);
        }
    }
}
