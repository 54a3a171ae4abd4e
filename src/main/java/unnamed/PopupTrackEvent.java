/*
 * Data model for a popup analytics event; each public field carries an AutoSensorsField annotation
 * naming its reported property, such as pop_id.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopupTrackEvent extends BaseJsonModel {

    /**
     * 弹窗动作
     */
    @AutoSensorsField("action")
    public String action;
    /**
     * 弹窗ID
     */
    @AutoSensorsField("pop_id")
    public String popId;

    /**
     * 弹窗标题
     */
    @AutoSensorsField("pop_title")
    public String popTitle;

    /**
     * 弹窗点击元素
     */
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;



}
