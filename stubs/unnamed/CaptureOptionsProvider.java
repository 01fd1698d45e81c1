// Stand-in for camera-camera2's TemplateParamsOverride (its method takes the RequestTemplate value class, so Java can't implement it): the capture-request parameters to force for a template.
package unnamed;

import androidx.camera.camera2.pipe.RequestTemplate;

import java.util.Map;

public interface CaptureOptionsProvider {
    Map buildOverrides(RequestTemplate requestTemplate);
}
