/*
 * Builds a debug-panel model holding one on/off switch whose state is stored as text in a
 * MediaStorePropertyStore property and read back as a boolean. createDebugModel wraps an
 * ISettingSwitch into a switch item. The item's initial state comes from readSwitchValue, and each
 * toggle writes "true" or "false" through setSwitchValue and then shows a toast. readSwitchValue
 * and saveSwitchValue each decode their property key separately, so changing one key without the
 * other would stop the saved value being read back.
 */
package com.syvetor.hongbao.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppUtils2;
import unnamed.ToastUtils2;
import unnamed.MediaStorePropertyStore;
import unnamed.StringDecoder;

public class JYDebug {
    private static final String debugSwitchKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String debugModelTitleKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static DebugModel createDebugModel() {
        DebugModelItem modelItem = new DebugModelItemSwitchFac()
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }

            @Override
            public boolean defaultValue() {
                // The starting state comes from the stored property rather than a constant, so the
                // switch shows whatever was last saved.
                return JYDebug.readSwitchValue();
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                // Stores the text form of the flag, which readSwitchValue turns back into a
                // boolean.
                JYDebug.setSwitchValue(Boolean.toString(isOpen));

                ToastUtils2.showToast(
                        context,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
        });
        // The panel uses the application context from AppUtils2 rather than a caller-supplied one,
        // and it holds exactly one appended switch item.
        return DebugModel
                .newDebugModel(
                        AppUtils2.getApplication(),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .appendItem(modelItem);
    }

    private static void saveSwitchValue(String str) {
        MediaStorePropertyStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * Public entry for writes; every write goes through saveSwitchValue.
     */
    public static void setSwitchValue(String str) {
        saveSwitchValue(str);
    }

    public static boolean readSwitchValue() {
        // Boolean.parseBoolean gives true only for "true" in any letter case. Any other stored
        // text gives false, and so does the fallback value used when the property is absent,
        // unless that fallback is itself "true".
        return Boolean.parseBoolean(
                MediaStorePropertyStore.getInstance().getProperty(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
        );
    }

}
