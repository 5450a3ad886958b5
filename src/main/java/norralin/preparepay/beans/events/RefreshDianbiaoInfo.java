package norralin.preparepay.beans.events;

/**
 * 描 述：刷新电表详情页
 */
public class RefreshDianbiaoInfo {
}
