/*
 * Switches the launcher icon between component aliases according to the loaded config. changeIcon
 * reads the shared config from ConfigUtils and works out the wanted alias index. If that differs
 * from the recorded currentIndex, it shows an IconDialog on the UI thread. Only OK flips the
 * aliases and saves the new index, so Cancel changes nothing and the dialog is offered again on
 * the next call.
 */
package com.mivivex.toyota.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.Gravity;

public class ChangeIconUtils {

    public static void changeIcon(Activity activity) {
       ConfigBean config = ConfigUtils.getConfig();
       // With no config or no data block there is nothing to decide, so the icon is left alone.
       if (config == null)return;
       if (config.getData() == null)return;

        int iconIndex = ConfigUtils.getIconIndex();
        // Only 1 selects Icon1, so any other index wants the default alias (index 0), the index
        // that OK stores for it. Outside the icon time window the default alias is forced too, so
        // an expired window brings back the default icon.
        if (iconIndex != 1 || !ConfigUtils.isBetweenDate()) {
            iconIndex = 0;
        }
        // A match with the recorded index skips the dialog; for example, wanted 1 with
        // currentIndex 1 returns here.
        if (config.getCurrentIndex() == iconIndex) return;
        // This effectively final copy is needed because iconIndex is reassigned above and the
        // anonymous classes below capture it.
        int index = iconIndex;
        // runOnUiThread lets callers on any thread, such as the network callback, show the popup.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IconDialog dialog = new IconDialog(activity, activity, new IconDialogListener() {
                    @Override
                    public void onOK() {
                        PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                        ComponentName aliasComponentDefault = new ComponentName(activity.getBaseContext(), "com.mivivex.toyota.activity.Default");
                        ComponentName aliasComponentPandoraEntry = new ComponentName(activity.getBaseContext(), "io.dcloud.PandoraEntry");
                        ComponentName aliasComponentIcon1 = new ComponentName(activity.getBaseContext(), "com.mivivex.toyota.activity.Icon1");

                        // Each branch enables exactly one of the three components and disables the
                        // other two, so the launcher never offers two entries; DONT_KILL_APP keeps
                        // the process running through the change.
                        if (index == 1) {
                            packageManager.setComponentEnabledSetting(aliasComponentIcon1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            packageManager.setComponentEnabledSetting(aliasComponentDefault, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            packageManager.setComponentEnabledSetting(aliasComponentPandoraEntry, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            config.setCurrentIndex(1);
                        } else {
                            packageManager.setComponentEnabledSetting(aliasComponentDefault, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            packageManager.setComponentEnabledSetting(aliasComponentPandoraEntry, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            packageManager.setComponentEnabledSetting(aliasComponentIcon1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            config.setCurrentIndex(0);
                        }

                        // Persisting currentIndex makes later runs compare against the alias that
                        // is actually enabled.
                        ConfigUtils.saveConfig(config);
                    }

                });
                dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            }
        });

    }



}
