/*
 * Callback for the three outcomes of an Alipay authorization: success with a bean, cancellation,
 * or an error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String msg);
}
