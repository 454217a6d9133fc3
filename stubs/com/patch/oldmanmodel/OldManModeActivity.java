/*
 * Stand-in for the maker's care mode screen (com.patch.oldmanmodel, not served by any registry):
 * one switch that turns care mode on and off; the tabs read it when the main screen is built.
 */
package com.patch.oldmanmodel;

import android.os.Bundle;
import android.widget.Switch;

import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.utils.Spu;

public class OldManModeActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关怀模式");
        setDisplayHomeAsUpEnabled(true);
        Switch careMode = new Switch(this);
        careMode.setText("关怀模式（重新打开应用后生效）");
        careMode.setPadding(40, 40, 40, 40);
        careMode.setChecked(APPMode.isOldManMode());
        careMode.setOnCheckedChangeListener((view, on) -> Spu.saveV(this, APPMode.KEY, on ? "suc" : "no"));
        setContentView(careMode);
    }
}
