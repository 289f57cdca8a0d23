/*
 * Declares the controller operations: setup from init params, a play-state supplier, a listener, a
 * viewport, device info and parameter maps, then start, stop, result reads and release. The
 * interface itself enforces no call order.
 */
package f.e.l.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrController {

    void init(IInitParams params, IPlayStateSupplier supplier);

    void setInfoListener(IABRInfoListener listener);

    void setViewport(int width, int height);

    void setDeviceInfo(IDeviceInfo deviceInfo);

    void updateParams(Map<String, Object> params, Map<String, Object> options);

    void start();

    void stop();

    ABRResult getLastResult();

    ABRResult getResult();

    void release();
}
