package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

/** Makes switch rows: each shows a setting's title and value and hands a change back to the setting. */
public class DebugModelItemSwitchFac {

    public DebugModelItemSwitch createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean isOpen);
        }

        private final ISettingSwitch setting;
        private boolean open;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
            this.open = setting.defaultValue();
        }

        public boolean isOpen() {
            return open;
        }

        /** The row was tapped: flips the switch when the setting allows it. */
        public void toggle(Context context) {
            if (!setting.canClick()) return;
            open = !open;
            setting.onChangeValue(context, open);
        }
    }
}
